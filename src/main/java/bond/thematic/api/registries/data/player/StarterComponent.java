/*
 * Bound to one player, it stores only that player; both NBT methods are empty, so nothing about
 * the starter choice is saved.
 */
package bond.thematic.api.registries.data.player;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

/**
 * A player's starter suit choice. It holds no data.
 */
public class StarterComponent implements Component {
    private final class_1657 provider;

    public StarterComponent(class_1657 provider) {
        this.provider = provider;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
