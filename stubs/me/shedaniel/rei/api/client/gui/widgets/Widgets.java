/** Stand-in for REI's Widgets: only what this mod calls. */
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;

import net.minecraft.class_2960;

/** Makes the widgets a recipe view is built from. */
public final class Widgets {
    public static Slot createSlot(Point point) {
        return new Slot(point.x, point.y);
    }

    /** A texture region (u, v) drawn at x, y. */
    public static Widget createTexturedWidget(class_2960 identifier, int x, int y, float u, float v, int width, int height) {
        return new TexturedWidget(identifier, new Rectangle(x, y, width, height), u, v);
    }

    /** A drawn texture region. */
    public static final class TexturedWidget extends Widget {
        private final class_2960 texture;
        private final float u;
        private final float v;

        TexturedWidget(class_2960 texture, Rectangle bounds, float u, float v) {
            super(bounds);
            this.texture = texture;
            this.u = u;
            this.v = v;
        }

        public class_2960 getTexture() {
            return texture;
        }
    }
}
