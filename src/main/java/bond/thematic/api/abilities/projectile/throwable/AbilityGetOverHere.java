/*
 * Shoots a chain entity from the user when the ability is toggled on, stores it under the key
 * "chain", and resets its age when toggled off. While the ability is active, each tick reapplies a
 * one-tick motion effect to the player. The stored entity is what links the two toggle events.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.entity.thrown.EntityChainThrow;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityGetOverHere extends ThematicAbility {
    public AbilityGetOverHere(String id, ThematicAbility.AbilityType abilityType) {
        super(id, abilityType);
    }

    @Override
    public void localEvents() {
    }

    @Override
    public void toggleOnEvent(class_1309 playerEntity) {
        EntityChainThrow entityChainThrow = new EntityChainThrow(playerEntity);
        // Velocity is set from the user's pitch and yaw at speed 10 with no spread, before the
        // position is set.
        entityChainThrow.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0, 10f, 0);
        entityChainThrow.method_5814(playerEntity.method_23317(), playerEntity.method_23320(), playerEntity.method_23321());
        entityChainThrow.method_7432(playerEntity);

        playerEntity.method_37908().method_8649(entityChainThrow);

        // After spawning, the chain is snapped to the eye position with the user's yaw and pitch.
        entityChainThrow.method_5641(
                playerEntity.method_23317(),
                playerEntity.method_23320(),
                playerEntity.method_23321(),
                playerEntity.method_36454(),
                playerEntity.method_36455());

        storeEntity(playerEntity, "chain", entityChainThrow);
        super.toggleOnEvent(playerEntity);
    }

    @Override
    public void toggleOffEvent(class_1309 playerEntity) {
        super.toggleOffEvent(playerEntity);

        class_1297 entity = getEntity(playerEntity, "chain", playerEntity.method_37908());
        // The instanceof check skips a stored entity that is missing or of another type.
        if (entity instanceof EntityChainThrow entityChainThrow) {
            entityChainThrow.setAge(0);
        }
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 itemStack, boolean tickCooldown) {
        super.tick(playerEntity, itemStack, tickCooldown);

        if (isActive(playerEntity, getId())) {
            // Duration 1 and amplifier 1, reapplied every tick, so the effect lapses about a tick
            // after the ability stops.
            playerEntity.method_6092(new class_1293(ThematicStatusEffects.MOTION, 1, 1));
        }
    }
}
