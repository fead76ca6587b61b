/*
 * Presses one-shot abilities of several suits through TestWorld.press and checks what they do to
 * creepers, to the wearer and to cooldowns. Each test starts a fresh host, puts on a suit, places
 * creepers by offset and presses, then advances the server with host.tick. Cooldowns are read back
 * by ability name and fall by one per tick. The abilities with wall-clock delays (thunder_clap,
 * ground_pound_no_jump, feral_lunge) are checked by sleeping past the delay, then showing nothing
 * lands until the next tick.
 */
package bond.thematic.api.abilities.press;

import static bond.thematic.TestWorld.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import example.Host;


import net.minecraft.class_1297;
import net.minecraft.class_1548;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class PressAbilitiesTest {
    /** A creeper on the ground in front of the player (along +z, where it looks). */
    private static class_1548 creeperAhead(Host host, double distance) {
        // Spawned at offset 0, then moved to keep the player's x and y and sit distance blocks
        // further along z.
        class_1548 creeper = TestWorld.creeper(host, 0);
        creeper.method_5814(host.player.method_23317(), host.player.method_23318(), host.player.method_23321() + distance);
        return creeper;
    }

    @Test
    void whirlwindHitsEveryLivingEntityInItsRadiusButNotTheUser() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "thor");
        // The creepers at 2 and -2 lie inside the radius on either side; the one at 10 is outside
        // it and must keep its starting 20.
        class_1548 east = TestWorld.creeper(host, 2), west = TestWorld.creeper(host, -2), far = TestWorld.creeper(host, 10);

        press("whirlwind");
        host.tick(2);

        // Both creepers in the radius go from 20 to 14, and the wearer must still be at its own
        // maximum from method_6063.
        assertEquals(14, east.method_6032());
        assertEquals(14, west.method_6032());
        assertTrue(west.method_6059(ThematicStatusEffects.field_5911));
        assertEquals(20, far.method_6032());
        assertEquals(host.player.method_6063(), host.player.method_6032());
    }

    @Test
    void battleChargeDashesForwardAndHitsWhatIsInItsPath() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "captain_america");
        host.tick();  // the player lands on its second tick, once gravity has pulled it down
        // ahead is on the charge's path along +z; aside, placed by offset rather than along z, is
        // off it and keeps 20.
        class_1548 ahead = creeperAhead(host, 3), aside = TestWorld.creeper(host, 3);
        // Captured after the landing tick, so the expected velocity after the press is this plus
        // (0, 0.15, 6).
        class_243 velocity = host.player.method_18798();

        press("battle_charge");

        assertEquals(velocity.method_1031(0, 0.15f, 6), host.player.method_18798());
        assertTrue(ahead.method_6032() <= 0);
        assertEquals(6.5 + 0.4, ahead.method_18798().field_1350, 1.0E-6);  // the charge's push and the hit's knockback
        assertEquals(20, aside.method_6032());
        assertEquals(14, ThematicAbility.getCooldown(host.player, "battle_charge"));
    }

    @Test
    void evadesResistanceTakesAWholeExplosionUntilItRunsOut() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "captain_america");
        press("evade");
        // The blast right after the press leaves 20 untouched; after 40 ticks the resistance has
        // run out and the same blast lowers it.
        explodeBeside(host.player);
        assertEquals(20, host.player.method_6032());

        host.tick(40);
        explodeBeside(host.player);
        assertTrue(host.player.method_6032() < 20);
    }

    private static void explodeBeside(class_1297 entity) {
        // Sets off the blast one block along +x from the entity at its own height, with null as
        // the source entity.
        entity.method_37908().method_8437(null, entity.method_23317() + 1, entity.method_23318(), entity.method_23321(), 2, class_1937.class_7867.field_40888);
    }

    @Test
    void aFallOfElevenBlocksHurtsEightButNotAGroundPoundWearer() {
        Host host = TestWorld.start();
        // From y = 11, 40 ticks is enough to land; without the suit the fall costs 8, leaving 12.
        host.player.method_5814(0.5, 11, 0.5);
        host.tick(40);
        assertTrue(host.player.method_24828());
        assertEquals(20 - 8, host.player.method_6032());

        // The same drop in the thor suit starts from whatever the first fall left, and must end at
        // y = 0 with that value unchanged.
        TestWorld.wear(host, "thor");
        float health = host.player.method_6032();
        host.player.method_5814(0.5, 11, 0.5);
        host.tick(40);
        assertEquals(0, host.player.method_23318());
        assertEquals(health, host.player.method_6032());
    }

    @Test
    void thunderClapsDelayedHitLandsOnAServerTick() throws InterruptedException {
        Host host = TestWorld.start();
        TestWorld.wear(host, "thor");
        class_1548 ahead = creeperAhead(host, 3);

        press("thunder_clap");
        Thread.sleep(1250);  // the 750 ms delay, in wall-clock time as the ability counts it, with no tick
        // Still 20 after the sleep: the delay has passed, but the hit waits for the next server
        // tick.
        assertEquals(20, ahead.method_6032());
        host.tick();
        assertTrue(ahead.method_6032() < 20);
    }

    @Test
    void aGroundPoundWithoutAJumpHitsOnAServerTick() throws InterruptedException {
        Host host = TestWorld.start();
        TestWorld.wear(host, "thor");
        // One tick first, so the player has landed before the press, as in the battle charge test.
        host.tick();
        class_1548 ahead = creeperAhead(host, 3);

        press("ground_pound_no_jump");
        Thread.sleep(2500);  // the 2 s delay
        assertEquals(20, ahead.method_6032());
        host.tick();
        assertTrue(ahead.method_6032() < 20);
    }

    @Test
    void aFeralLungeLeapsAndHitsOnServerTicks() throws InterruptedException {
        Host host = TestWorld.start();
        TestWorld.wear(host, "black_widow");
        host.clientPlayer.method_5728(true);
        host.tick(2);
        class_1548 ahead = creeperAhead(host, 3);
        class_243 velocity = host.player.method_18798();

        press("feral_lunge");
        Thread.sleep(500);  // the 0 and 175 ms delays
        // After both delays the velocity still equals the one captured before the press and the
        // creeper keeps 20, so both the leap and the hit wait for a tick.
        assertEquals(velocity, host.player.method_18798());
        assertEquals(20, ahead.method_6032());
        host.tick();
        assertTrue(ahead.method_6032() < 20);
    }

    @Test
    void aPressWhileOnCooldownDoesNothing() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "captain_america");
        host.tick();
        press("battle_charge");
        // Resetting velocity to class_243.field_1353 after the first charge means any change seen
        // after the second press would have to come from that press.
        host.player.method_18799(class_243.field_1353);
        class_1548 ahead = creeperAhead(host, 3);

        press("battle_charge");

        assertEquals(class_243.field_1353, host.player.method_18798());
        assertEquals(20, ahead.method_6032());
        // Still 14, since no tick has passed: the refused press neither restarts nor adds to the
        // cooldown.
        assertEquals(14, ThematicAbility.getCooldown(host.player, "battle_charge"));
    }

    @Test
    void secondWindIsActiveForItsDurationThenItsCooldownRuns() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "captain_america");

        press("second_wind");
        // Twelve ticks in, the ability is still active; the thirteenth ends it and starts a
        // cooldown of 35, which five more ticks bring to 30.
        host.tick(12);
        assertTrue(ThematicAbility.isActive(host.player, "second_wind"));

        host.tick();
        assertFalse(ThematicAbility.isActive(host.player, "second_wind"));
        assertEquals(35, ThematicAbility.getCooldown(host.player, "second_wind"));
        host.tick(5);
        assertEquals(30, ThematicAbility.getCooldown(host.player, "second_wind"));
    }

    @Test
    void furyAndGuardModesActOnlyWhileActive() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "black_widow");
        class_1548 creeper = TestWorld.creeper(host, 2);

        // Mangle: the user gets DEADLY, and what the user hits while it is active is slowed.
        press("mangle");
        assertTrue(host.player.method_6059(ThematicStatusEffects.DEADLY));
        host.player.method_7324(creeper);
        assertTrue(creeper.method_6059(ThematicStatusEffects.field_5909));

        // Bracelet reflect turns hits back on the attacker for its duration, then cools down.
        TestWorld.wear(host, "captain_america");
        class_1548 attacker = TestWorld.creeper(host, -2);
        press("bracelet_reflect");
        // A hit of 5 from the attacker leaves the wearer at its maximum and takes the attacker
        // from 20 to 15, so all 5 is turned back.
        host.player.method_5643(host.player.method_48923().method_48811(attacker, attacker), 5);
        assertEquals(host.player.method_6063(), host.player.method_6032());
        assertEquals(15, attacker.method_6032());
        // After 8 ticks the reflect has ended, and the second press falls in its cooldown, which
        // reads 30. The next hit of 5 is therefore taken by the wearer.
        host.tick(8);
        press("bracelet_reflect");
        assertEquals(30, ThematicAbility.getCooldown(host.player, "bracelet_reflect"));
        host.player.method_5643(host.player.method_48923().method_48811(attacker, attacker), 5);
        assertEquals(host.player.method_6063() - 5, host.player.method_6032());
    }

    @Test
    void dodgeDashesForwardByItsRangeAndEvadeCannotBeSpammed() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "captain_america");
        host.tick();
        host.player.method_18799(class_243.field_1353);

        press("dodge");
        // Starting from zero velocity, the dodge gives exactly (0, 0.15, 6): 6 along +z is its
        // range.
        assertEquals(new class_243(0, 0.15f, 6), host.player.method_18798());
        assertEquals(14, ThematicAbility.getCooldown(host.player, "dodge"));

        host.player.method_18799(class_243.field_1353);
        press("evade");
        press("evade");
        assertEquals(-7, host.player.method_18798().field_1350, 1e-9);
        assertEquals(14, ThematicAbility.getCooldown(host.player, "evade"));
    }

    /** The player walks along +x at half a block a tick for that many ticks. */
    private static void walk(Host host, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Keeps the current y velocity, so falling and landing still act while x is forced to
            // 0.5 every tick.
            host.player.method_18800(0.5, host.player.method_18798().field_1351, 0);
            host.tick();
        }
    }

    @Test
    void quantumTunnelingWalksThroughAWallButKeepsTheFloorUntilBedrock() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "iron_man");
        // Two-block-high columns at x = 2 and x = 5, so the player cannot simply climb either one.
        for (int y = 0; y < 2; y++) {
            host.world.method_8652(new class_2338(2, y, 0), class_2246.field_10340.method_9564(), 3);
            host.world.method_8652(new class_2338(5, y, 0), class_2246.field_9987.method_9564(), 3);
        }

        walk(host, 6);
        // Six walks of 0.5 would reach x = 3, but the first column stops the player at 1.7, which
        // is 0.3 short of x = 2.
        assertEquals(2 - 0.3, host.player.method_23317(), 1e-6);
        assertTrue(host.player.field_5976);

        press("quantum_tunneling");
        // With the ability on, five walks carry the player past x = 3, into the first column,
        // while it stays at y = 0 on the ground.
        walk(host, 5);
        assertTrue(host.player.method_23317() - 0.3 > 3);
        assertEquals(0, host.player.method_23318());
        assertTrue(host.player.method_24828());

        // Three more walks end 0.3 short of the column at x = 5, which it does not pass, and by
        // then the ability is no longer active.
        walk(host, 3);
        assertEquals(5 - 0.3, host.player.method_23317(), 1e-6);
        assertFalse(ThematicAbility.isActive(host.player, "quantum_tunneling"));
    }
}
