/** Stand-in for GeckoLib 4's GeoItem: only what this mod calls. */
package software.bernie.geckolib.animatable;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

/** An animated item: each stack carries its own instance id in its NBT. */
public interface GeoItem extends SingletonGeoAnimatable {
    String ID_NBT_KEY = "GeckoLibID";
    /** The next free instance id; the real library keeps this per world save. */
    AtomicLong NEXT_ID = new AtomicLong();

    /** The stack's instance id, given a new one if it has none. */
    static long getOrAssignId(class_1799 stack, class_3218 level) {
        class_2487 tag = stack.method_7948();
        if (tag.method_10545(ID_NBT_KEY)) {
            return tag.method_10537(ID_NBT_KEY);
        }
        long id = NEXT_ID.getAndIncrement();
        tag.method_10544(ID_NBT_KEY, id);
        return id;
    }

    /** The stack's instance id; Long.MAX_VALUE for a stack without NBT. */
    static long getId(class_1799 stack) {
        class_2487 tag = stack.method_7969();
        return tag == null ? Long.MAX_VALUE : tag.method_10537(ID_NBT_KEY);
    }

    /** Hands the item's render provider (a RenderProvider) to the consumer; none by default. */
    default void createRenderer(Consumer<Object> consumer) {
    }

    /** The provider made by {@link #makeRenderer}; none by default. */
    default Supplier<Object> getRenderProvider() {
        return () -> null;
    }

    /** Asks the item for its render provider once, and keeps it. */
    static Supplier<Object> makeRenderer(GeoItem item) {
        AtomicReference<Object> provider = new AtomicReference<>();
        item.createRenderer(provider::set);
        return provider::get;
    }
}
