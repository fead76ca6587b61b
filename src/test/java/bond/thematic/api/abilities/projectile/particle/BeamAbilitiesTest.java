/*
 * Drives held-key abilities by holding and releasing the client keybind of the worn suit's
 * ability, then ticking the server. For these abilities the cooldown works as a meter. It rises
 * while the key is held, by an amount per tick that depends on the ability, and the hold is cut at
 * a limit. From then on it falls by one per tick. Each test starts from facingX, so creepers
 * placed at positive offsets lie ahead.
 */
package bond.thematic.api.abilities.projectile.particle;

import static bond.thematic.TestWorld.facingX;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.EntityBeam;
import bond.thematic.mod.entity.living.EntityFrostBreath;

import example.Host;

import net.minecraft.class_1548;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

class BeamAbilitiesTest {
    /** Holds the client's key of the worn suit's ability down, or lets it go. */
    private static void hold(Host host, String ability, boolean down) {
        // Looks the ability up on the suit worn now, so the suit must be on before the call;
        // TestWorld.key then sets that keybind's state on the client.
        TestWorld.key(ThematicHelper.getArmor(host.player).getAbility(ability).getKeybind(), down);
    }

    @Test
    void heldHeatVisionFiresEveryTickUntilItsMeterIsFullAndCoolsDownOnceReleased() {
        Host host = facingX("captain_marvel");
        class_1548 creeper = TestWorld.creeper(host, 5);

        hold(host, "heat_vision", true);
        // The client sends the held key each tick; the server fires from the next tick on.
        host.tick(4);
        // The first tick only sends the key, so three firing ticks bring the meter to 9, its limit
        // here.
        assertEquals(9, ThematicAbility.getCooldown(host.player, "heat_vision"));
        assertTrue(creeper.method_6032() < 20);
        assertTrue(creeper.method_5809());
        // At the limit the hold stops: no beam this tick, and the meter starts to fall.
        host.tick();
        assertEquals(8, ThematicAbility.getCooldown(host.player, "heat_vision"));
        assertEquals(0, TestWorld.count(host, EntityBeam.class));

        hold(host, "heat_vision", false);
        host.tick(5);
        // Five released ticks take the meter from 8 to 3, one per tick, and the held flag is
        // clear.
        assertEquals(3, ThematicAbility.getCooldown(host.player, "heat_vision"));
        assertFalse(ThematicAbility.isHeldDown(host.player, "heat_vision"));
        // The creeper it set on fire (standing in the fire the beam lit) burns on.
        float health = creeper.method_6032();
        host.tick(20);
        assertTrue(creeper.method_6032() < health);
    }

    @Test
    void aHeldFrostBreathBreathesMistThatFreezesWhatIsInFront() {
        Host host = facingX("ant_man");
        class_1548 creeper = TestWorld.creeper(host, 4);
        // The creeper is given method_5639(5) before the breath, and afterwards method_5809 on it
        // must read false.
        creeper.method_5639(5);

        hold(host, "frost_breath", true);
        host.tick(2);
        // Two ticks after the key goes down there is exactly one mist entity; two more let it
        // reach the creeper at 4.
        assertEquals(1, TestWorld.count(host, EntityFrostBreath.class));
        host.tick(2);

        assertTrue(creeper.method_6059(ThematicStatusEffects.FREEZE));
        assertFalse(creeper.method_5809());
        assertTrue(creeper.method_6032() < 20);
        hold(host, "frost_breath", false);
    }

    @Test
    void heatVisionFiresNothingWhileSuperBreathIsHeld() {
        Host host = facingX("captain_marvel");
        class_1548 creeper = TestWorld.creeper(host, 5);

        hold(host, "super_breath", true);
        hold(host, "heat_vision", true);
        host.tick(4);
        hold(host, "super_breath", false);
        hold(host, "heat_vision", false);

        // A meter still at 0 after four held ticks shows heat vision never fired while
        // super_breath was held.
        assertEquals(0, ThematicAbility.getCooldown(host.player, "heat_vision"));
        assertFalse(creeper.method_5809());
    }

    @Test
    void aHeldDragonBeamIsCutOffAfterTenSeconds() {
        Host host = facingX("ant_man");
        hold(host, "dragon_beam", true);
        // One tick sends the key, then 200 firing ticks at one per tick bring the meter to its
        // limit of 200, ten seconds at 20 ticks a second.
        host.tick(201);
        assertEquals(200, ThematicAbility.getCooldown(host.player, "dragon_beam"));
        // At the limit the hold is cut: no beam this tick, and the meter falls.
        host.tick();
        assertEquals(199, ThematicAbility.getCooldown(host.player, "dragon_beam"));
        hold(host, "dragon_beam", false);
    }

    @Test
    void aBeamStopsAtAWallAndSparesItsShooter() {
        Host host = facingX("captain_marvel");
        class_1548 creeper = TestWorld.creeper(host, 5);
        // The block at (2, 1, 0) stands between the shooter and the creeper at 5.
        host.world.method_8652(new class_2338(2, 1, 0), class_2246.field_10340.method_9564(), 3);

        hold(host, "heat_vision", true);
        host.tick(4);

        assertEquals(20, creeper.method_6032());
        assertFalse(creeper.method_5809());
        assertEquals(20, host.player.method_6032());
        assertFalse(host.player.method_5809());
        hold(host, "heat_vision", false);
    }

    @Test
    void aHeldSuperBreathBlowsUntilItsLimitThenCoolsDownOnceReleased() {
        Host host = facingX("captain_marvel");
        class_1548 creeper = TestWorld.creeper(host, 4);

        hold(host, "super_breath", true);
        host.tick(11);
        // One tick sends the key, then ten firing ticks bring the meter to its limit of 10.
        assertEquals(10, ThematicAbility.getCooldown(host.player, "super_breath"));
        assertTrue(creeper.method_6032() < 20);
        // At the limit the hold stops: the meter falls instead of rising.
        host.tick();
        assertEquals(9, ThematicAbility.getCooldown(host.player, "super_breath"));

        hold(host, "super_breath", false);
        // Twenty released ticks are more than the 9 left, and the meter ends at 0, not below it.
        host.tick(20);
        assertEquals(0, ThematicAbility.getCooldown(host.player, "super_breath"));
    }

    @Test
    void aHeldCanaryCryLeavesTheWearersEyesAndPushesWhatIsInFront() {
        Host host = facingX("wasp");
        // The creeper is placed after this move, 4 ahead of x = 100, so finding it past 104 means
        // it was pushed along +x.
        host.player.method_5814(100, 64, -40);
        class_1548 creeper = TestWorld.creeper(host, 4);

        hold(host, "canary_cry", true);
        host.tick(5);
        hold(host, "canary_cry", false);

        assertTrue(creeper.method_23317() > 104);
    }
}
