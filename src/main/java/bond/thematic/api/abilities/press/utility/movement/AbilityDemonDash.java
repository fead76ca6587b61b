/*
 * Lays a short line of fire along the player's look direction and then starts the same
 * ChargeEffect charge used by the other charge abilities. press gates on remaining cooldown, the
 * field_9236 flag and method_24828. It then reads the X and Z parts of the look vector and passes
 * them to createFireTrail. After that it starts the charge and sets the cooldown itself.
 * createFireTrail is static and needs only the player and the two components, so it shares no
 * state with the instance.
 */
package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.effect.ChargeEffect;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3965;

public class AbilityDemonDash extends ThematicAbility {

    public AbilityDemonDash(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Steps i from 0 to 4 inclusive by 0.5, which is exact in binary, giving 9 positions offset
     * from startPos by the scaled X and Z components with no vertical change.
     */
    public static void createFireTrail(class_1657 playerEntity, double directionX, double directionZ) {
        class_1937 world = playerEntity.method_37908();
        class_2338 startPos = playerEntity.method_24515().method_10087(1);

        double step = 0.5; // You can adjust the step size to control the fire trail's granularity
        for (double i = 0; i <= 4; i += step) {
            // The int cast truncates toward zero, so several steps can land on the same block;
            // with directionX 0.7, i = 0.5, 1.0 and 1.5 give offsets 0, 0 and 1.
            class_2338 firePos = startPos.method_10069((int) (directionX * i), 0, (int) (directionZ * i));

            // Both ignitions are skipped for any position canGrief rejects; each hit result is
            // built from the position's own coordinates and the player's method_5735 value.
            if (ThematicHelper.canGrief(playerEntity, firePos, false)) {
                // Set fire at the current position
                ThematicHelper.igniteBlock(playerEntity, firePos, new class_3965(class_243.method_24954(firePos), playerEntity.method_5735(), firePos, false), world);

                // Also ignite the block above
                ThematicHelper.igniteBlock(playerEntity, firePos.method_10084(), new class_3965(class_243.method_24954(firePos.method_10084()), playerEntity.method_5735(), firePos, false), world);
            }
        }
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        if(getCooldown(playerEntity) > 0) return;

        if(playerEntity.method_37908().field_9236) return;

        if(!playerEntity.method_24828()) return;

        if(getCooldown(playerEntity) <= 0) {
            class_243 direction = playerEntity.method_5720();
            double directionX = direction.field_1352;
            double directionZ = direction.field_1350;

            createFireTrail(playerEntity, directionX, directionZ);

            ChargeEffect.effect(playerEntity, this.getId(),cooldown(playerEntity), (float) range(playerEntity), 0.15f, (float) range(playerEntity), 6.5f, 1f, 6.5f, (float) damage(playerEntity));
            // Unlike AbilityBattleCharge, this press sets the cooldown itself right after starting
            // the charge, so it does not rely on ChargeEffect to do it.
            setCooldown(playerEntity, cooldown(playerEntity));
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(14)
                .damage(50.0D)
                .range(6.0D)
                .build();
    }
}
