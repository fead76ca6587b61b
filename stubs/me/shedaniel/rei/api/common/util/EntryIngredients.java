/** Stand-in for REI's EntryIngredients: only what this mod calls. */
package me.shedaniel.rei.api.common.util;

import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.minecraft.class_1799;
import net.minecraft.class_1935;

/** Makes one-entry ingredients from items. */
public final class EntryIngredients {
    public static EntryIngredient of(class_1935 item) {
        return EntryIngredient.of(EntryStacks.of(item));
    }

    public static EntryIngredient of(class_1799 stack) {
        return EntryIngredient.of(EntryStacks.of(stack));
    }
}
