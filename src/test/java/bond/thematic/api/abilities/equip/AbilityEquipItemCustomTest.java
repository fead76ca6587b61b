/*
 * Tests the brick suit's boxing glove ability. A first press puts the glove in the main hand, or
 * in the inventory when the hand is taken, and marks the ability active. A second press takes only
 * the glove back, leaves anything else in the hand alone and starts a cooldown. A further press
 * during that cooldown gives no glove.
 */
package bond.thematic.api.abilities.equip;

import static bond.thematic.TestWorld.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.item.ThematicMiscItems;

import example.Host;


import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;

class AbilityEquipItemCustomTest {
    /**
     * Returns true if any stack in the player's field_7547 list is the boxing glove. It shows
     * where the glove went when it could not go to the hand.
     */
    private static boolean hasGlove(Host host) {
        return host.player.method_31548().field_7547.stream().anyMatch(stack -> stack.method_7909() == ThematicMiscItems.BOXING_GLOVE);
    }

    @Test
    void theBoxingGloveIsInHandWhileOnAndTakenBackWhenTurnedOff() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "brick");

        press("boxing_glove");
        assertEquals(ThematicMiscItems.BOXING_GLOVE, host.player.method_6047().method_7909());
        assertTrue(ThematicAbility.isActive(host.player, "boxing_glove"));
        // The newest chat message is the hint sent when the glove is handed over.
        assertEquals("Right click to use your boxing glove!", host.player.messages.get(host.player.messages.size() - 1).getString());

        // The second press turns the ability off, empties the hand and sets the cooldown to 30.
        press("boxing_glove");
        assertTrue(host.player.method_6047().method_7960());
        assertFalse(ThematicAbility.isActive(host.player, "boxing_glove"));
        assertEquals(30, ThematicAbility.getCooldown(host.player, "boxing_glove"));
        // This press comes with no tick after the cooldown started, so the hand stays empty.
        press("boxing_glove");
        assertTrue(host.player.method_6047().method_7960());
    }

    @Test
    void withTheHandTakenTheGloveGoesToTheInventoryAndOnlyTheGloveIsTakenBack() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "brick");
        // Filling the hand with field_8674 first forces the glove to go somewhere else.
        host.player.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8674));

        press("boxing_glove");
        assertEquals(class_1802.field_8674, host.player.method_6047().method_7909());
        assertTrue(hasGlove(host));

        // Turning the ability off removes the glove from the inventory but leaves the item that
        // was already in the hand.
        press("boxing_glove");
        assertFalse(hasGlove(host));
        assertEquals(class_1802.field_8674, host.player.method_6047().method_7909());
    }
}
