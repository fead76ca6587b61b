package bond.thematic.api.registries.item.construct;

import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_7923;

/**
 * One entry of the construct list: a construct item, or another item a ring may make (a fishing
 * rod, a gun), known by its item id.
 */
public class Construct {
    private final class_1792 item;

    /**
     * The item must be registered before getId is called.
     */
    public Construct(class_1792 item) {
        this.item = item;
    }

    /** The item's registered id, such as "thematic:construct_bat". */
    public String getId() {
        // Looked up from the registry on each call, so the id is the one the item was registered
        // under.
        return String.valueOf(class_7923.field_41178.method_10221(item));
    }

    public class_1935 itemConvertible() {
        return item;
    }
}
