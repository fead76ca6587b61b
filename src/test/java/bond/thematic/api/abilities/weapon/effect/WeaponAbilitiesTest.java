/*
 * Checks that weapon-bound abilities act only when the matching weapon is in the main hand, and
 * that they change nearby mobs or the held stack. Each test builds a fresh host facing along x in
 * a given suit and places creepers at set distances. It then equips a weapon through hold, presses
 * an ability by id, advances ticks and reads health, effects, glint or item cooldowns. The first
 * test shows the order matters: a press made before the mace is held stuns nothing.
 */
package bond.thematic.api.abilities.weapon.effect;

import static bond.thematic.TestWorld.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import example.Host;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1548;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class WeaponAbilitiesTest {
    /**
     * Puts a new stack of the named weapon into the main-hand slot and returns that same stack
     * instance. Tests can then read its later state, such as whether it glints.
     */
    private static class_1799 hold(Host host, String weapon) {
        class_1799 stack = new class_1799(TestWorld.item(weapon));
        host.player.method_5673(class_1304.field_6173, stack);
        return stack;
    }

    @Test
    void theMaceTwirlStunsAroundTheHolder() {
        Host host = TestWorld.facingX("brick");
        class_1548 creeper = TestWorld.creeper(host, 5);
        // With no mace held, the press must leave the creeper 5 blocks away unstunned; the same
        // press after hold stuns it.
        press("mace_twirl");
        assertFalse(creeper.method_6059(ThematicStatusEffects.STUN));

        hold(host, "nth_mace");
        press("mace_twirl");
        assertTrue(creeper.method_6059(ThematicStatusEffects.STUN));
    }

    @Test
    void theMaceOverchargeEnchantsTheMaceInUseWhileItLasts() {
        Host host = TestWorld.facingX("brick");
        class_1799 mace = hold(host, "nth_mace");
        // Use starts with the main hand before the press, so the overcharge finds a mace in use.
        host.use(class_1268.field_5808);
        press("mace_overcharge");
        // One tick lets the overcharge take hold and the mace glints; 200 further ticks outlast it
        // and the glint is gone.
        host.tick();
        assertTrue(mace.method_7942());
        host.tick(200);
        assertFalse(mace.method_7942());
    }

    @Test
    void theMaceOverchargeLeavesAMaceStillHeldAfterUse() {
        Host host = TestWorld.facingX("brick");
        class_1799 mace = hold(host, "nth_mace");
        host.use(class_1268.field_5808);
        press("mace_overcharge");
        host.tick();
        // Releasing use ends the effect early: 20 ticks after release the glint is gone, far short
        // of the 200 ticks the previous test waits.
        host.release();
        host.tick(20);
        assertFalse(mace.method_7942());
    }

    @Test
    void theTridentRushHitsWhatIsInRangeWhileItLasts() {
        Host host = TestWorld.facingX("ras_al_ghul");
        class_1548 near = TestWorld.creeper(host, 2);
        class_1548 far = TestWorld.creeper(host, 8);
        hold(host, "aquaman_trident");

        press("trident_rush");
        // After 3 ticks the creeper 2 blocks away is below full health and bleeding, while the one
        // at 8 blocks is untouched, so the rush reaches past 2 blocks but not 8.
        host.tick(3);
        assertTrue(near.method_6032() < near.method_6063());
        assertTrue(near.method_6059(ThematicStatusEffects.BLEED));
        assertEquals(far.method_6063(), far.method_6032());
    }

    @Test
    void theGunMeleeHitsAroundTheHolderAndLocksTheGun() {
        Host host = TestWorld.facingX("brick");
        class_1548 creeper = TestWorld.creeper(host, 1.5);
        class_1799 gun = hold(host, "item_gun");

        press("gun_melee");
        assertTrue(creeper.method_6032() < creeper.method_6063());
        // Besides the hit at 1.5 blocks, the gun's item must now be on the player's item cooldown
        // list.
        assertTrue(host.player.method_7357().method_7904(gun.method_7909()));
    }

    @Test
    void aGunMeleePressedAgainWhileCoolingDownHitsNothing() {
        Host host = TestWorld.facingX("brick");
        hold(host, "item_gun");
        // This first press starts the gun's cooldown before the creeper exists, so only the second
        // press could reach it; that press must leave it at full health.
        press("gun_melee");
        class_1548 creeper = TestWorld.creeper(host, 1.5);

        press("gun_melee");
        assertEquals(creeper.method_6063(), creeper.method_6032());
    }

    @Test
    void theHurricaneBowBlowsAwayWhatIsInFront() {
        Host host = TestWorld.facingX("onomatopoeia");
        class_1548 creeper = TestWorld.creeper(host, 3);
        hold(host, "thematic_bow_item");

        // The creeper is 3 blocks in front; one press must both damage and stun it.
        press("hurricane_bow");
        assertTrue(creeper.method_6032() < creeper.method_6063());
        assertTrue(creeper.method_6059(ThematicStatusEffects.STUN));
    }
}
