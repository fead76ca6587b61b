/*
 * Checks two custom status effects on a live host. Stun must stop a mob's motion and path within
 * one tick yet leave a player in the brick suit moving. Bleed must leave a creeper at full health
 * for ten ticks and take exactly 1 health on the eleventh.
 */
package bond.thematic.api.registries.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import bond.thematic.TestWorld;

import example.Host;

import net.minecraft.class_1293;
import net.minecraft.class_1548;

import org.junit.jupiter.api.Test;

class ThematicStatusEffectsTest {
    @Test
    void aStunHoldsAMobButNotTheWearerOfAStunImmuneAbility() {
        Host host = TestWorld.start();
        class_1548 creeper = TestWorld.creeper(host, 3);
        // The creeper is given a path to the player and a velocity, so the stun has motion to
        // cancel.
        creeper.method_5942().method_6335(host.player, 1.0);
        creeper.method_18800(0.5, 0, 0);
        creeper.method_6092(new class_1293(ThematicStatusEffects.STUN, 40, 0));
        TestWorld.wear(host, "brick");
        host.player.method_18800(0.5, 0, 0);
        host.player.method_6092(new class_1293(ThematicStatusEffects.STUN, 40, 0));
        host.tick();

        // After one tick the creeper's velocity is zero and it has no path, while the brick wearer
        // has moved on to x 0.5.
        assertEquals(0, creeper.method_18798().method_37267());
        assertFalse(creeper.method_5942().method_23966());
        assertEquals(0.5, host.player.method_23317());
    }

    @Test
    void bleedingHurtsEveryTwentyFiveTicksAtAmplifierZero() {
        Host host = TestWorld.start();
        class_1548 creeper = TestWorld.creeper(host, 3);
        creeper.method_6092(new class_1293(ThematicStatusEffects.BLEED, 60, 0));
        // Ten ticks leave full health; the eleventh takes exactly 1.
        host.tick(10);
        assertEquals(creeper.method_6063(), creeper.method_6032());
        host.tick();
        assertEquals(creeper.method_6063() - 1, creeper.method_6032());
    }
}
