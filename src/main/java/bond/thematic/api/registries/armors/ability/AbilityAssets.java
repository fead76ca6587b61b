/*
 * Holds an ability's asset references (texture, model, animation, sound and particle) and the
 * Codec that reads them from data. An absent value is stored as the string "null", or as an empty
 * class_2960 for sound, instead of Java null. Each accessor turns that placeholder back into null,
 * so callers see null for a missing asset. The constructor applies the same substitution, so
 * decoded and hand-built instances agree.
 */
package bond.thematic.api.registries.armors.ability;

import bond.thematic.api.registries.particle.ThematicParticleTypes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2394;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class AbilityAssets {
    /**
     * Every field is optional, and an absent key decodes to the same placeholder the no-argument
     * constructor uses. Encoding writes the raw stored fields back, placeholders included.
     */
    public static final Codec<AbilityAssets> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.optionalFieldOf("texture", "null").forGetter(assets -> assets.texture),
            Codec.STRING.optionalFieldOf("model", "null").forGetter(assets -> assets.model),
            Codec.STRING.optionalFieldOf("anim", "null").forGetter(assets -> assets.anim),
            class_2960.field_25139.optionalFieldOf("sound", new class_2960("")).forGetter(assets -> assets.sound),
            Codec.STRING.optionalFieldOf("particle", "null").forGetter(assets -> assets.particle)
    ).apply(instance, AbilityAssets::new));

    private String texture;
    private String model;
    private final String anim;
    private final class_2960 sound;
    private final String particle;

    public AbilityAssets() {
        this.texture = "null";
        this.model = "null";
        this.anim = "null";
        this.sound = new class_2960("");
        this.particle = "null";
    }

    /**
     * Null arguments become placeholders so the accessors never compare against Java null. A
     * literal "null" string passed in cannot be told apart from an absent value.
     */
    public AbilityAssets(String texture, String model, String anim, class_2960 sound, String particleEffect) {
        this.texture = texture != null ? texture : "null";
        this.model = model != null ? model : "null";
        this.anim = anim != null ? anim : "null";
        this.sound = sound != null ? sound : new class_2960("");
        this.particle = particleEffect != null ? particleEffect : "null";
    }

    public String texture() {
        return "null".equals(texture) ? null : texture;
    }

    public String model() {
        return "null".equals(model) ? null : model;
    }

    public String anim() {
        return "null".equals(anim) ? null : anim;
    }

    public class_2960 sound() {
        // Compares by equals against a freshly built empty ID, so any empty ID counts as absent,
        // not only the placeholder instance.
        return new class_2960("").equals(sound) ? null : sound;
    }

    /**
     * Looks up the raw stored ID through field_41172.method_10223, placeholder included. Unlike
     * sound(), it does not map the empty placeholder to null first.
     */
    public class_3414 convertedSound() {
        return class_7923.field_41172.method_10223(sound);
    }

    public String particle() {
        return "null".equals(particle) ? null : particle;
    }

    /**
     * Returns ThematicParticleTypes.CRY whatever particle string is stored.
     */
    public class_2394 particleEffect() {
        return ThematicParticleTypes.CRY;
    }

    /**
     * Stores the value as given. Both a null and the string "null" make texture() return null
     * afterwards.
     */
    public void setTexture(String texture) {
        this.texture = texture;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
