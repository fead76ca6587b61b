/*
 * Per-player state for the suit bench: the selected main suit id and alt suit id, plus the slot
 * rules that follow from them. Both ids are resolved to SuitRecipe entries by scanning the
 * suit-bench recipe type in the recipe manager available on the player's side. Each slot handler
 * first picks a recipe the same way, the alt recipe when the bench's alt slot holds a stack and
 * the main one otherwise. It then uses that recipe to accept inputs, fill the output slot or
 * consume ingredients, and the setters push changes to clients through the SUIT_BENCH key.
 */
package bond.thematic.api.registries.data;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.mod.Constants;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;
import bond.thematic.mod.slot.SuitRecipeOutputSlot;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * As an AutoSyncedComponent, each sync sends the state produced by writeToNbt to clients, where
 * readFromNbt applies it with the same two keys.
 */
public class SuitBenchComponent implements AutoSyncedComponent {
    /**
     * The owning player; its world decides the side and the recipe manager, and it is the target
     * of every sync.
     */
    private final class_1657 provider;
    /**
     * Starting selections, replaced by the setters or by readFromNbt when saved data has the
     * matching key.
     */
    private class_2960 selectedSuit = class_2960.method_43902("thematic", "superman");
    private class_2960 selectedAlt = class_2960.method_43902("thematic", "bane_hardy");

    public SuitBenchComponent(class_1657 provider) {
        this.provider = provider;
    }

    /**
     * Stores the id as given, with no alt prefixing and no null check, then syncs; a null stored
     * here makes getSelectedRecipe log a warning and return empty.
     */
    public void setSelectedSuit(class_2960 main) {
        selectedSuit = main;
        EntityComponents.SUIT_BENCH.sync(provider);
    }

    /**
     * A null id returns early, so the previous alt stays selected and no sync is sent.
     */
    public void setSelectedAlt(@Nullable class_2960 alt) {
        if (alt == null) {
            return;
        }

        // Ids are put in alt form: ("thematic", "knight") becomes ("thematic", "alt_knight"),
        // while a path already containing "alt" anywhere, such as "alt_knight" or "cobalt", is
        // kept as is.
        if (!alt.method_12832().contains("alt")) {
            alt = class_2960.method_43902(alt.method_12836(), "alt_" + alt.method_12832());
        }

        this.selectedAlt = alt;
        EntityComponents.SUIT_BENCH.sync(provider);
    }

    /**
     * Scans all suit-bench recipes in order and returns the first whose method_8114 value equals
     * selectedSuit. Each failure path logs a warning naming the side and returns empty instead of
     * throwing.
     */
    public Optional<SuitRecipe> getSelectedRecipe() {
        if (selectedSuit == null) {
            Thematic.LOGGER.warn("getSelectedRecipe(): selectedSuit is null on side={}", sideString());
            return Optional.empty();
        }

        class_1863 manager = getRecipeManager();
        if (manager == null) {
            Thematic.LOGGER.warn("getSelectedRecipe(): RecipeManager is null on side={}, cannot find recipe {}", sideString(), selectedSuit);
            return Optional.empty();
        }

        @SuppressWarnings("unchecked")
        class_3956<SuitRecipe> typedSuitBench = (class_3956<SuitRecipe>) class_7923.field_41188.method_10223(Constants.SUIT_BENCH_RECIPES);

        Collection<SuitRecipe> allSuitRecipes = manager.method_30027(typedSuitBench);
        for (SuitRecipe recipe : allSuitRecipes) {
            if (recipe.method_8114().equals(selectedSuit)) {
                return Optional.of(recipe);
            }
        }

        Thematic.LOGGER.warn("getSelectedRecipe(): No recipe found for suitID={} on side={}", selectedSuit, sideString());
        return Optional.empty();
    }

