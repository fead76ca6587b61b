/*
 * Spawns an owned horse, seats the player on it, and checks that it starts with 100 health, stays
 * through five ridden ticks, and is removed on the first tick after the player gets off.
 */
package bond.thematic.mod.entity.vehicle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.mod.entity.ThematicEntities;

import example.Host;

import org.junit.jupiter.api.Test;

class OwnedHorseEntityTest {
    @Test
    void theOwnedHorseIsGoneTheTickItsRiderGetsOff() {
        Host host = TestWorld.start();
        OwnedHorseEntity horse = ThematicEntities.OWNED_HORSE_ENTITY.method_5883(host.world);
        host.world.method_8649(horse);
        host.player.method_5873(horse, true);
        assertEquals(100, horse.method_6032());

        host.tick(5);
        assertFalse(horse.method_31481());
        host.player.method_5848();
        host.tick();
        assertTrue(horse.method_31481());
    }
}
