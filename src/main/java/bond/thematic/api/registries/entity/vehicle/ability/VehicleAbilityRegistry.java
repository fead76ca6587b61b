package bond.thematic.api.registries.entity.vehicle.ability;

/**
 * Abilities the mod's vehicles carry. None is part of this source tree yet.
 */
public class VehicleAbilityRegistry {
    /**
     * Registers nothing, so calling it again changes nothing.
     */
    public static void init() {
    }
}
