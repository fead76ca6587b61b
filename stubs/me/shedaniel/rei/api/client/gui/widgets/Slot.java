/** Stand-in for REI's Slot: only what this mod calls. */
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.common.entry.EntryStack;

/** An 18 by 18 slot showing entries, marked as a recipe input or output. */
public class Slot extends Widget {
    public static final byte UN_MARKED = 0;
    public static final byte INPUT = 1;
    public static final byte OUTPUT = 2;

    private final List<EntryStack<?>> entries = new ArrayList<>();
    private byte noticeMark = UN_MARKED;

    Slot(int x, int y) {
        super(new Rectangle(x - 1, y - 1, 18, 18));
    }

    public Slot entries(Collection<? extends EntryStack<?>> stacks) {
        entries.addAll(stacks);
        return this;
    }

    public Slot markInput() {
        noticeMark = INPUT;
        return this;
    }

    public Slot markOutput() {
        noticeMark = OUTPUT;
        return this;
    }

    public List<EntryStack<?>> getEntries() {
        return entries;
    }
}
