/*
 * Runs a two-stage passive attack. The tick sets a stored "x_swing" flag when the player is off
 * cooldown, holds something in the field_6173 slot, has method_24828 false and is 4 to 5 blocks
 * above the block straight below. The fall callback then consumes that flag, damages every entity
 * returned by aoeTargets and pushes each one upward. The flag is the only state linking the two
 * stages, so a fall does nothing unless a tick has set the flag first.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.FallCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class XSwing extends ThematicAbility {
    public XSwing(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    /**
     * Casts a ray 256 blocks straight down from the player and returns the vertical gap to the hit
     * point. When the result type is not field_1332, it returns Double.MAX_VALUE, which always
     * fails the 4 to 5 window in tick. For example, a player at y 70.0 with the hit at y 65.0 gets
     * 5.0.
     */
    private static double getDistanceToGround(class_1657 player) {
        class_1937 world = player.method_37908();
        class_243 startPos = player.method_19538();
        class_243 endPos = new class_243(startPos.field_1352, startPos.field_1351 - 256.0, startPos.field_1350);
        class_3959 context = new class_3959(
                startPos,
                endPos,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        );
        class_3965 hitResult = world.method_17742(context);
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            return startPos.field_1351 - hitResult.method_17784().field_1351;
        }
        return Double.MAX_VALUE;
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (ThematicHelper.hasPassive(playerEntity, getId())) {
            if (getCooldown(playerEntity) <= 0 &&
                    !playerEntity.method_6118(class_1304.field_6173).method_7960() &&
                    !playerEntity.method_24828()) {
                // Both bounds are inclusive. The cooldown is set together with the flag, so at
                // most one swing is armed per cooldown.
                if (getDistanceToGround(playerEntity) >= 4 && getDistanceToGround(playerEntity) <= 5) {
                    triggerAnimation(playerEntity, "swipe");
                    setCooldown(playerEntity, cooldown(playerEntity));
                    storeBoolean(playerEntity, "x_swing", true);
                }
            }
        }
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        // Only class_3222 entities are handled. The flag is cleared before any damage, so one
        // armed swing is spent by exactly one fall.
        FallCallback.EVENT.register((entity) -> {
            if (entity instanceof class_3222 playerEntity) {
                if (getBoolean(playerEntity, "x_swing")) {
                    storeBoolean(playerEntity, "x_swing", false);
                    // The same range value serves as all three aoeTargets extents, 3.0 by default,
                    // and each target takes damage(player), 10.0 by default.
                    List<class_1309> targets = aoeTargets(playerEntity, range(playerEntity), range(playerEntity), range(playerEntity));
                    targets.forEach(target -> {
                        target.method_5643(entity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
                        // Adds 0.75 to each target's vertical velocity on top of its current
                        // motion instead of replacing it.
                        target.method_18799(target.method_18798().method_1031(0.0, 0.75, 0.0));
                        target.field_6007 = true;
                        target.field_6037 = true;
                    });
                    playerEntity.method_7263();
                }
            }
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(22)
                .damage(10.0)
                .range(3.0).build();
    }
}
