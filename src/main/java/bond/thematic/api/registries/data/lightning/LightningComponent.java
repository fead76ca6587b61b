package bond.thematic.api.registries.data.lightning;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

/**
 * A player's speed trail, saved under thematic:trail. It holds no data.
 */
public class LightningComponent implements Component {
    private final class_1657 provider;

    public LightningComponent(class_1657 provider) {
        this.provider = provider;
    }

    /**
     * Nothing is written or read, so the entry saved for this component is always empty.
     */
    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
