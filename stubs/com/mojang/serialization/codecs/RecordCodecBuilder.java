/** Stand-in for Mojang DataFixerUpper's RecordCodecBuilder: only what this mod calls. */
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.function.BiConsumer;
import java.util.function.Function;

/** Each builder reads its part from a JSON object and writes its part of an O into one. */
public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> decoder;
    private final BiConsumer<O, JsonObject> encoder;

    private RecordCodecBuilder(Function<JsonObject, F> decoder, BiConsumer<O, JsonObject> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    /** Used by MapCodec.forGetter for one field. */
    public static <O, F> RecordCodecBuilder<O, F> of(Function<JsonObject, F> decoder, BiConsumer<O, JsonObject> encoder) {
        return new RecordCodecBuilder<>(decoder, encoder);
    }

    /** A codec for O read from and written to a JSON object by the builder's fields. */
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new Codec<>() {
            @Override
            public O fromJson(JsonElement json) {
                if (!json.isJsonObject()) throw new IllegalArgumentException("Not a JSON object: " + json);
                return record.decoder.apply(json.getAsJsonObject());
            }

            @Override
            public JsonElement toJson(O value) {
                JsonObject json = new JsonObject();
                record.encoder.accept(value, json);
                return json;
            }
        };
    }

    /** Stand-in for RecordCodecBuilder.Instance: groups fields. */
    public static final class Instance<O> {
        private Instance() {
        }

        /**
         * Only groups of one and five fields exist here, while DFU's Instance groups up to
         * sixteen.
         */
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> f1) {
            return new P1<>(f1);
        }

        public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5) {
            return new P5<>(f1, f2, f3, f4, f5);
        }
    }

    /** One grouped field. */
    public record P1<O, T1>(RecordCodecBuilder<O, T1> f1) {
        /**
         * The instance argument is ignored and the builders are joined directly, so the first
         * field that throws ends decoding instead of errors being collected.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> function) {
            return new RecordCodecBuilder<>(json -> function.apply(f1.decoder.apply(json)), f1.encoder);
        }
    }

    /** Five grouped fields. */
    public record P5<O, T1, T2, T3, T4, T5>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
            RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> function) {
            return new RecordCodecBuilder<>(json -> function.apply(f1.decoder.apply(json), f2.decoder.apply(json),
                    f3.decoder.apply(json), f4.decoder.apply(json), f5.decoder.apply(json)),
                    f1.encoder.andThen(f2.encoder).andThen(f3.encoder).andThen(f4.encoder).andThen(f5.encoder));
        }
    }

    /** Stand-in for DataFixerUpper's Function5. */
    @FunctionalInterface
    public interface Function5<T1, T2, T3, T4, T5, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
    }
}
