/*
 * Declares the mod's sound events as static constants. Each initialiser calls registerSound, so
 * all of them are created and registered under the "thematic" namespace when the class is first
 * initialised; init is there only to force that. Constant names do not always match the sound
 * path: BEAM uses "heat_vision", BOW uses "bow_draw", and CLAW_OUT and CLAW_IN use "claw_open" and
 * "claw_close".
 */
package bond.thematic.api.registries.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_7923;

public class ThematicSounds extends class_3417 {

    public static final class_3414 ESCAPE = registerSound("escape");

    public static final class_3414 SENTINEL_COOP = registerSound("sentinel_coop");
    public static final class_3414 SENTINEL_DESTROY = registerSound("sentinel_destroy");
    public static final class_3414 SENTINEL_DIE = registerSound("sentinel_die");

    public static final class_3414 CANARY_CRY = registerSound("canary_cry");

    public static final class_3414 INVINCIBLE_SCREAM = registerSound("invincible_scream");
    public static final class_3414 LOIS_SCREAM = registerSound("lois_scream");

    public static final class_3414 THUNDER_CLAP = registerSound("thunder_clap");
    public static final class_3414 BOW = registerSound("bow_draw");

    public static final class_3414 SUPER_BREATH = registerSound("super_breath");
    public static final class_3414 FROST_BREATH = registerSound("frost_breath");


    public static final class_3414 BEAM = registerSound("heat_vision");

    public static final class_3414 CLAW_OUT = registerSound("claw_open");
    public static final class_3414 CLAW_IN = registerSound("claw_close");


    private static class_3414 registerSound(String name) {
        // The event's own id and the key it is registered under are both built from "thematic" and
        // name, so they always match. The value returned by the registration call is what each
        // constant holds.
        class_3414 soundEvent = class_3414.method_47908(class_2960.method_43902("thematic", name));
        return class_2378.method_10230(class_7923.field_41172, class_2960.method_43902("thematic", name), soundEvent);
    }

    public static void init() {
        // Loading this class registers the sounds above
    }
}
