/** Stand-in for Mojang DataFixerUpper's Codec: only what this mod calls. */
package com.mojang.serialization;

import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Reads and writes gson JSON (fromJson/toJson); a failure is an exception that parse and encodeStart
 * turn into an error result.
 */
public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override
        public String fromJson(JsonElement json) {
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) return json.getAsString();
            throw new IllegalArgumentException("Not a string: " + json);
        }

        @Override
        public JsonElement toJson(String value) {
            return new JsonPrimitive(value);
        }
    };

    A fromJson(JsonElement json);

    JsonElement toJson(A value);

    /**
     * The ops argument is ignored and input is always read as gson JSON; DFU's parse decodes
     * through the DynamicOps it is given.
     */
    default DataResult<A> parse(JsonOps ops, JsonElement input) {
        try {
            return DataResult.success(fromJson(input));
        } catch (RuntimeException e) {
            return DataResult.error(e.getMessage());
        }
    }

    /** A required field of a JSON object. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this, false, null);
    }

    /** A field that reads as the default when absent and is left out when it equals the default. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(name, this, true, defaultValue);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public S fromJson(JsonElement json) {
                return to.apply(self.fromJson(json));
            }

            @Override
            public JsonElement toJson(S value) {
                return self.toJson(from.apply(value));
            }
        };
    }

    /** A JSON object read as an unmodifiable map, keys through keyCodec as strings. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new Codec<>() {
            @Override
            public Map<K, V> fromJson(JsonElement json) {
                if (!json.isJsonObject()) throw new IllegalArgumentException("Not a map: " + json);
                Map<K, V> map = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    map.put(keyCodec.fromJson(new JsonPrimitive(entry.getKey())), elementCodec.fromJson(entry.getValue()));
                }
                return ImmutableMap.copyOf(map);
            }

            @Override
            public JsonElement toJson(Map<K, V> value) {
                JsonObject object = new JsonObject();
                value.forEach((k, v) -> object.add(keyCodec.toJson(k).getAsString(), elementCodec.toJson(v)));
                return object;
            }
        };
    }
}
