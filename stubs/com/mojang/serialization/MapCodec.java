/** Stand-in for Mojang DataFixerUpper's MapCodec: one named field of a JSON object. */
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Objects;
import java.util.function.Function;

/**
 * Holds exactly one field, while DFU's MapCodec can stand for a whole record.
 */
public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;
    private final boolean optional;
    private final A defaultValue;

    MapCodec(String name, Codec<A> codec, boolean optional, A defaultValue) {
        this.name = name;
        this.codec = codec;
        this.optional = optional;
        this.defaultValue = defaultValue;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(this::fromJson, (object, json) -> toJson(getter.apply(object), json));
    }

    /** A JSON null counts as absent. */
    public A fromJson(JsonObject json) {
        JsonElement value = json.get(name);
        if (value != null && !value.isJsonNull()) return codec.fromJson(value);
        if (optional) return defaultValue;
        throw new IllegalArgumentException("No key " + name + " in " + json);
    }

    public void toJson(A value, JsonObject json) {
        if (optional && Objects.equals(value, defaultValue)) return;
        json.add(name, codec.toJson(value));
    }
}
