// Replacement for DataFixerUpper's MapCodec (fields of a JSON object): own code, written from the mod's callers.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Objects;
import java.util.function.Function;

public abstract class MapCodec<A> {
    /**
     * Reads fields from a gson object only, where DataFixerUpper's MapCodec decodes through a
     * DynamicOps from any map-like input.
     */
    public abstract DataResult<A> decode(JsonObject input);

    public abstract void encode(A value, JsonObject output);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public Codec<A> codec() {
        return new Codec<>() {
            public DataResult<A> parse(JsonElement input) {
                return input.isJsonObject() ? decode(input.getAsJsonObject()) : DataResult.error(() -> "Not a map: " + input);
            }

            public DataResult<JsonElement> encodeStart(A value) {
                JsonObject out = new JsonObject();
                encode(value, out);
                return DataResult.success(out);
            }
        };
    }

    static <A> MapCodec<A> field(Codec<A> codec, String name, boolean optional, A defaultValue) {
        return new MapCodec<>() {
            public DataResult<A> decode(JsonObject input) {
                JsonElement e = input.get(name);
                if (e == null) return optional ? DataResult.success(defaultValue) : DataResult.error(() -> "No key " + name + " in " + input);
                return codec.parse(e).mapError(m -> name + ": " + m);
            }

            public void encode(A value, JsonObject output) {
                if (!optional || !Objects.equals(value, defaultValue)) output.add(name, codec.encodeStart(value).getOrThrow());
            }
        };
    }
}