    /**
     * Same lookup keyed on selectedAlt, which setSelectedAlt keeps in alt form, so the matching
     * recipe id must use that form too.
     */
    public Optional<SuitRecipe> getSelectedAltRecipe() {
        if (selectedAlt == null) {
            Thematic.LOGGER.warn("getSelectedAltRecipe(): selectedAlt is null on side={}", sideString());
            return Optional.empty();
        }

        class_1863 manager = getRecipeManager();
        if (manager == null) {
            Thematic.LOGGER.warn("getSelectedAltRecipe(): RecipeManager is null on side={}, cannot find alt recipe {}", sideString(), selectedAlt);
            return Optional.empty();
        }

        @SuppressWarnings("unchecked")
        class_3956<SuitRecipe> typedSuitBench = (class_3956<SuitRecipe>) class_7923.field_41188.method_10223(Constants.SUIT_BENCH_RECIPES);

        Collection<SuitRecipe> allSuitRecipes = manager.method_30027(typedSuitBench);
        for (SuitRecipe recipe : allSuitRecipes) {
            if (recipe.method_8114().equals(selectedAlt)) {
                return Optional.of(recipe);
            }
        }

        Thematic.LOGGER.warn("getSelectedAltRecipe(): No alt recipe found for altID={} on side={}", selectedAlt, sideString());
        return Optional.empty();
    }

    /**
     * With thematicArmor null it lists only main (non-alt) recipes; otherwise it lists only alt
     * recipes whose result is an alt of that armor. An optional tier or name filter is then
     * applied, and the list is sorted by display name.
     */
    public List<SuitRecipe> filterBySearch(String search, @Nullable ThematicArmor thematicArmor) {
        // "Tier 3" and "3" both become "3" and are read as a tier search, 3, with no name filter.
        search = search.toLowerCase().replace("tier ", "").trim();
        // Up to nine digits, so Integer.parseInt always fits; a longer run is a name search.
        boolean isTierSearch = search.matches("\\d{1,9}");
        // -1 only marks the absence of a tier filter and is never compared, because every tier
        // check is guarded by isTierSearch.
        int tier = isTierSearch ? Integer.parseInt(search) : -1;

        class_1863 manager = getRecipeManager();
        if (manager == null) return Collections.emptyList();

        @SuppressWarnings("unchecked")
        class_3956<SuitRecipe> typedSuitBench = (class_3956<SuitRecipe>) class_7923.field_41188.method_10223(Constants.SUIT_BENCH_RECIPES);

        Collection<SuitRecipe> allSuitRecipes = manager.method_30027(typedSuitBench);
        // A tier search blanks the name text, so the two filters never both apply. An empty search
        // is not a tier, so it leaves finalSearch empty and keeps every recipe that passes the
        // mode checks: "bat" keeps names containing "bat", while "" keeps all.
        final String finalSearch = isTierSearch ? "" : search;

        // The sort compares raw display names in String order, so it is case-sensitive, unlike the
        // lowercased search.
        return allSuitRecipes.stream()
                .filter(recipe -> {
                    // Alt recipes are recognised only by "alt" appearing in the recipe id path,
                    // the same test setSelectedAlt uses.
                    boolean isAltRecipe = recipe.method_8114().method_12832().contains("alt");

                    if (thematicArmor != null) {
                        // ALT mode: only match alt recipes
                        if (!isAltRecipe) return false;

                        // The result must be a ThematicArmorAlt whose main armor has the same
                        // identifier as thematicArmor; any other result item drops the recipe.
                        class_1792 item = recipe.getReturnItem().method_7909();
                        if (item instanceof ThematicArmorAlt) {
                            ThematicArmorAlt altArmor = (ThematicArmorAlt) item;
                            if (!altArmor.getMainArmor().getIdentifier().equals(thematicArmor.getIdentifier())) {
                                return false;
                            }
                        } else {
                            return false;
                        }

                        // Tier and name come from getArmorItem(), not from the result item, and
                        // the name test is a lowercase substring match.
                        if (isTierSearch && recipe.getArmorItem().getSuitTier() != tier) return false;
                        if (!finalSearch.isEmpty()) {
                            String armorName = recipe.getArmorItem().method_7848().getString().toLowerCase();
                            if (!armorName.contains(finalSearch)) return false;
                        }

                        return true;
                    } else {
                        // MAIN suit: only non-alt recipes
                        if (isAltRecipe) return false;

                        class_1792 item = recipe.getReturnItem().method_7909();
                        if (item instanceof ThematicArmor) {
                            ThematicArmor armor = (ThematicArmor) item;
                            // Only results that are ThematicArmor can be dropped as WIP; other
                            // result items pass this check.
                            if (armor.isWip()) return false;
                        }

                        if (isTierSearch && recipe.getArmorItem().getSuitTier() != tier) return false;
                        if (!finalSearch.isEmpty()) {
                            String armorName = recipe.getArmorItem().method_7848().getString().toLowerCase();
                            if (!armorName.contains(finalSearch)) return false;
                        }

                        return true;
                    }
                })
                .sorted(Comparator.comparing(recipe -> recipe.getArmorItem().method_7848().getString()))
                .collect(Collectors.toList());
    }



