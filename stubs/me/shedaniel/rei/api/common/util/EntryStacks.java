/** Stand-in for REI's EntryStacks: only what this mod calls. */
package me.shedaniel.rei.api.common.util;

import me.shedaniel.rei.api.common.entry.EntryStack;

import net.minecraft.class_1799;
import net.minecraft.class_1935;

/** Makes item entries. */
public final class EntryStacks {
    public static EntryStack<class_1799> of(class_1935 item) {
        return of(item.method_8389().method_7854());
    }

    public static EntryStack<class_1799> of(class_1799 stack) {
        return new EntryStack<>(stack);
    }
}
