package bond.thematic.api.registries.armors.effect;

/**
 * The effects ability projectiles can carry. None is in the build yet.
 */
public class AbilityEffectRegistry {
    public static void init() {
    }
}
