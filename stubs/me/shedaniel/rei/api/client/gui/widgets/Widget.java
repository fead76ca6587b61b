/** Stand-in for REI's Widget: only what this mod calls. */
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Rectangle;

/** A piece of a recipe view, kept with the area it covers. */
public abstract class Widget {
    protected final Rectangle bounds;

    protected Widget(Rectangle bounds) {
        this.bounds = bounds;
    }
}
