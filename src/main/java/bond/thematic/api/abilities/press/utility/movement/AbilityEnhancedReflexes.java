/*
 * A timed ability built on the counter that getCooldown reads. press switches it on through
 * setActive with duration(playerEntity). tick, on the server only, decrements that counter every
 * tick. While the ability is active and the counter is positive, each tick gives the user
 * SPEED_SCREEN and gives SPEED_STUN to nearby entities returned by aoeTargets. When the counter
 * reaches zero while active, setActive switches it off with the full cooldown. localEvents hands
 * client rendering to ClientEnhancedReflexes.
 */
package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class AbilityEnhancedReflexes extends ThematicAbility {

    /**
     * Chosen once in the constructor and returned unchanged by getIcon.
     */
    private final class_2960 texture;

    public AbilityEnhancedReflexes(String abilityId, AbilityType type) {
        super(abilityId, type);

        // The asset texture is used only when both assets() and its texture() are non-null;
        // otherwise the fixed path in the thematic namespace is used.
        if(assets() != null && assets().texture() != null) texture = class_2960.method_12829(assets().texture());
        else texture = class_2960.method_43902("thematic", "textures/gui/speed_force.png");
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void localEvents() {
        ClientEnhancedReflexes.renderEvents(this);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        if(playerEntity.method_37908().field_9236) return;

        // A press does nothing while the counter read by getCooldown is positive.
        if(getCooldown(playerEntity) > 0) return;

        setActive(playerEntity, getId(), duration(playerEntity), true);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // tick does not call super.tick, so this method alone decrements the counter, and only on
        // the server side.
        if(playerEntity.method_37908().field_9236) return;

        if(isActive(playerEntity, getId())) {
            // Reaching zero while active ends the effect, with setActive given
            // cooldown(playerEntity) and false.
            if(getCooldown(playerEntity) <= 0) {
                setActive(playerEntity, getId(), cooldown(playerEntity), false);
            } else {
                // These effects have a length of 1 and are reapplied every tick, so they hold only
                // while this branch keeps running.
                playerEntity.method_6092(new class_1293(ThematicStatusEffects.SPEED_SCREEN, 1, 99, false, false));
                aoeTargets(playerEntity, (float) range(playerEntity)).forEach((entity) -> {

                    if(entity instanceof class_1657 player) {
                        ThematicArmor armor = ThematicHelper.getArmor(player);

                        // A player is stunned only if they wear no thematic armor or lack this
                        // ability, so users of the same ability are spared.
                        if(armor == null || !hasAbility(player, this.getId()))
                            entity.method_6092(new class_1293(ThematicStatusEffects.SPEED_STUN, 1, 1, false, false));
                    } else {
                        entity.method_6092(new class_1293(ThematicStatusEffects.SPEED_STUN, 1, 1, false, false));
                    }
                });

                decrementCooldown(playerEntity);
            }
        } else {
            decrementCooldown(playerEntity);
        }
    }

    public class_2960 getIcon() {
        return texture;
    }
    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().duration(7).cooldown(30).range(12).build();
    }

}
