/*
 * Spawns the mod's particle types in the client world and checks how they look: the cry particle's
 * growth over time and the tint of each gas. `spawn` adds a particle through the client world and
 * returns the newest entry in the particle manager's list. It therefore depends on the add going
 * straight into that list.
 */
package bond.thematic.api.registries.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;

import example.Host;

import net.minecraft.class_2400;
import net.minecraft.class_3940;
import net.minecraft.class_703;

import org.junit.jupiter.api.Test;

class ThematicParticleTypesTest {
    /** The particle the client world adds for that type. */
    private static class_703 spawn(Host host, class_2400 type) {
        host.clientWorld.method_8406(type, 0, 0, 0, 0, 0, 0);
        // The last element is the particle just added, so calling `spawn` several times in a row
        // returns each new particle in turn.
        return host.client.field_1713.particles.get(host.client.field_1713.particles.size() - 1);
    }

    @Test
    void aCryParticleGrowsToTwoAndAQuarterTimesItsStartSizeAndHoldsIt() {
        Host host = TestWorld.start();
        class_3940 cry = (class_3940) spawn(host, ThematicParticleTypes.CRY);
        float start = cry.field_17867;

        host.tick(7);
        // After 7 ticks the size is 2.25 times the start size, and 2 ticks later it is unchanged,
        // so growth has stopped.
        assertEquals(start * 2.25F, cry.field_17867, 1.0E-6F);
        host.tick(2);
        assertEquals(start * 2.25F, cry.field_17867, 1.0E-6F);
    }

    @Test
    void eachGasIsTintedInTheColourItIsNamedFor() {
        Host host = TestWorld.start();
        class_703 green = spawn(host, ThematicParticleTypes.GREEN_GAS);
        class_703 purple = spawn(host, ThematicParticleTypes.PURPLE_GAS);
        class_703 blue = spawn(host, ThematicParticleTypes.BLUE_GAS);

        for (class_703 gas : new class_703[] {green, purple, blue}) {
            // Every colour channel of every gas must stay at or below 1.0.
            assertTrue(Math.max(gas.field_3861, Math.max(gas.field_3842, gas.field_3859)) <= 1.0F);
        }
        // Green must be strongest in its green channel, purple's red and blue must both exceed its
        // green, and blue must be strongest in its blue channel.
        assertTrue(green.field_3842 > green.field_3861 && green.field_3842 > green.field_3859);
        assertTrue(purple.field_3861 > purple.field_3842 && purple.field_3859 > purple.field_3842);
        assertTrue(blue.field_3859 > blue.field_3861 && blue.field_3859 > blue.field_3842);
    }
}
