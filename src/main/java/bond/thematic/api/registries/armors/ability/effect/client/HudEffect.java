/*
 * Holds three HUD registration hooks whose bodies are empty, so calling any of them registers
 * nothing.
 */
package bond.thematic.api.registries.armors.ability.effect.client;

public class HudEffect {

    public static void registerArrowHud() {
    }

    public static void registerAmmoHud() {
    }

    public static void registerHudUtilityBelt() {

    }
}
