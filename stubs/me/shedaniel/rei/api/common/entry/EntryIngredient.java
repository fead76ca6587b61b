/** Stand-in for REI's EntryIngredient: only what this mod calls. */
package me.shedaniel.rei.api.common.entry;

import java.util.ArrayList;
import java.util.List;

/** The entries one slot cycles through. */
public final class EntryIngredient extends ArrayList<EntryStack<?>> {
    /**
     * This stub's ingredient is a mutable ArrayList, unlike REI's EntryIngredient, which is an
     * immutable list.
     */
    public static EntryIngredient of(EntryStack<?>... stacks) {
        EntryIngredient ingredient = new EntryIngredient();
        ingredient.addAll(List.of(stacks));
        return ingredient;
    }
}
