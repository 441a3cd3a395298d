package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.serialization.*;
import java.util.function.Function;
// Stand-in for DataFixerUpper's RecordCodecBuilder.
public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, DataResult<F>> reader;
    public RecordCodecBuilder(Function<JsonObject, DataResult<F>> reader) { this.reader = reader; }
    public DataResult<F> read(JsonObject object) { return reader.apply(object); }
    /**
     * The codec built here only reads JSON and gives an error for anything but an object, unlike
     * DataFixerUpper's, which encodes and decodes through any DynamicOps.
     */
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return json -> json.isJsonObject() ? record.read(json.getAsJsonObject()) : DataResult.error("Not an object: " + json);
    }
    public static final class Instance<O> {
        public <A> Products.P1<O, A> group(RecordCodecBuilder<O, A> a) { return new Products.P1<>(a); }
        public <A, B> Products.P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new Products.P2<>(a, b); }
        public <A, B, C> Products.P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) { return new Products.P3<>(a, b, c); }
        public <A, B, C, D> Products.P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) { return new Products.P4<>(a, b, c, d); }
        public <A, B, C, D, E> Products.P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) { return new Products.P5<>(a, b, c, d, e); }
    }
}