    /**
     * Checks a stack against the requirement at slotIndex in the current recipe, comparing only
     * method_7909 of the two stacks and not method_7947. With nine requirements, indices 0 to 8
     * are checked and 9 is rejected. A missing recipe is also rejected, while a null or empty
     * requirement accepts any stack.
     */
    public boolean canInsertItem(SuitBenchScreenHandler handler, int slotIndex, class_1799 stack) {
        String side = sideString();
        boolean altSlotEmpty = handler.altSlot().method_7677().method_7960();
        // The alt slot's contents decide the recipe, not whether selectedAlt is set, so a leftover
        // alt id is ignored while that slot is empty.
        Optional<SuitRecipe> currentRecipeOpt = altSlotEmpty ? getSelectedRecipe() : getSelectedAltRecipe();

        if (currentRecipeOpt.isEmpty()) {
            return false;
        }

        SuitRecipe currentRecipe = currentRecipeOpt.get();
        class_1799[] requirements = currentRecipe.getRequirements();

        if (slotIndex >= 0 && (slotIndex < requirements.length)) {
            class_1799 required = requirements[slotIndex];

            if (required == null || required.method_7960()) {
                return true;
            }

            boolean matches = required.method_7909() == stack.method_7909();
            if (!matches) {
                Thematic.LOGGER.debug("canInsertItem returning FALSE: mismatch. Required={} but stack={} for slotIndex={} on side={}",
                        required.method_7909(), stack.method_7909(), slotIndex, side);
                return false;
            } else {
                Thematic.LOGGER.debug("canInsertItem returning TRUE: required item matches for slotIndex={}, side={}",
                        slotIndex, side);
                return true;
            }
        }

        return false;
    }


    /**
     * Keeps selectedAlt in step with the stack in the alt slot. A stack whose item is not
     * ThematicArmor calls setSelectedAlt(null), which changes nothing, so the earlier alt id
     * remains; the recipe choice ignores it while the alt slot is empty.
     */
    public void handleAltSlotChanged(SuitBenchScreenHandler handler, class_1657 player, class_1799 altStack, int altSlotIndex) {
        String side = sideString();
        Thematic.LOGGER.debug("handleAltSlotChanged: side={}, player={}, altStack={}, altSlotIndex={}", side, player.method_5477().getString(), altStack, altSlotIndex);

        if (altStack.method_7960()) {
            Thematic.LOGGER.debug("Alt slot is empty; clearing output slot #10 if present.");
            handler.getInventory().method_5441(SuitBenchScreenHandler.OUTPUT_SLOT);
        }

        if (altStack.method_7909() instanceof ThematicArmor) {
            ThematicArmor armor = (ThematicArmor) altStack.method_7909();
            class_2960 altId = armor.getIdentifier();
            setSelectedAlt(altId);
        } else {
            setSelectedAlt(null);
        }

        // Force an update to reflect the changes
        handler.method_7609(handler.getInventory());  // Ensure the handler is updated with the current state
        handler.getInventory().method_5431(); // Ensure the state is saved properly
    }


    /**
     * Consumes the current recipe's ingredients once the result is taken. The recipe is resolved
     * first, while the alt slot still holds its stack, because the choice between main and alt
     * recipe reads that slot.
     */
    public void handleOutputSlotTake(SuitBenchScreenHandler handler, class_1657 player, class_1799 takenStack) {
        String side = sideString();
        Thematic.LOGGER.debug("handleOutputSlotTake: side={}, takenStack={}, player={}", side, takenStack, player.method_5477().getString());

        if (takenStack.method_7960()) {
            Thematic.LOGGER.debug("handleOutputSlotTake: takenStack is empty, returning.");
            return;
        }

        Optional<SuitRecipe> currentRecipeOpt = handler.altSlot().method_7677().method_7960() ? getSelectedRecipe() : getSelectedAltRecipe();
        if (currentRecipeOpt.isEmpty()) {
            return;
        }

        SuitRecipe currentRecipe = currentRecipeOpt.get();
        // Remove the items from the handler based on the recipe
        for (class_1799 required : currentRecipe.getRequirements()) {
            // One removal per requirement entry, using that entry's item and its method_7947
            // amount.
            handler.removeStack(required.method_7909(), required.method_7947());
        }
        handler.getInventory().method_5441(SuitBenchScreenHandler.ALT_SLOT);
    }

