/*
 * Tests status abilities of suits worn while the player faces +x. Deadly aim turns the player to
 * the creeper it saw, blood magic hurts only the creeper looked at, and double arrow adds a second
 * arrow to a bow shot.
 */
package bond.thematic.api.abilities.passive.status;

import static bond.thematic.TestWorld.facingX;
import static bond.thematic.TestWorld.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.data.EntityComponents;

import example.Host;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1548;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;

import org.junit.jupiter.api.Test;

class StatusAbilitiesTest {
    /**
     * Writes the client player's target component into a fresh tag and reads its RequiresTarget
     * flag from that tag.
     */
    private static boolean requiresTarget(Host host) {
        class_2487 tag = new class_2487();
        EntityComponents.TARGET.get(host.clientPlayer).writeToNbt(tag);
        return tag.method_10577("RequiresTarget");
    }

    @Test
    void deadlyAimTurnsThePlayerToTheMobItLookedAtAndOnlyItsSuitRequiresATarget() {
        Host host = facingX("black_widow");
        class_1548 creeper = TestWorld.creeper(host, 6);
        host.tick();
        assertTrue(requiresTarget(host));
        // The player turns away to yaw 0 before the press, so the ability has to turn it back to
        // -90 to face the creeper.
        host.player.method_36456(0);

        press("deadly_aim");
        host.tick();

        assertEquals(-90, host.player.method_36454(), 0.01);
        // Changing suits clears the flag, and the tick inside TestWorld.wear carries that change
        // to the client.
        TestWorld.wear(host, "vertigo");
        assertFalse(requiresTarget(host));
    }

    @Test
    void bloodMagicDrainsTheMobLookedAtWhenPressed() {
        Host host = facingX("falcon");
        // One creeper is 4 blocks ahead along +x and one is 4 blocks behind. Only the one ahead is
        // looked at.
        class_1548 ahead = TestWorld.creeper(host, 4), behind = TestWorld.creeper(host, -4);

        press("blood_magic");
        host.tick();

        assertTrue(ahead.method_6032() < 20);
        assertEquals(20, behind.method_6032());
    }

    @Test
    void aBowShotWithDoubleArrowActiveShootsTwoArrows() {
        Host host = facingX("black_widow");
        host.player.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8102));
        host.player.method_31548().method_7394(new class_1799(class_1802.field_8107, 2));
        // Each shot starts the bow, draws for 10 ticks and releases. Double arrow is pressed only
        // during the second draw, so the two shots make 1 + 2 = 3 arrows.
        for (int shot = 0; shot < 2; shot++) {
            host.use(class_1268.field_5808);
            host.tick(10);
            if (shot == 1) press("double_arrow");
            host.release();
        }

        assertEquals(3, TestWorld.count(host, class_1667.class));
        // The two arrows fly on together rather than hitting each other.
        host.tick();
        // Every arrow still has a positive x velocity after a tick, so none has been knocked back
        // toward the shooter.
        assertTrue(host.world.entities.stream().filter(class_1667.class::isInstance).allMatch(arrow -> arrow.method_18798().field_1352 > 0));
    }
}
