/*
 * Sweeps targets in front of a player holding a ThematicBowItem with damage, forward and upward
 * knockback and a stun. press checks the cooldown, the field_9236 flag and the weapon, then plays
 * the bow's "hurricane" animation. It adds cooldown(playerEntity) before passing the horizontal
 * look direction to damageAndKnockbackEntities, which does the hitting.
 */
package bond.thematic.api.abilities.weapon.effect;

import bond.thematic.api.abilities.weapon.ThematicBowItem;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import software.bernie.geckolib.animatable.GeoItem;

public class AbilityHurricaneBow extends ThematicAbility {
    public AbilityHurricaneBow(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        if(getCooldown(playerEntity) > 0) {
            return;
        }
        if(playerEntity.method_37908().field_9236) return;

        class_1799 weapon = playerEntity.method_31548().method_7391();
        if(weapon == null || !(weapon.method_7909() instanceof ThematicBowItem bow)) {
            return;
        }

        bow.triggerAnim(playerEntity, GeoItem.getOrAssignId(weapon, (class_3218) playerEntity.method_37908()), "bow_controller", "hurricane");

        // Only the X and Z parts of the look vector are kept; the upward push is a fixed 1.5
        // whatever the pitch.
        class_243 direction = playerEntity.method_5720();
        double directionX = direction.field_1352;
        double directionZ = direction.field_1350;

        incrementCooldown(playerEntity, cooldown(playerEntity));
        // The class_3222 cast relies on the field_9236 return above.
        damageAndKnockbackEntities((class_3222) playerEntity, directionX, directionZ, getId());
    }

    // Method to apply damage and knockback to entities in front of the player
    public void damageAndKnockbackEntities(class_3222 playerEntity, double directionX, double directionZ, String abilityId) {

        // The extents are scaled from the look direction: looking straight along +Z passes (0, 1,
        // 4). The player is skipped in case the set includes them.
        aoeTargets(playerEntity, directionX*4, 1, directionZ*4).forEach(entity -> {
            if (entity == playerEntity) return;
            // Damage is a flat 15 rather than damage(playerEntity). The push then adds (2.5·X,
            // 1.5, 2.5·Z) to the entity's current motion, which is (0, 1.5, 2.5) when facing +Z.
            entity.method_5643(entity.method_48923().method_48802(playerEntity), 15);
            // Set the entity's motion to propel it forward
            entity.method_18799(entity.method_18798().method_1031(directionX * 2.5, 1.5, directionZ * 2.5));

            entity.field_6007 = true;
            entity.field_6037 = true;
            // The 40-long stun with amplifier 20 is applied after the push.
            entity.method_6092(new class_1293(ThematicStatusEffects.STUN, 40, 20));
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(6)
                .cooldown(32)
                .build();
    }
}
