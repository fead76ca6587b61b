/*
 * Configures an equip-item ability around the thematic:taser entry, reusing the parent's equip
 * logic and adding only an action-bar hint when it is switched on and a default cooldown of 30.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.abilities.equip.AbilityEquipItemCustom;
import bond.thematic.api.registries.armors.ability.DefaultOptions;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

public class AbilityDeployTaser extends AbilityEquipItemCustom {

    public AbilityDeployTaser(String id) {
        super(id, new String[] {}, new String[]{"thematic:taser;1"});
    }

    @Override
    public void toggleOnEvent(class_1309 livingEntity) {
        // The parent runs first, so the hint is sent after its toggle work; living entities that
        // are not players get no message.
        super.toggleOnEvent(livingEntity);

        if (livingEntity instanceof class_1657 player) {
            player.method_7353(class_2561.method_30163("Right click to use taser!"), true);
        }
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 itemStack, boolean tickCooldown) {
        super.tick(playerEntity, itemStack, tickCooldown);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(30)
                .build();
    }
}
