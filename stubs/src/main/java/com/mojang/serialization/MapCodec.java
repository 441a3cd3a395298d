package com.mojang.serialization;

import com.google.gson.JsonObject;
import java.util.function.Function;
import com.mojang.serialization.codecs.RecordCodecBuilder;
// Stand-in for DataFixerUpper's MapCodec.
public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;
    private final A defaultValue;
    private final boolean optional;
    MapCodec(String name, Codec<A> codec, A defaultValue, boolean optional) {
        this.name = name;
        this.codec = codec;
        this.defaultValue = defaultValue;
        this.optional = optional;
    }
    public DataResult<A> read(JsonObject object) {
        if (!object.has(name)) { return optional ? DataResult.success(defaultValue) : DataResult.error("No key " + name + " in " + object); }
        return codec.read(object.get(name));
    }
    /**
     * The getter is ignored, so nothing encodes, while the library uses it for encoding.
     */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this::read); }
}
