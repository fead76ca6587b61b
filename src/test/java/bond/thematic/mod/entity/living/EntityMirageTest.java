/*
 * Spawns a mirage at the position of a player who wears the war_machine suit, with that player as
 * owner, then ticks it. It checks that the mirage shares the player's stack in one equipment slot,
 * that after two ticks it holds the player's own animator object, and that the third tick removes
 * it.
 */
package bond.thematic.mod.entity.living;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.mod.entity.ThematicEntities;

import example.Host;

import net.minecraft.class_1304;

import org.junit.jupiter.api.Test;

class EntityMirageTest {
    @Test
    void aMirageWearsItsOwnersGearTakesTheirAnimatorAndIsGoneOnItsThirdTick() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "war_machine");
        EntityMirage mirage = ThematicEntities.MIRAGE.method_5883(host.world);
        mirage.setOwner(host.player);
        mirage.method_33574(host.player.method_19538());
        host.world.method_8649(mirage);

        assertSame(host.player.method_6118(class_1304.field_6174), mirage.method_6118(class_1304.field_6174));
        // After two ticks the animator is the very same object the player holds, and the mirage is
        // still present.
        host.tick(2);
        assertSame(host.player.field_42108, mirage.overrideAnimator);
        assertFalse(mirage.method_31481());
        host.tick();
        // Only the third tick removes it, so the mirage lives exactly two ticks.
        assertTrue(mirage.method_31481());
    }
}
