/*
 * Exercises the suits' passive abilities through a freshly started host. Each test wears a suit,
 * places blocks, entities or input, ticks the world and checks the effect. Many tests also run
 * without the suit or ability to show the difference.
 */
package bond.thematic.api.abilities.passive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.EntityPiranha;

import example.Host;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1493;
import net.minecraft.class_1548;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2741;

import org.junit.jupiter.api.Test;

class PassiveAbilitiesTest {
    @Test
    void withClawsOutAnAirborneClimberClingsToTheWallAndFallsAgainOffIt() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        // The player is airborne at y 10, so clinging is the only thing that can stop it falling.
        host.player.method_5814(0.5, 10, 0.5);
        // The player looks along +z, so the wall is right in front of its eyes.
        class_2338 wall = new class_2338(0, 11, 1);
        host.world.method_8652(wall, class_2246.field_10340.method_9564(), 3);
        // Two ticks pass with the claws still in, and the player is not clinging to the wall.
        host.tick(2);
        assertFalse(host.player.method_5740());

        // This sends the same packet TestWorld.press would, turning the claw toggle on.
        Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("toggle_claw")));
        host.tick(2);
        assertTrue(host.player.method_5740());

        // Swapping the wall block for field_10124 leaves nothing to cling to, so one tick later
        // the player falls again.
        host.world.method_8652(wall, class_2246.field_10124.method_9564(), 3);
        host.tick();
        assertFalse(host.player.method_5740());
    }

    @Test
    void aWaterBreathingWearerKeepsItsAirUnderWaterAndGetsHaste() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        // Places a field_10382 block one block above the origin so the wearer is under water.
        host.world.method_8652(new class_2338(0, 1, 0), class_2246.field_10382.method_9564(), 3);
        host.tick(10);
        // Air holds at 300 through ten ticks under water while the suit is worn.
        assertEquals(300, host.player.method_5669());
        assertTrue(host.player.method_6059(ThematicStatusEffects.field_5917));

        // Emptying the chest slot takes the suit off. Ten more ticks then cost one air each, so
        // air goes from 300 to 290.
        host.player.method_5673(class_1304.field_6174, class_1799.field_8037);
        host.tick(10);
        assertEquals(290, host.player.method_5669());
    }

    @Test
    void anXSwingArmedHighUpHitsTheEntitiesAroundOnLanding() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "thor");
        host.player.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8477));
        // A stone block at y -1 gives the ground, whose top is at y 0, 4.5 blocks below the
        // player.
        host.world.method_8652(new class_2338(0, -1, 0), class_2246.field_10340.method_9564(), 3);
        host.player.method_5814(0.5, 4.5, 0.5);
        class_1548 creeper = TestWorld.creeper(host, 2);
        creeper.method_5814(2.5, 0, 0.5);
        // One tick with no landing leaves the creeper, 2 blocks along x from the player, at full
        // health.
        host.tick();
        assertEquals(creeper.method_6063(), creeper.method_6032());

        // A downward velocity of 4.5 covers the whole drop in one tick. The landing then takes
        // exactly 10 off the creeper.
        host.player.method_18800(0, -4.5, 0);
        host.tick();
        assertEquals(creeper.method_6063() - 10, creeper.method_6032());
    }

    @Test
    void creepersNearACreeperRepellentWearerAreTurnedAwayAndMoved() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        // TestWorld.creeper places creepers along +x whatever the yaw, so this yaw of 30 only
        // shows up in the near creeper's turn.
        host.player.method_36456(30);
        class_1548 near = TestWorld.creeper(host, 3);
        class_1548 far = TestWorld.creeper(host, 10);
        host.tick();

        // The near creeper, 3 blocks away, is turned to yaw -30, the negative of the wearer's yaw,
        // and is set moving. The creeper 10 blocks away is left still.
        assertEquals(-30, near.method_36454());
        assertTrue(near.method_18798().method_1033() > 0);
        assertEquals(0, far.method_18798().method_37267());
    }

    @Test
    void aCreeperRepellentPushesACreeperAwayFromTheWearer() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        host.player.method_5814(10.5, 0, 0.5);
        // The wearer stands at x 10.5 and the creeper at 10.5 - 3 = 7.5. A negative x velocity
        // therefore moves the creeper further from the wearer.
        class_1548 behind = TestWorld.creeper(host, -3);
        host.tick();
        assertTrue(behind.method_18798().field_1352 < 0);
    }

    @Test
    void piranhasSummonedUnderWaterWithNoEnemyAboutTargetNothing() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vision");
        // Fills a 13 by 13 area, two blocks deep, with field_10382 around the origin so piranhas
        // have water to appear in.
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) {
                for (int y = 0; y < 2; y++) host.world.method_8652(new class_2338(x, y, z), class_2246.field_10382.method_9564(), 3);
            }
        }
        // Ticks until three piranhas exist, for at most 2000 ticks, and checks every tick that no
        // piranha has a target. If 2000 ticks pass with fewer than three, the final assert fails.
        for (int i = 0; i < 2000 && TestWorld.count(host, EntityPiranha.class) < 3; i++) {
            host.tick();
            host.world.entities.stream().filter(EntityPiranha.class::isInstance).forEach(fish -> assertNull(((EntityPiranha) fish).method_5968()));
        }
        assertEquals(3, TestWorld.count(host, EntityPiranha.class));
    }

    @Test
    void mobsDropAMobFriendlyWearerAsTheirTarget() {
        Host host = TestWorld.start();
        class_1548 creeper = TestWorld.creeper(host, 3);
        // The creeper first targets the player, and a tick without the suit keeps that target.
        creeper.method_5980(host.player);
        host.tick();
        assertEquals(host.player, creeper.method_5968());

        // TestWorld.wear ticks once, and that tick is enough to clear the creeper's target.
        TestWorld.wear(host, "vertigo");
        assertNull(creeper.method_5968());
    }

    @Test
    void usingAnUntamedWolfTamesItToAnAnimalWhisperer() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "scarlet_witch");
        class_1493 wolf = class_1299.field_6055.method_5883(host.world);
        host.world.method_8649(wolf);

        // Using the untamed wolf with the suit on tames it, and method_24921 then returns the
        // wearer.
        host.useOn(wolf);
        assertTrue(wolf.method_6181());
        assertEquals(host.player, wolf.method_24921());
    }

    @Test
    void anEmptyHandedGreenThumbGrowsWheatItUses() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "scarlet_witch");
        class_2338 wheat = new class_2338(0, 0, 2);
        host.world.method_8652(wheat, class_2246.field_10293.method_9564(), 3);

        // The suit's emerald timer has put an emerald in the hand; green thumb needs it empty.
        host.player.method_5673(class_1304.field_6173, class_1799.field_8037);
        host.useOn(wheat, class_2350.field_11036);
        // A single use raises the wheat's field_12550 property to at least 2.
        assertTrue(host.world.method_8320(wheat).method_11654(class_2741.field_12550) >= 2);
    }

    @Test
    void aGreenThumbUseOnFullyGrownWheatIsPassedOn() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "scarlet_witch");
        class_2338 wheat = new class_2338(0, 0, 2);
        // field_12550 is set to 7 here, the fully grown case named in the test.
        host.world.method_8652(wheat, class_2246.field_10293.method_9564().method_11657(class_2741.field_12550, 7), 3);

        host.player.method_5673(class_1304.field_6173, class_1799.field_8037);
        // With nothing to grow, the use returns class_1269.field_5811, which the test name calls
        // passed on.
        assertEquals(class_1269.field_5811, host.useOn(wheat, class_2350.field_11036));
    }

    @Test
    void breakingStoneWithYearnForTheMinesOnTurnsTheMinerToTheNearestOre() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        TestWorld.press("yearn_for_the_mines");
        host.player.method_5814(0.5, 0, 0.5);
        // The stone and the field_10442 ore lie along +x from the player, at x 2 and x 4.
        class_2338 stone = new class_2338(2, 1, 0);
        host.world.method_8652(stone, class_2246.field_10340.method_9564(), 3);
        host.world.method_8652(new class_2338(4, 1, 0), class_2246.field_10442.method_9564(), 3);

        assertTrue(host.breakBlock(stone));
        // A yaw of -90 is the one TestWorld.facingX uses to look along +x, which is toward the
        // ore.
        assertEquals(-90, host.player.method_36454(), 0.01);
    }

    @Test
    void yearnForTheMinesCoolsDownByTheRarityOfTheOreFound() {
        // The expected values are the ore's pair index times 1800: coal at index 0 gives 0, and
        // diamond at index 5 gives 9000.
        assertEquals(0, cooldownAfterFinding(class_2246.field_10418));  // coal, first in the ore list
        assertEquals(5 * 1800, cooldownAfterFinding(class_2246.field_10442));  // diamond, in the sixth pair
    }

    /** The cooldown after a miner with yearn_for_the_mines on breaks stone two blocks from that ore. */
    private static int cooldownAfterFinding(class_2248 ore) {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        TestWorld.press("yearn_for_the_mines");
        class_2338 stone = new class_2338(2, 1, 0);
        host.world.method_8652(stone, class_2246.field_10340.method_9564(), 3);
        host.world.method_8652(new class_2338(4, 1, 0), ore.method_9564(), 3);
        // The result of the break is not checked here; only the cooldown it leaves behind is
        // returned.
        host.breakBlock(stone);
        return ThematicAbility.getCooldown(host.player, "yearn_for_the_mines");
    }

    @Test
    void aLivingFurnaceSmeltsWhatItCarriesButNotCobblestone() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vision");
        // Four field_20412, the cobblestone of the test name, go in with two field_8567 to be
        // smelted.
        host.player.method_7270(new class_1799(class_1802.field_20412, 4));
        host.player.method_7270(new class_1799(class_1802.field_8567, 2));

        host.tick();
        assertTrue(host.player.method_31548().method_7379(new class_1799(class_1802.field_8512)));
        assertTrue(host.player.method_31548().method_7379(new class_1799(class_1802.field_20412)));
        // After one tick the inventory holds field_8512 and still holds the cobblestone, and
        // field_7495 reads 1.
        assertEquals(1, host.player.field_7495);
    }

    @Test
    void jumpingInTheAirGlidesOnlyInASuitWithGliding() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        host.player.method_5814(0, 20, 0);
        host.clientPlayer.field_6282 = true;
        // With vertigo, holding jump for two ticks at y 20 does not start gliding.
        host.tick(2);
        assertFalse(host.player.method_6128());

        TestWorld.wear(host, "vision");
        // Letting jump go for a tick and pressing it again gives the new suit a press that starts
        // after the suit change.
        host.clientPlayer.field_6282 = false;
        host.tick();
        host.clientPlayer.field_6282 = true;
        host.tick(2);
        assertTrue(host.player.method_6128());
    }

    @Test
    void sneakingFiveTimesOnTheClientByAVillagerMakesABabyVillager() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "scarlet_witch");
        class_1646 villager = class_1299.field_6077.method_5883(host.world);
        villager.method_5814(2, 0, 0);
        host.world.method_8649(villager);

        for (int i = 0; i < 5; i++) {
            // Alternates sneak on and off across five ticks: on, off, on, off, on, so sneak goes
            // down three times.
            host.clientPlayer.method_5660(i % 2 == 0);
            host.tick();
        }
        assertEquals(1, TestWorld.count(host, class_1646.class));
        host.tick();
        // No villager exists after the five ticks, and the baby appears one tick later, making 2.
        assertEquals(2, TestWorld.count(host, class_1646.class));
    }
}
