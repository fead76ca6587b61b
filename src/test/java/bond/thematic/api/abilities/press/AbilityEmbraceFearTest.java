/*
 * Presses embrace_fear in the iron_man suit and follows creepers around the wearer over the next
 * ticks. The first test sends the press as a C2SAbility packet through the client handle, the
 * second through TestWorld.press. Both count ticks against a countdown that starts at 12, so the
 * mask is still on after 13 ticks and gone on the 14th.
 */
package bond.thematic.api.abilities.press;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.collections.jl.JL1;

import example.Host;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1548;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;

class AbilityEmbraceFearTest {
    @Test
    void aPressMasksAndLiftsWhatIsInRangeAndTheMaskFallsOffWhenTheFearEnds() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "iron_man");
        // The creeper at offset 5 is in reach of the press; the one at 30 is not, so its head slot
        // must stay empty.
        class_1548 near = TestWorld.creeper(host, 5), far = TestWorld.creeper(host, 30);

        Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("embrace_fear")));

        assertEquals(JL1.EMBRACE_FEAR_ITEM, near.method_6118(class_1304.field_6169).method_7909());
        assertEquals(2, near.method_6112(ThematicStatusEffects.field_5902).method_5578());
        assertTrue(near.method_6059(ThematicStatusEffects.SUFFOCATE));
        assertTrue(far.method_6118(class_1304.field_6169).method_7960());
        // Read straight after the press, before any tick, so the cooldown has not yet started to
        // fall.
        assertEquals(120, ThematicAbility.getCooldown(host.player, "embrace_fear"));
        // The countdown starts at the duration, 12, and the mask goes once it is below zero.
        host.tick(13);
        assertEquals(JL1.EMBRACE_FEAR_ITEM, near.method_6118(class_1304.field_6169).method_7909());
        host.tick();
        assertTrue(near.method_6118(class_1304.field_6169).method_7960());
    }

    @Test
    void whatTheHeadWoreUnderTheMaskIsGivenBackWhenTheFearEnds() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "iron_man");
        class_1548 near = TestWorld.creeper(host, 5);
        // The head item set here before the press must come back in place of the mask once the
        // mask falls off after 14 ticks.
        near.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8477));

        TestWorld.press("embrace_fear");
        assertEquals(JL1.EMBRACE_FEAR_ITEM, near.method_6118(class_1304.field_6169).method_7909());
        // 14 ticks take the countdown from 12 to below zero, one tick more than the 13 in the
        // first test.
        host.tick(14);
        assertEquals(class_1802.field_8477, near.method_6118(class_1304.field_6169).method_7909());
    }
}
