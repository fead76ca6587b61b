/*
 * Checks that the vertigo suit keeps the wearer's health unchanged by an explosion of power 2 at x
 * 1.5, and that the same blast hurts once the suit is taken off.
 */
package bond.thematic.api.abilities.passive.immunity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;

import example.Host;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.junit.jupiter.api.Test;

class ImmunityExplosionTest {
    @Test
    void anExplosionBesideTheWearerDoesNoHarmButHurtsWithoutTheSuit() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        float health = host.player.method_6032();

        // The blast has a null first argument and is centred 1.5 blocks along x from the origin.
        host.world.method_8437(null, 1.5, 0, 0, 2, class_1937.class_7867.field_40888);
        assertEquals(health, host.player.method_6032());

        // Emptying the chest slot removes the suit that TestWorld.wear put there, leaving nothing
        // to block the second blast.
        host.player.method_5673(class_1304.field_6174, class_1799.field_8037);
        host.world.method_8437(null, 1.5, 0, 0, 2, class_1937.class_7867.field_40888);
        assertTrue(host.player.method_6032() < health);
    }
}
