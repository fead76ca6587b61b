/*
 * Holds per-entity ability values as named NBT elements and copies them to clients through
 * EntityComponents.ABILITY_DATA. Each set or remove changes one key and syncs at once, while
 * readFromNbt replaces the whole map from an incoming tag. reset clears every key, then, for each
 * ability of the entity's armor that resets on equip, turns it off and seeds three entries before
 * one final sync.
 */
package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.util.ThematicHelper;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_2481;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2520;
import net.minecraft.class_3222;

public class AbilityDataComponent implements AutoSyncedComponent {
    private final class_1309 livingEntity;
    /**
     * Insertion order is kept, so writeToNbt writes keys in the order they were first set.
     */
    private final LinkedHashMap<String, class_2520> syncedData = new LinkedHashMap<>();

    public AbilityDataComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    public void set (String key, class_2520 value) {
        syncedData.put (key, value);
        EntityComponents.ABILITY_DATA.sync (livingEntity);
    }

    public void remove (String key) {
        syncedData.remove (key);
        EntityComponents.ABILITY_DATA.sync (livingEntity);
    }

    /**
     * Returns null for a key never set or already removed.
     */
    public class_2520 get(String key) {
        return syncedData.get (key);
    }

    public void readFromNbt(class_2487 tag) {
        // Replace the whole map so removed keys don't linger after a sync
        syncedData.clear();
        for (String key : tag.method_10541()) {
            final class_2520 element = tag.method_10580 (key);
            syncedData.put (key, element);
        }
    }

    /**
     * Only adds entries to the given tag and clears nothing in it.
     */
    public void writeToNbt(class_2487 tag) {
        for (Map.Entry<String, class_2520> entry : syncedData.entrySet()) {
            tag.method_10566 (entry.getKey(), entry.getValue());
        }
    }

    public void reset() {
        // A null armor makes reset(armor) only clear the map and sync.
        ThematicArmor armor = ThematicHelper.getArmor (livingEntity);

        reset (armor);
    }

    public void reset(ThematicArmor armor) {
        syncedData.clear();

        if (armor != null) {
            for (ThematicAbility ability : armor.getAbilities()) {
                if (!ability.resetOnEquip()) continue;

                ability.toggleOffEvent (livingEntity);
                ability.setActive(livingEntity, 0, false);

                // Ability id "dash" gives keys "dashCooldown" (int 0), "dashIsActive" and
                // "dash_toggle".
                syncedData.put (ability.getId() + "Cooldown", class_2497.method_23247 (0));
                syncedData.put (ability.getId() + "IsActive", class_2481.field_21026);
                syncedData.put (ability.getId() + "_toggle", class_2481.field_21026);
            }
        }

        // One sync after the loop sends all seeded entries together.
        EntityComponents.ABILITY_DATA.sync(livingEntity);
    }

    @Override
    public boolean shouldSyncWith(class_3222 player) {
        return AutoSyncedComponent.super.shouldSyncWith(player);
    }
}
