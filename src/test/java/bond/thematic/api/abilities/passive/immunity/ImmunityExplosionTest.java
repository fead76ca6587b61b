package bond.thematic.api.abilities.passive.immunity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;

import example.Host;

import org.junit.jupiter.api.Test;

class ImmunityExplosionTest {
    @Test
    void explosionDamageToTheWearerIsCancelledAndOtherDamageIsNot() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        float health = host.player.method_6032();

        assertFalse(host.player.method_5643(host.player.method_48923().method_48807(null), 5));
        assertEquals(health, host.player.method_6032());

        assertTrue(host.player.method_5643(host.player.method_48923().method_48830(), 5));
        assertEquals(health - 5, host.player.method_6032());
    }
}