    /**
     * Sets the output to the current recipe's return item when method_8115 accepts this handler
     * and world, and to field_8037 when it does not or when no recipe is found.
     */
    public void handleOutputSlotCheck(SuitBenchScreenHandler handler, class_1937 world, SuitRecipeOutputSlot outputSlot) {
        String side = sideString();
        Thematic.LOGGER.debug("handleOutputSlotCheck: side={}", side);

        Optional<SuitRecipe> currentRecipeOpt = handler.altSlot().method_7677().method_7960() ? getSelectedRecipe() : getSelectedAltRecipe();
        if (currentRecipeOpt.isEmpty()) {
            Thematic.LOGGER.debug("handleOutputSlotCheck: currentRecipe is empty, clearing output on side={}", side);
            outputSlot.method_48931(class_1799.field_8037);  // Use method_48931 to set the stack in the output slot
            return;
        }

        SuitRecipe currentRecipe = currentRecipeOpt.get();

        if (currentRecipe.method_8115(handler, world)) {  // Ensure recipe matches current screen handler state
            outputSlot.method_48931(currentRecipe.getReturnItem().method_7972());  // Use method_48931 to set the stack in the output slot
            Thematic.LOGGER.debug("handleOutputSlotCheck: recipe matched, setting output item={} on side={}", currentRecipe.getReturnItem(), side);
        } else {
            outputSlot.method_48931(class_1799.field_8037);  // Clear the output if no match
            Thematic.LOGGER.debug("handleOutputSlotCheck: recipe did not match, clearing output on side={}", side);
        }
    }



    /**
     * A missing key leaves the current value in place, either the default or an earlier selection.
     * A present key replaces it with what method_12829 returns for the stored string, without the
     * alt prefixing of setSelectedAlt.
     */
    public void readFromNbt(class_2487 tag) {
        Thematic.LOGGER.debug("readFromNbt: side={}", this.sideString());
        if (tag.method_10545("selectedSuit")) {
            this.selectedSuit = class_2960.method_12829(tag.method_10558("selectedSuit"));
        }
        if (tag.method_10545("selectedAlt")) {
            this.selectedAlt = class_2960.method_12829(tag.method_10558("selectedAlt"));
        }
    }

    /**
     * A null id is skipped rather than written, so the reader keeps its own value for that key;
     * these key names must stay the same as in readFromNbt.
     */
    public void writeToNbt(class_2487 tag) {
        Thematic.LOGGER.debug("writeToNbt: side={}", this.sideString());
        if (this.selectedSuit != null) {
            tag.method_10582("selectedSuit", this.selectedSuit.toString());
        }
        if (this.selectedAlt != null) {
            tag.method_10582("selectedAlt", this.selectedAlt.toString());
        }
    }

    /**
     * When field_9236 is set on the provider's world, the same flag sideString reports as CLIENT,
     * the manager comes through class_310.method_1551().method_1562(); otherwise it comes from the
     * provider's server. Either source being null gives null, which each caller turns into an
     * empty result.
     */
    private class_1863 getRecipeManager() {
        if (provider.method_37908().field_9236) {
            if (class_310.method_1551().method_1562() != null) {
                return class_310.method_1551().method_1562().method_2877();
            }
            return null;
        } else {
            // Only return if server is non-null
            if (provider.method_5682() != null) {
                return provider.method_5682().method_3772();
            }
            return null;
        }
    }


    private String sideString() {
        return provider.method_37908().field_9236 ? "CLIENT" : "SERVER";
    }

    /**
     * True when both stacks have the same item and given has at least the required method_7947
     * amount: required 4 with given 6 is true, and with given 3 it is false.
     */
    public static boolean compareItemStacks(class_1799 required, class_1799 given) {
        return required.method_7909() == given.method_7909() && given.method_7947() >= required.method_7947();
    }
}
