package bond.thematic.api.abilities.client;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Entity vision: the wearer looks through another entity's eyes. The entity watched is kept in the
 * wearer's ability data under the ability's id, "entity_vision".
 */
public class AbilityEntityVision {
    /**
     * Reads the watched entity from the wearer's ability data, resolved in the wearer's own world.
     */
    public static class_1297 getSpectatedEntity(class_1657 playerEntity) {
        return ThematicAbility.getEntity(playerEntity, "entity_vision", playerEntity.method_37908());
    }
}
