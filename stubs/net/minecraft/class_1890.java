package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft 1.20.1's EnchantmentHelper: only what this mod calls. */
// Reads and writes the stack's "Enchantments" list.
public class class_1890 {
    /** Replaces the stack's enchantments with the given ones. */
    public static void method_8214(Map<class_1887, Integer> enchantments, class_1799 stack) {  // set
        class_2499 list = new class_2499();
        for (Map.Entry<class_1887, Integer> e : enchantments.entrySet()) {
            if (e.getKey() != null) {
                class_2487 entry = new class_2487();
                entry.method_10582("id", String.valueOf(class_7923.field_41176.method_10221(e.getKey())));
                entry.method_10569("lvl", e.getValue());
                list.add(entry);
            }
        }
        // An enchanted book also gets these under "Enchantments" here, unlike Minecraft, which
        // keeps a book's under "StoredEnchantments".
        if (!list.isEmpty()) {
            stack.method_7948().method_10566("Enchantments", list);
        } else if (stack.method_7969() != null) {
            stack.method_7969().method_10551("Enchantments");
        }
    }

    /** The level of the enchantment on the stack, 0 if absent. */
    public static int method_8225(class_1887 enchantment, class_1799 stack) {  // getLevel
        String id = String.valueOf(class_7923.field_41176.method_10221(enchantment));
        class_2499 list = stack.method_7921();
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            if (id.equals(entry.method_10558("id"))) {
                return Math.max(0, Math.min(255, entry.method_10550("lvl")));
            }
        }
        return 0;
    }
}
