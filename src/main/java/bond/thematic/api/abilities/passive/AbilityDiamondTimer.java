/*
 * Gives the player an item each time a per-player countdown runs out. The countdown is stored in
 * persistent data under the ability id plus "_cooldown". Each tick with tickCooldown set lowers it
 * by one. When no value is stored or it has reached zero, the countdown is reset to
 * cooldown(player), 1800 by default, and giveItem runs; subclasses override giveItem to change the
 * item.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2497;

public class AbilityDiamondTimer extends ThematicAbility {
    public AbilityDiamondTimer(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);

        if (hasAbility(playerEntity, getId())) {
            // Only ticks with tickCooldown true advance the countdown, so the period is measured
            // in those ticks alone.
            if (tickCooldown) {
                PersistentDataComponent persistentDataComponent = EntityComponents.PERSISTENT_DATA_COMPONENT.get(playerEntity);

                // A missing key falls through to the reset, so the first qualifying tick gives an
                // item at once and starts the countdown.
                if (persistentDataComponent.get(getId() + "_cooldown") != null) {
                    int cooldown = getPersistentInteger(playerEntity, getId() + "_cooldown");

                    // Example: a stored 1 becomes 0 and returns. The next qualifying tick sees 0,
                    // resets to 1800 and gives an item, so one item arrives every cooldown + 1
                    // qualifying ticks.
                    if (cooldown > 0) {
                        persistentDataComponent.set(getId() + "_cooldown", class_2497.method_23247(cooldown - 1));
                        // skip further ticking as cooldown is still active.
                        return;
                    }
                }

                persistentDataComponent.set(getId() + "_cooldown", class_2497.method_23247(cooldown(playerEntity)));
                giveItem(playerEntity);
            }
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
            .cooldown(1800)
            .build();
    }

    /**
     * Default reward: one field_8477 stack from method_7854, passed to method_7270;
     * AbilityEmeraldTimer overrides this.
     */
    public void giveItem(class_1657 playerEntity) {
        playerEntity.method_7270(class_1802.field_8477.method_7854());
    }
}
