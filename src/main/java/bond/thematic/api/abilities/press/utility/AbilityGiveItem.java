package bond.thematic.api.abilities.press.utility;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Press ability that gives the player the stacks of itemStacks(): into the inventory, or dropped at
 * the player's feet when it is full. Each press starts the cooldown.
 */
public class AbilityGiveItem extends ThematicAbility {
    public AbilityGiveItem(String id, AbilityType type) {
        super(id, type);
    }

    /** The stacks one press gives; none by default. */
    public List<class_1799> itemStacks() {
        return new ArrayList<>();
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        for (class_1799 stack : itemStacks()) {
            // A copy, so the stacks from itemStacks() are never used up by the insert.
            class_1799 given = stack.method_7972();
            playerEntity.method_31548().method_7394(given);
            // Whatever the inventory did not take stays in the copy and is dropped.
            if (!given.method_7960()) playerEntity.method_7328(given, false);
        }
        // The cooldown starts even when itemStacks() is empty.
        setCooldown(playerEntity, cooldown(playerEntity));
    }
}
