package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;
// Stand-in for DataFixerUpper's DataResult.
public final class DataResult<R> {
    private final R result;
    private final String error;
    private DataResult(R result, String error) {
        this.result = result;
        this.error = error;
    }
    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }
    public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }
    public Optional<R> result() { return Optional.ofNullable(result); }
    public Optional<String> error() { return Optional.ofNullable(error); }
    /**
     * An error here never carries a partial value, so this gives empty, while the library may
     * return a partial result.
     */
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (error != null) { onError.accept(error); }
        return result();
    }
    public <T> DataResult<T> map(Function<? super R, ? extends T> function) { return error != null ? error(error) : success(function.apply(result)); }
    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> function) { return error != null ? error(error) : function.apply(result); }
}
