/*
 * Builds a codec that reads each field in turn from a JSON object. apply ignores its instance
 * argument, unlike DataFixerUpper's, and P2 lacks the and method that the library's version has.
 */
package com.mojang.datafixers;

import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.*;
// Stand-in for DataFixerUpper's Products.
@SuppressWarnings("unchecked")
public final class Products {
    private Products() {}
    private static <O> RecordCodecBuilder<O, O> build(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>... fields) { return new RecordCodecBuilder<>(object -> read(object, fields, 0, new Object[fields.length]).map(constructor)); }
    private static DataResult<Object[]> read(JsonObject object, RecordCodecBuilder<?, ?>[] fields, int index, Object[] values) {
        if (index == fields.length) { return DataResult.success(values); }
        return fields[index].read(object).flatMap(value -> {
            values[index] = value;
            return read(object, fields, index + 1, values);
        });
    }
    public record P1<O, A>(RecordCodecBuilder<O, A> a) {
        public <B> P2<O, A, B> and(RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function<A, O> f) { return build(v -> f.apply((A) v[0]), a); }
    }
    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<A, B, O> f) { return build(v -> f.apply((A) v[0], (B) v[1]), a, b); }
    }
    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, F3<A, B, C, O> f) { return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2]), a, b, c); }
    }
    public record P4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, F4<A, B, C, D, O> f) { return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3]), a, b, c, d); }
    }
    public record P5<O, A, B, C, D, E>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, F5<A, B, C, D, E, O> f) { return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4]), a, b, c, d, e); }
    }
    public interface F3<A, B, C, R> {
        R apply(A a, B b, C c);
    }
    public interface F4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }
    public interface F5<A, B, C, D, E, R> {
        R apply(A a, B b, C c, D d, E e);
    }
}
