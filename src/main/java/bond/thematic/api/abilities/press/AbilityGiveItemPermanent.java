package bond.thematic.api.abilities.press;

import bond.thematic.api.callbacks.ItemTickCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_124;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Press ability that hands out items tagged with this ability's id under
 * "ThematicComponentTypePerm"; a tagged item found on a player who no longer has the ability is
 * removed from their inventory.
 */
public class AbilityGiveItemPermanent extends ThematicAbility {

    private final boolean offHandEquip;
    private final String[] equipIds;
    private class_1799[] equip;

    public AbilityGiveItemPermanent(String id, String... equipIds) {
        super(id, AbilityType.PRESS);
        this.equipIds = equipIds;
        this.offHandEquip = false;
    }

    @Override
    public void serverEvents() {
        // Runs on every ticked stack, so a tagged item is removed as soon as it ticks on a player
        // who lacks the ability.
        ItemTickCallback.EVENT.register((stack, world, entity, slot, selected) -> checkItem(entity, stack));
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            // A removed item must not go on to be used, so its use is reported as handled instead
            // of being passed on.
            if (checkItem(player, stack)) {
                return class_1271.method_22431(stack);
            }
            return class_1271.method_22430(stack);
        });
    }

    /**
     * Returns true only when a tagged stack was removed from a player, so the use callback can
     * treat the click as handled. Untagged stacks, entities that are not living, and non-player
     * holders always give false.
     */
    public static boolean checkItem(class_1297 entity, class_1799 stack) {
        if (entity instanceof class_1309 livingEntity) {
            class_2487 nbt = stack.method_7969();
            // Check if the item has the "ThematicComponentTypePerm" NBT tag
            if (nbt != null && nbt.method_10545("ThematicComponentTypePerm")) {
                // Get the component type value
                String equipType = nbt.method_10558("ThematicComponentTypePerm");

                // Check if the entity lacks the ability the item belongs to
                if (!ThematicAbility.hasAbility(livingEntity, equipType)) {
                    // If the entity is a player, remove the item from their inventory
                    if (livingEntity instanceof class_1657 player) {
                        // Removes the item from the inventory without dropping it, so it cannot be
                        // picked up again.
                        player.method_31548().method_7378(stack);
                        return true; // Return true if the item was taken from a player
                    }
                }
                return false; // Return false if the entity has the ability or is not a player
            }
            return false; // Return false if no NBT tag is present
        }
        return false; // Return false if the entity is not a LivingEntity
    }

    private class_1799[] fetchEquipItems() {
        // An empty array means that no entry in equipIds could be parsed, and giveItem then gives
        // nothing.
        return getStacks(equipIds).orElse(new class_1799[0]);
    }

    /**
     * Index 0 goes to the main hand, index 1 to the off hand, and the rest go only into a player's
     * inventory. Every copy is tagged with getId() and renamed to "<entity name>'s <item name>" in
     * gray. Only the main-hand result is returned, and press uses it to decide whether to start
     * the cooldown.
     */
    public boolean giveItem(class_1309 livingEntity) {
        boolean hasItem = false;

        // Reparsed on every call, so getEquips reflects the latest parse.
        equip = fetchEquipItems();
        class_2561 text = livingEntity.method_5476();
        // Looked up once before any item is given, so the items given below do not block the rest.
        boolean given = livingEntity instanceof class_1657 holder && hasItemWithThematicTag(holder, "ThematicComponentTypePerm", getId());

        // Handle Main Hand (First element)
        if (equip.length > 0) {
            // Copies the stack so the parsed template is never tagged or renamed in place.
            class_1799 mainHand = equip[0].method_7972();
            class_2487 mainHandNbt = mainHand.method_7948();
            mainHandNbt.method_10582("ThematicComponentTypePerm", getId());

            mainHand.method_7977(text.method_27661().method_27693("'s ").method_10852(mainHand.method_7964()).method_27692(class_124.field_1080));
            if (getId() != null) {
                // Check if player already has the item by ID before adding it to inventory
                if (livingEntity instanceof class_1657 player) {
                    // The same tag value is used for every item, so any one tagged item held
                    // before this press blocks all the grants.
                    if (!given) {
                        if (livingEntity.method_6118(class_1304.field_6173).method_7960()) {
                            livingEntity.method_5673(class_1304.field_6173, mainHand);
                            hasItem = true;
                        } else {
                            // Returns false when the inventory is full, so the cooldown is not
                            // started.
                            hasItem = player.method_31548().method_7394(mainHand);
                        }
                    }
                } else {
                    // A non-player only gets the item if its main hand is empty. Otherwise it is
                    // silently dropped.
                    if (livingEntity.method_6118(class_1304.field_6173).method_7960()) {
                        livingEntity.method_5673(class_1304.field_6173, mainHand);
                        hasItem = true;
                    }
                }
            }
        }

        // Handle Off Hand (Second element)
        if (equip.length > 1) {
            class_1799 offHand = equip[1].method_7972();
            class_2487 offHandNbt = offHand.method_7948();
            offHandNbt.method_10582("ThematicComponentTypePerm", getId());

            offHand.method_7977(text.method_27661().method_27693("'s ").method_10852(offHand.method_7964()).method_27692(class_124.field_1080));

            // Check if off-hand item already exists by ID before adding it to inventory
            if (livingEntity instanceof class_1657 player) {
                if (!given) {
                    // offHandEquip is only set to false in the constructor, so this branch always
                    // goes to the inventory.
                    if (offHandEquip) {
                        // If off-hand equip is enabled, check if the entity is equipped
                        if (livingEntity.method_6118(class_1304.field_6171).method_7960()) {
                            livingEntity.method_5673(class_1304.field_6171, offHand);
                        } else {
                            player.method_31548().method_7394(offHand);
                        }
                    } else {
                        player.method_31548().method_7394(offHand);
                    }
                }
            } else {
                // If the entity isn't a player, equip the off-hand item directly
                if (offHandEquip && livingEntity.method_6118(class_1304.field_6171).method_7960()) {
                    livingEntity.method_5673(class_1304.field_6171, offHand);
                }
            }
        }

        // Handle any additional items (Starting from third element)
        if (equip.length > 2) {
            // We will put the remaining items (index 2+) in the inventory if there is space
            if (livingEntity instanceof class_1657 player) {
                // Only players get extra items, all of them unless a tagged item was held before.
                for (int i = 2; i < equip.length; i++) {
                    class_1799 stack = equip[i].method_7972();
                    class_2487 stackNbt = stack.method_7948();
                    stackNbt.method_10582("ThematicComponentTypePerm", getId());

                    stack.method_7977(text.method_27661().method_27693("'s ").method_10852(stack.method_7964()).method_27692(class_124.field_1080));
                    if (!given) {
                        player.method_31548().method_7394(stack);
                    }
                }
            }
        }

        return hasItem;
    }

    /**
     * Scans the main inventory and then every equipment slot, which covers armor and the off hand,
     * for a stack whose tag equals tagValue.
     */
    private boolean hasItemWithThematicTag(class_1657 player, String tagName, String tagValue) {
        // Check in the inventory slots (main inventory)
        for (class_1799 stack : player.method_31548().field_7547) {
            if (!stack.method_7960()) {
                class_2487 nbt = stack.method_7969();
                if (nbt != null && nbt.method_10545(tagName)) {
                    String value = nbt.method_10558(tagName);
                    if (value.equals(tagValue)) {
                        return true; // Found a matching item
                    }
                }
            }
        }

// Check in equipment slots
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = player.method_6118(slot);
            if (!stack.method_7960()) {
                class_2487 nbt = stack.method_7969();
                if (nbt != null && nbt.method_10545(tagName)) {
                    String value = nbt.method_10558(tagName);
                    if (value.equals(tagValue)) {
                        return true; // Found a matching item
                    }
                }
            }
        }

