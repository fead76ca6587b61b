/*
 * Puts kryptonite in a slot of a scarlet_witch wearer, runs 600 ticks and checks that method_7919
 * on that same stack has risen above zero, so the very stack object handed to method_5673 is the
 * one worn down.
 */
package bond.thematic.api.abilities.passive.weakness;

import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;

import example.Host;

import net.minecraft.class_1304;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class WeaknessKryptoniteTest {
    @Test
    void heldKryptoniteNearAWeakWearerWearsDown() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "scarlet_witch");
        class_1799 kryptonite = new class_1799(TestWorld.item("kryptonite"));
        host.player.method_5673(class_1304.field_6173, kryptonite);

        // About one tick in thirty takes a point off it.
        host.tick(600);
        assertTrue(kryptonite.method_7919() > 0);
    }
}
