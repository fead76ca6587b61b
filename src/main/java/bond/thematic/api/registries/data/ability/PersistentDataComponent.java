/*
 * Holds arbitrary NBT elements under string keys for one entity. set and remove sync after every
 * change, and the NBT methods copy the map to and from the top level of the component tag.
 */
package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_2520;

public class PersistentDataComponent implements AutoSyncedComponent {
    private final class_1309 livingEntity;

    /**
     * A linked map, so iteration, and therefore writeToNbt, follows insertion order.
     */
    private final LinkedHashMap<String, class_2520> persistentData = new LinkedHashMap<>();

    public PersistentDataComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    public void set(String key, class_2520 value) {
        this.persistentData.put(key, value);
        EntityComponents.PERSISTENT_DATA_COMPONENT.sync(this.livingEntity);
    }

    public void remove(String key) {
        this.persistentData.remove(key);
        EntityComponents.PERSISTENT_DATA_COMPONENT.sync(this.livingEntity);
    }

    public class_2520 get(String key) {
        // Returns null for a key that was never set or has been removed.
        return this.persistentData.get(key);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Cleared first so that keys absent from the incoming tag are dropped rather than kept.
        this.persistentData.clear();
        for (final String key : tag.method_10541()) {
            final class_2520 element = tag.method_10580(key);
            this.persistentData.put(key, element);
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        for (Map.Entry<String, class_2520> entry : persistentData.entrySet()) {
            // Each entry becomes a top-level key of the tag under its own name; readFromNbt reads
            // back every top-level key, so anything else in the tag would become an entry too.
            tag.method_10566(entry.getKey(), entry.getValue());
        }
    }
}
