package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Fired for every stack an inventory ticks, with its holder, slot and whether it is selected.
 */
public interface ItemTickCallback {
    Event<ItemTickCallback> EVENT = EventFactory.createArrayBacked(ItemTickCallback.class, listeners -> (stack, world, entity, slot, selected) -> {
        // Every listener runs and none can cancel. This is called for each ticked stack, so a
        // listener's cost grows with the number of stacks.
        for (ItemTickCallback listener : listeners) listener.onTick(stack, world, entity, slot, selected);
    });

    void onTick(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected);
}