// No matching item found
        return false;
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // Cooldown only starts when the main-hand item was actually placed.
        if (giveItem(playerEntity)) {
            setCooldown(playerEntity, cooldown(playerEntity));
        }
    }

    /**
     * Parses entries of the form "item_id;count;ns:enchant:level;...". For example,
     * "minecraft:stick;1;minecraft:sharpness:5" gives one stick with Sharpness 5. Blank entries,
     * entries with no count, and counts of zero, negative or non-numeric are skipped, as is an
     * unknown item (the registry's default item).
     */
    public Optional<class_1799[]> getStacks(String[] equipIds) {
        List<class_1799> itemStackList = new ArrayList<>();

        for (String itemStr : equipIds) {
            // Skip empty strings
            if (itemStr.trim().isEmpty()) {
                continue;
            }

            // Expected format: "item_id;amount;namespace:enchantment:level;namespace:enchantment:level;..."
            String[] parts = itemStr.split(";");
            if (parts.length >= 2) {
                String itemIdentifier = parts[0].trim();
                int count;
                try {
                    count = Integer.parseInt(parts[1].trim());
                    if (count <= 0) {
                        continue; // Skip if count is zero or negative
                    }
                } catch (NumberFormatException e) {
                    continue; // Skip invalid count values
                }

                try {
                    class_2960 id = class_2960.method_12829(itemIdentifier);
                    if (id != null) {
                        class_1792 item = class_7923.field_41178.method_10223(id);
                        if (item != class_1802.field_8162) {
                            class_1799 stack = new class_1799(item, count);

                            // Apply multiple enchantments
                            if (parts.length > 2) {
                                Map<class_1887, Integer> enchantments = new HashMap<>();

                                // Iterate over all enchantment strings
                                for (int i = 2; i < parts.length; i++) {
                                    String enchantmentStr = parts[i].trim();
                                    if (!enchantmentStr.isEmpty()) {
                                        String[] enchantParts = enchantmentStr.split(":");
                                        // Check if it has exactly 3 parts: namespace, path and level
                                        if (enchantParts.length == 3) {
                                            try {
                                                // Separate the ID and level parts
                                                class_2960 enchantId = new class_2960(enchantParts[0], enchantParts[1]); // mod:enchantId
                                                int level = Integer.parseInt(enchantParts[2]); // level
                                                // Fetch the enchantment from the registry
                                                class_1887 enchantment = class_7923.field_41176.method_10223(enchantId);
                                                if (enchantment != null) {
                                                    enchantments.put(enchantment, level);
                                                }
                                            } catch (Exception ignored) {
                                                // Swallow exceptions to prevent crashing due to invalid enchantment data
                                            }
                                        }
                                    }
                                }

                                // Apply all found enchantments
                                if (!enchantments.isEmpty()) {
                                    class_1890.method_8214(enchantments, stack);
                                }
                            }

                            itemStackList.add(stack);
                        }
                    }
                } catch (Exception ignored) {
                    // Swallow exceptions to prevent crashing due to invalid item data
                }
            }
        }

        // Convert List<ItemStack> to ItemStack[]
        class_1799[] itemStacks = itemStackList.toArray(new class_1799[0]);
        // An empty result is returned as an empty Optional, never as an empty array.
        return itemStackList.isEmpty() ? Optional.empty() : Optional.of(itemStacks);
    }

    public class_1799[] getEquips() {
        return equip != null ? equip : new class_1799[0]; // Return an empty array if null
    }

    @Override
    public class_2561 display(class_1657 playerEntity, boolean isBlocked) {
        return super.display(playerEntity, isBlocked);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(35).build();
    }
}
