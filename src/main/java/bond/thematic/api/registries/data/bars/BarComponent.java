package bond.thematic.api.registries.data.bars;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

/**
 * The HUD bar a player sees (speed, or an ability's meter). Nothing in the build sets one yet.
 */
public class BarComponent implements Component {
    private final class_1657 provider;

    public BarComponent(class_1657 provider) {
        this.provider = provider;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
