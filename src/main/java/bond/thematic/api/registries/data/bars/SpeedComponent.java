package bond.thematic.api.registries.data.bars;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

/**
 * A player's chosen speed, raised and lowered by the speed keys; never below 0. Saved and synced
 * to the player's client.
 */
public class SpeedComponent implements AutoSyncedComponent {
    private final class_1657 provider;
    private int speed;

    public SpeedComponent(class_1657 provider) {
        this.provider = provider;
    }

    public int getSpeed() {
        return speed;
    }

    /** Changes the speed by the delta a speed key sent. */
    public void addSpeed(int delta) {
        // Clamped at 0: speed 1 with a delta of -3 gives 0, not -2.
        this.speed = Math.max(0, speed + delta);
        // Synced on every change, so the client sees the new speed at once.
        EntityComponents.SPEED.sync(provider);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // A tag without Speed reads as 0.
        this.speed = tag.method_10550("Speed");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10569("Speed", speed);
    }
}
