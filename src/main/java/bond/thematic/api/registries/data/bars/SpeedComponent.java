package bond.thematic.api.registries.data.bars;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

/**
 * A player's chosen speed. Nothing in the build sets it yet.
 */
public class SpeedComponent implements Component {
    private final class_1657 provider;

    public SpeedComponent(class_1657 provider) {
        this.provider = provider;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
