package bond.thematic.api.abilities.equip;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * A toggle (see ThematicAbility.press) that hands out items while on. Each entry of equipIds is "item_id;count"; the stacks go
 * to the empty main hand, else into the inventory, tagged "ThematicComponentTypePerm" with the
 * ability id, so that AbilityGiveItemPermanent takes them from a player without the ability.
 * Turning it off takes the tagged stacks back and starts the cooldown. The suit's model bones in
 * geoBones are hidden while the items are out.
 */
public class AbilityEquipItemCustom extends ThematicAbility {
    private final String[] geoBones;
    private final String[] equipIds;

    public AbilityEquipItemCustom(String id, String[] geoBones, String[] equipIds) {
        super(id, AbilityType.TOGGLE);
        this.geoBones = geoBones;
        this.equipIds = equipIds;
    }

    public String[] getGeoBone() {
        return geoBones;
    }

    @Override
    public void toggleOnEvent(class_1309 livingEntity) {
        super.toggleOnEvent(livingEntity);
        // Only the server hands out items.
        if (livingEntity.method_37908().field_9236) return;
        for (String entry : equipIds) {
            // An entry "item;count" without ";" gives a count of 1. A count that is not a number
            // throws NumberFormatException.
            String[] parts = entry.split(";");
            class_1792 item = class_7923.field_41178.method_10223(new class_2960(parts[0]));
            // Entries whose id resolves to air are skipped.
            if (item == class_1802.field_8162) continue;
            class_1799 stack = new class_1799(item, parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
            // This tag lets toggling off find the stack again.
            stack.method_7948().method_10582("ThematicComponentTypePerm", getId());
            // Only an empty main hand is filled. Otherwise a player gets the stack in the
            // inventory, and other living entities get nothing.
            if (livingEntity.method_6118(class_1304.field_6173).method_7960()) {
                livingEntity.method_5673(class_1304.field_6173, stack);
            } else if (livingEntity instanceof class_1657 player) {
                player.method_31548().method_7394(stack);
            }
        }
    }

    @Override
    public void toggleOffEvent(class_1309 livingEntity) {
        super.toggleOffEvent(livingEntity);
        // Only the server takes items back.
        if (livingEntity.method_37908().field_9236) return;
        if (livingEntity instanceof class_1657 player) {
            class_1661 inventory = player.method_31548();
            // Every slot is scanned, so tagged stacks moved out of the hand are still taken back.
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                if (isEquipped(inventory.method_5438(slot))) inventory.method_5447(slot, class_1799.field_8037);
            }
        } else if (isEquipped(livingEntity.method_6118(class_1304.field_6173))) {
            livingEntity.method_5673(class_1304.field_6173, class_1799.field_8037);
        }
    }

    private boolean isEquipped(class_1799 stack) {
        // Stacks without a tag, or tagged for another ability, are left alone.
        return stack.method_7969() != null && getId().equals(stack.method_7969().method_10558("ThematicComponentTypePerm"));
    }
}
