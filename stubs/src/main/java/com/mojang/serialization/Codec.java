package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
// Stand-in for DataFixerUpper's Codec.
@FunctionalInterface
public interface Codec<A> {
    /**
     * The value 1.5 is an error here, while the library's INT reads it as 1.
     */
    Codec<Integer> INT = primitive("int", e -> e.getAsJsonPrimitive().isNumber() && e.getAsDouble() == e.getAsInt(), JsonElement::getAsInt);
    Codec<Float> FLOAT = primitive("number", e -> e.getAsJsonPrimitive().isNumber(), JsonElement::getAsFloat);
    Codec<Double> DOUBLE = primitive("number", e -> e.getAsJsonPrimitive().isNumber(), JsonElement::getAsDouble);
    Codec<String> STRING = primitive("string", e -> e.getAsJsonPrimitive().isString(), JsonElement::getAsString);
    DataResult<A> read(JsonElement json);
    default DataResult<A> parse(JsonOps ops, JsonElement input) { return read(input); }
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this, null, false); }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return new MapCodec<>(name, this, defaultValue, true); }
    default Codec<List<A>> listOf() {
        return json -> {
            if (!json.isJsonArray()) { return DataResult.error("Not a list: " + json); }
            List<A> values = new ArrayList<>();
            for (JsonElement element : (JsonArray) json) {
                DataResult<A> value = read(element);
                // The first bad element ends the read with no partial list, while the library
                // keeps the good elements.
                if (value.error().isPresent()) { return DataResult.error(value.error().get()); }
                values.add(value.result().get());
            }
            return DataResult.success(List.copyOf(values));
        };
    }
    private static <A> Codec<A> primitive(String type, Predicate<JsonElement> test, Function<JsonElement, A> value) {
        return json -> json.isJsonPrimitive() && test.test(json)
                ? DataResult.success(value.apply(json))
                : DataResult.error("Not a " + type + ": " + json);
    }
}
