/*
 * Item-giving ability whose item list is a single stack of one item, passed on to the parent that
 * hands items out. It is always visible and defaults to a cooldown of 120.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.abilities.press.utility.AbilityGiveItem;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class AbilityJournal extends AbilityGiveItem {

    public AbilityJournal(String abilityId, ThematicAbility.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(120).build();
    }

    @Override
    public List<class_1799> itemStacks() {
        // A new list and stack are built on each call, so a caller can change the result without
        // affecting later calls.
        ArrayList<class_1799> itemStacks = new ArrayList<>();
        itemStacks.add(new class_1799(class_1802.field_8674,1));
        return itemStacks;
    }
}
