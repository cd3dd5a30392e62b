// Replacement for DataFixerUpper's Codec (JSON through gson only): own code, written from the mod's callers.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public interface Codec<A> {
    Codec<String> STRING = primitive("a string", JsonPrimitive::isString, JsonPrimitive::getAsString, JsonPrimitive::new);
    Codec<Long> LONG = primitive("a number", JsonPrimitive::isNumber, JsonPrimitive::getAsLong, JsonPrimitive::new);
    Codec<Boolean> BOOL = primitive("a boolean", p -> p.isBoolean() || p.isNumber(),
            p -> p.isBoolean() ? p.getAsBoolean() : p.getAsInt() != 0, JsonPrimitive::new);

    /**
     * Reads a gson element directly, while DataFixerUpper's parse and encodeStart take a
     * DynamicOps and work with any format, so these codecs handle JSON only.
     */
    DataResult<A> parse(JsonElement input);

    DataResult<JsonElement> encodeStart(A value);

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(this, name, false, null);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.field(this, name, true, defaultValue);
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            public DataResult<List<A>> parse(JsonElement input) {
                if (!input.isJsonArray()) return DataResult.error(() -> "Not a list: " + input);
                List<A> out = new ArrayList<>();
                for (JsonElement e : input.getAsJsonArray()) {
                    int index = out.size();
                    DataResult<A> r = element.parse(e);
                    if (r.error().isPresent()) return DataResult.error(() -> "[" + index + "]: " + r.error().get());
                    out.add(r.getOrThrow());
                }
                return DataResult.success(out);
            }

            public DataResult<JsonElement> encodeStart(List<A> value) {
                JsonArray out = new JsonArray();
                value.forEach(v -> out.add(element.encodeStart(v).getOrThrow()));
                return DataResult.success(out);
            }
        };
    }

    private static <A> Codec<A> primitive(String what, Predicate<JsonPrimitive> accepts, Function<JsonPrimitive, A> read, Function<A, JsonElement> write) {
        return new Codec<>() {
            public DataResult<A> parse(JsonElement input) {
                return input.isJsonPrimitive() && accepts.test(input.getAsJsonPrimitive())
                        ? DataResult.success(read.apply(input.getAsJsonPrimitive())) : DataResult.error(() -> "Not " + what + ": " + input);
            }

            public DataResult<JsonElement> encodeStart(A value) {
                return DataResult.success(write.apply(value));
            }
        };
    }
}
