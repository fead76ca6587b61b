package net.minecraft;

import dev.onyxstudios.cca.internal.CardinalComponents;
import java.util.ArrayList;

/** Stand-in for Minecraft 1.20.1's ClientWorld: only what this mod calls. */
// Plus the client's tick.
public class class_638 extends class_1937 {
    private final class_269 scoreboard = new class_269();

    /** The client's world (isClient true). */
    public class_638() {
        super(true);
    }

    /**
     * tickEntities (host hook, called by the client each tick): the clock advances, every live entity
     * ticks and then its client-ticking components do; entities removed meanwhile are dropped; then
     * block entities tick.
     */
    public void method_18116() {
        time++;
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_31481()) continue;
            entity.method_5773();
            CardinalComponents.tickClient(entity);
        }
        entities.removeIf(class_1297::method_31481);
        method_18471();
    }

    @Override
    public class_269 method_8428() { return scoreboard; }  // getScoreboard

    /** addParticle: into the client's particle manager. */
    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double vx, double vy, double vz) {
        class_310.method_1551().field_1713.method_3056(parameters, x, y, z, vx, vy, vz);
    }
}
