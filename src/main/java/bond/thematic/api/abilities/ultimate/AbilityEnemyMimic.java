/*
 * On the server, a press copies the suit stack of the nearest target in sight within range and
 * hands the copy, the player's health, the duration and the cooldown to the player's armor
 * capture, which does the swap.
 */
package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Press: takes on the suit of the nearest seen target for the duration. The armor capture puts
 * the wearer's own suit back afterwards and starts this ability's cooldown then.
 */
public class AbilityEnemyMimic extends ThematicAbility {
    public AbilityEnemyMimic(String id, AbilityType type) {
        super(id, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        // Leaves on the client or while the counter still runs, so only an idle server press
        // starts a capture.
        if (getCooldown(playerEntity) > 0 || playerEntity.method_37908().field_9236) return;

        class_1309 target = selectTarget(playerEntity, range(playerEntity), range(playerEntity), range(playerEntity), true);
        // No target, or a target wearing no suit, ends the press with the cooldown left untouched.
        if (target == null || target.method_6118(class_1304.field_6174).method_7960()) return;

        // A copy is captured, so the target keeps its own stack.
        class_1799 copy = target.method_6118(class_1304.field_6174).method_7972();
        EntityComponents.ARMOR_CAPTURE.get(playerEntity).createCapture(copy, playerEntity.method_6032(), duration(playerEntity), cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(600)
                .duration(400)
                .range(8)
                .build();
    }
}
