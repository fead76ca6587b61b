package bond.thematic.api.registries.data.inventory;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

/**
 * The ability inventories a player carries, by ability id. None is in the build yet.
 */
public class InventoryComponent implements Component {
    private final class_1657 provider;

    public InventoryComponent(class_1657 provider) {
        this.provider = provider;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
