/*
 * On each hit against a non-null target, applies a ThematicStatusEffects.field_5909 effect lasting
 * 250 whose third argument is 8 for a class_1657 target and 1 otherwise. When the attacker is also
 * a class_1657, it then spawns a dome particle burst at the target in that attacker's corps color,
 * before deferring to the parent's method_7873.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.construct.BluntConstructItem;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.DomeParticleData;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * Baseball Bat that applies a status effect on hit and bursts a dome of particles
 */
public class BaseballBatItem extends BluntConstructItem {
    public BaseballBatItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (target != null) {
            if (target instanceof class_1657) {
                // Stronger effect against players
                target.method_37222(new class_1293(ThematicStatusEffects.field_5909, 250, 8), attacker);
            } else {
                // Weaker effect against other entities
                target.method_37222(new class_1293(ThematicStatusEffects.field_5909, 250, 1), attacker);
            }

            // Add particle effect for hit (if attacker is a player)
            if (attacker instanceof class_1657 playerEntity) {
                // burstOnly takes its particle type from getCorpsColor of the attacking player,
                // with 2.5f and 15 as its two numeric settings.
                DomeParticleData domeData = DomeParticleData.burstOnly(
                        getCorpsColor(playerEntity).getParticleType(), 2.5f, 15);
                ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(target.method_37908(), target.method_19538(), domeData);
            }
        }

        // The parent's result is returned on every path, including a null target, so the effect
        // and particles only add to the inherited behavior.
        return super.method_7873(stack, target, attacker);
    }
}
