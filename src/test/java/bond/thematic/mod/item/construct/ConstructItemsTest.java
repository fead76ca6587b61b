/*
 * Gives the player one construct item at a time and checks what it does to a creeper placed 2
 * away, or to the player. Covered are the bat's slowing effect and wear, the battle axe's
 * one-in-five heavy strike, the dual sword's combo bonus, the blade's lunge and cooldown, and the
 * extinguisher wearing down only while in use.
 */
package bond.thematic.mod.item.construct;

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

class ConstructItemsTest {
    @Test
    void theBaseballBatSlowsWhatItHitsAndWearsDown() {
        Host host = TestWorld.start();
        class_1548 creeper = TestWorld.creeper(host, 2);
        host.player.method_5673(class_1304.field_6173, new class_1799(TestWorld.item("construct_bat")));

        host.player.method_7324(creeper);

        // The effect's two values read 250 and 1, and one hit adds 1 damage to the bat.
        assertEquals(250, creeper.method_6112(ThematicStatusEffects.field_5909).method_5584());
        assertEquals(1, creeper.method_6112(ThematicStatusEffects.field_5909).method_5578());
        assertEquals(1, host.player.method_6047().method_7919());
    }

    @Test
    void theBattleAxesHeavyStrikeLandsOnTopOfTheHit() {
        Host host = TestWorld.start();
        // The loop stops at the first "Heavy Strike!" message or after 200 tries; at one in five,
        // 200 misses in a row are vanishingly unlikely.
        class_1548 creeper = null;
        // The heavy strike comes on a one-in-five roll: fresh creepers are hit with a fresh axe until it does.
        for (int i = 0; i < 200 && host.player.messages.stream().noneMatch(m -> m.getString().equals("Heavy Strike!")); i++) {
            // The previous creeper is removed, so the creeper left when the loop ends is the one
            // that took the strike.
            if (creeper != null) creeper.method_31472();
            host.player.method_5673(class_1304.field_6173, new class_1799(TestWorld.item("construct_battle_axe")));
            host.tick();
            creeper = TestWorld.creeper(host, 2);
            // On the swing that strikes, the creeper loses 10 plus 4.5, so 20 - 14.5 = 5.5 health
            // is left.
            host.player.method_7324(creeper);
        }

        // 10 from the hit, and half the axe's 9 on top.
        assertEquals(20 - 10 - 4.5F, creeper.method_6032());
    }

    @Test
    void aSecondDualSwordHitWithinTheComboWindowAddsTheComboBonus() {
        Host host = TestWorld.start();
        host.player.method_5673(class_1304.field_6173, new class_1799(TestWorld.item("construct_dual_sword")));
        // Forty ticks pass before the first swing.
        host.tick(40);

        host.player.method_7324(TestWorld.creeper(host, 2));
        class_1548 second = TestWorld.creeper(host, 2);
        // This second swing at a new creeper comes within the combo window, so it counts as combo
        // 2.
        host.player.method_7324(second);

        // 17 from the hit and 4.8 for combo 2 are more than a creeper's 20.
        assertEquals(0, second.method_6032());
    }

    @Test
    void theBladeLungesOnlyAtATargetInRangeAndOnlyThenCoolsDown() {
        Host host = TestWorld.start();
        host.player.method_5673(class_1304.field_6173, new class_1799(TestWorld.item("construct_blade")));
        BladeItem blade = (BladeItem) TestWorld.item("construct_blade");

        host.use(class_1268.field_5808);
        // With no creeper near, use fails with a message and sets no cooldown.
        assertEquals("No target in range", host.player.messages.get(0).getString());
        assertFalse(host.player.method_7357().method_7904(blade));

        TestWorld.creeper(host, 5);
        host.use(class_1268.field_5808);
        assertEquals("Lunged toward target!", host.player.messages.get(1).getString());
        // With a creeper 5 away, the lunge gives the player an x motion above 0.7, and only this
        // successful use starts the cooldown.
        assertTrue(host.player.method_18798().field_1352 > 0.7);
        assertTrue(host.player.method_7357().method_7904(blade));
    }

    @Test
    void theExtinguisherSpraysWhileHeldInUseAndStopsOnRelease() {
        Host host = TestWorld.start();
        host.player.method_5673(class_1304.field_6173, new class_1799(TestWorld.item("construct_extinguisher")));

        host.use(class_1268.field_5808);
        host.tick(3);
        // After three ticks of holding use the player is still using the item, and the stack has
        // taken 1 damage per tick, 3 in all.
        assertTrue(host.player.method_6115());
        assertEquals(3, host.player.method_6047().method_7919());

        host.release();
        host.tick(3);
        assertFalse(host.player.method_6115());
        // After release, use stops and three more ticks add no damage.
        assertEquals(3, host.player.method_6047().method_7919());
    }
}
