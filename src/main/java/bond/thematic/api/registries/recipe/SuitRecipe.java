package bond.thematic.api.registries.recipe;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.SuitBenchComponent;
import bond.thematic.mod.Thematic;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_5455;
import net.minecraft.class_7923;

/**
 * A suit bench recipe: the items asked for, one per bench input slot in order, and the suit it
 * makes. Its id is the suit's id, which is how the bench finds the recipe of the selected suit.
 */
public class SuitRecipe implements class_1860<class_1263> {
    private final class_2960 id;
    private final class_1799[] requirements;
    private final ThematicArmor armorItem;
    private final class_1799 returnItem;

    public SuitRecipe(class_2960 id, class_1799[] requirements, ThematicArmor armorItem) {
        this.id = id;
        this.requirements = requirements;
        this.armorItem = armorItem;
        // Made once and returned as is by getReturnItem and method_8110. A caller that changes it
        // changes the recipe's result.
        this.returnItem = new class_1799(armorItem);
    }

    public class_1799[] getRequirements() {
        return requirements;
    }

    public class_1799 getReturnItem() {
        return returnItem;
    }

    public ThematicArmor getArmorItem() {
        return armorItem;
    }

    /** Matches when input slot i holds requirement i's item, at least as many as asked for. */
    @Override
    public boolean method_8115(class_1263 inventory, class_1937 world) {
        // Requirement i is checked against slot i only; slots after the last requirement are not
        // looked at.
        for (int i = 0; i < requirements.length; i++) {
            if (!SuitBenchComponent.compareItemStacks(requirements[i], inventory.method_5438(i))) return false;
        }
        return true;
    }

    @Override
    public class_1799 method_8110(class_5455 registryManager) {
        return returnItem;
    }

    @Override
    public class_2960 method_8114() {
        return id;
    }

    @Override
    public class_3956<?> method_17716() {
        return Thematic.SUIT_BENCH;
    }

    /**
     * Reads a recipe file: {"type": "thematic:suit_bench", "result": "thematic:thor",
     * "requirements": [{"item": "minecraft:diamond", "count": 4}, ...]}; a missing count is 1.
     */
    public static class Serializer implements class_1865<SuitRecipe> {
        @Override
        public SuitRecipe method_8121(class_2960 id, JsonObject json) {
            // A result that is not a ThematicArmor stops the load with a JSON error naming the
            // recipe.
            if (!(item(json.get("result").getAsString()) instanceof ThematicArmor armor)) {
                throw new JsonSyntaxException("Suit recipe " + id + " does not make a suit");
            }
            List<class_1799> requirements = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray("requirements")) {
                JsonObject entry = element.getAsJsonObject();
                int count = entry.has("count") ? entry.get("count").getAsInt() : 1;
                // Requirements keep the file's order, and that order is the slot order that
                // method_8115 checks.
                requirements.add(new class_1799(item(entry.get("item").getAsString()), count));
            }
            return new SuitRecipe(id, requirements.toArray(new class_1799[0]), armor);
        }

        private static class_1792 item(String id) {
            // Building the identifier throws on an id with characters that identifiers do not
            // allow.
            class_1792 item = class_7923.field_41178.method_10223(new class_2960(id));
            // The item registry answers an unknown id with air, so air itself, even written out,
            // counts as unknown.
            if (item == null || item == class_1802.field_8162) {
                throw new JsonSyntaxException("Unknown item '" + id + "'");
            }
            return item;
        }
    }
}
