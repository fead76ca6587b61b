/*
 * While this ability's key is held, each tick creates one particle-spray projectile at about chest
 * height and launches it along the player's look direction. Nothing happens when the key is not
 * held, and this tick never changes a cooldown.
 */
package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.entity.living.EntityParticleSpray;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

public class AbilityFlowerSpray extends ThematicAbility {

    public AbilityFlowerSpray(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        if (ThematicAbility.isHeldDown(playerEntity, this.getId())) {
            // Shoot an EntityParticleSpray projectile from slightly lower when sneaking
            EntityParticleSpray flowerSprayEntity = new EntityParticleSpray(playerEntity.method_37908(), playerEntity, 2.0F);
            flowerSprayEntity.method_33574(new class_243(playerEntity.method_19538().method_10216(), playerEntity.method_19538().method_10214() + (playerEntity.method_5715() ? 1.05 : 1.25), playerEntity.method_19538().method_10215()));
            // After pitch and yaw come roll 1.0, speed 2.0 and divergence 4.0, so successive
            // sprays scatter into a cone rather than a single line.
            flowerSprayEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 1.0F, 2.0F, 4.0F);
            // Runs once per held tick, giving a steady stream of about twenty projectiles per
            // second.
            playerEntity.method_37908().method_8649(flowerSprayEntity);
        }
    }

}
