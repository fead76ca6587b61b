/*
 * Tests press abilities that spawn thrown entities: grenade, fireball, the chain of get_over_here,
 * flashbang and throwing_knife. Each test finds the spawned entity in host.world.entities or
 * counts it with TestWorld.count. It then advances ticks and checks the creepers placed ahead
 * along +x by facingX.
 */
package bond.thematic.api.abilities.projectile.throwable;

import static bond.thematic.TestWorld.facingX;
import static bond.thematic.TestWorld.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.entity.thrown.EntityChainThrow;
import bond.thematic.mod.entity.thrown.EntityGrenade;
import bond.thematic.mod.entity.thrown.EntityThrowingKnife;

import example.Host;


import net.minecraft.class_1548;
import net.minecraft.class_1674;

import org.junit.jupiter.api.Test;

class ThrowableAbilitiesTest {
    @Test
    void aGrenadeFliesAlongTheLookFromItsThrowerAndHurtsWhereItBursts() {
        Host host = facingX("nick_fury");
        class_1548 creeper = TestWorld.creeper(host, 3);

        press("grenade");

        // Takes the first EntityGrenade in the world's list; orElseThrow fails the test if the
        // press spawned none.
        EntityGrenade grenade = (EntityGrenade) host.world.entities.stream().filter(EntityGrenade.class::isInstance).findFirst().orElseThrow();
        assertEquals(host.player, grenade.method_24921());
        // With facingX, an x velocity of 3 means the throw follows the look at speed 3.
        assertEquals(3, grenade.method_18798().field_1352, 1e-6);
        host.tick();
        assertTrue(creeper.method_6032() <= 0);
        assertEquals(20, host.player.method_6032());
        assertTrue(grenade.method_31481());
    }

    @Test
    void aFireballFliesAlongTheLookToWhatIsAhead() {
        Host host = facingX("captain_marvel");
        class_1548 creeper = TestWorld.creeper(host, 5);

        press("fireball");
        host.tick(20);

        assertTrue(creeper.method_6032() < 20);
    }

    @Test
    void aPunchedFireballExplodesOnWhatItMeetsWithItsLevelAsPower() {
        Host host = facingX("captain_marvel");
        press("fireball");
        class_1674 fireball = (class_1674) host.world.entities.stream().filter(class_1674.class::isInstance).findFirst().orElseThrow();
        // Punched at once, it flies on along the look. Its power (level 1) reaches 2 blocks: the creeper beside the one
        // it meets, not the one behind.
        class_1548 hit = TestWorld.creeper(host, 5), beside = TestWorld.creeper(host, 4.5), behind = TestWorld.creeper(host, 8);
        // beside is moved to (4.5, 0, 1), off the fireball's line, so only the blast can reach it;
        // its z velocity above 0 shows it was pushed away from that line.
        beside.method_5814(4.5, 0, 1);
        host.player.method_7324(fireball);
        host.tick(10);

        assertTrue(fireball.method_31481());
        // The creeper the fireball meets goes from 20 to 14; behind, at 8, is 3 blocks from it,
        // beyond the 2-block reach, and keeps 20.
        assertEquals(20 - 6, hit.method_6032());
        assertTrue(beside.method_6032() < 20);
        assertTrue(beside.method_18798().field_1350 > 0);
        assertEquals(20, behind.method_6032());
    }

    @Test
    void getOverHerePullsTheHookedEntityInUntilASecondPressLetsGo() {
        Host host = facingX("eddie");
        class_1548 creeper = TestWorld.creeper(host, 8);

        press("get_over_here");
        // Six ticks hook the creeper at 8 and pull it under x = 6 while the ability stays active.
        host.tick(6);
        assertTrue(ThematicAbility.isActive(host.player, "get_over_here"));
        assertTrue(creeper.method_23317() < 6);

        press("get_over_here");
        host.tick();
        assertEquals(0, TestWorld.count(host, EntityChainThrow.class));
        // x is taken a tick after the releasing press; three more ticks with no change show the
        // pull has stopped.
        double x = creeper.method_23317();
        host.tick(3);
        assertEquals(x, creeper.method_23317());
        assertFalse(ThematicAbility.isActive(host.player, "get_over_here"));
    }

    @Test
    void aBurstSparesItsThrowerAndAToggleOnCooldownStaysOff() {
        Host host = facingX("nick_fury");
        // At 1.5 the creeper is close to the thrower, and the burst must put field_5919 on the
        // creeper but not on the thrower.
        class_1548 creeper = TestWorld.creeper(host, 1.5);
        press("flashbang");
        host.tick();
        assertTrue(creeper.method_6059(ThematicStatusEffects.field_5919));
        assertFalse(host.player.method_6059(ThematicStatusEffects.field_5919));

        TestWorld.wear(host, "eddie");
        // setActive with 5 and false puts get_over_here in the state the test name calls on
        // cooldown; the press after it must leave it inactive and spawn no chain.
        ThematicAbility.setActive(host.player, "get_over_here", 5, false);
        press("get_over_here");
        assertFalse(ThematicAbility.isActive(host.player, "get_over_here"));
        assertEquals(0, TestWorld.count(host, EntityChainThrow.class));
    }

    @Test
    void aThrowingKnifeHitsWhatIsAheadAndWaitsOutItsCooldown() {
        Host host = facingX("hawkeye");
        class_1548 creeper = TestWorld.creeper(host, 3);

        press("throwing_knife");
        // Two presses with no tick between give one knife and a cooldown of 24, so the second
        // press is refused.
        press("throwing_knife");
        assertEquals(1, TestWorld.count(host, EntityThrowingKnife.class));
        assertEquals(24, ThematicAbility.getCooldown(host.player, "throwing_knife"));
        host.tick(2);
        assertTrue(creeper.method_6032() < 20);
    }
}
