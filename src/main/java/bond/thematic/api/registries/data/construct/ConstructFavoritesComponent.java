/*
 * Attached to a living entity, it keeps only that entity, and its NBT methods do nothing, so no
 * favourites survive a save or load.
 */
package bond.thematic.api.registries.data.construct;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_1309;
import net.minecraft.class_2487;

/**
 * An entity's favourite constructs. It holds no data.
 */
public class ConstructFavoritesComponent implements Component {
    private final class_1309 provider;

    public ConstructFavoritesComponent(class_1309 provider) {
        this.provider = provider;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
