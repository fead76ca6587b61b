/*
 * Exercises two item-giving presses of the ras_al_ghul suit: journal, sent as a C2SAbility packet,
 * and give_item_permanent, pressed through TestWorld. The second test walks the permanent item
 * through its cycle. The first press gives it and sets a cooldown of 35. A second press with the
 * cooldown cleared gives nothing more and sets no cooldown. After the field_6174 slot is emptied,
 * one tick leaves the inventory empty.
 */
package bond.thematic.api.abilities.press;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import example.Host;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;

class AbilityGiveItemTest {
    @Test
    void theJournalPressPutsAWritableBookInTheInventory() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "ras_al_ghul");

        Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("journal")));

        // The writable book must be found in the inventory straight after the press, with no tick
        // between.
        assertTrue(host.player.method_31548().method_7379(new class_1799(class_1802.field_8674)));
        assertEquals(120, ThematicAbility.getCooldown(host.player, "journal"));
    }

    @Test
    void aPermanentItemIsGivenOnceAndTakenFromAWearerWithoutTheAbility() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "ras_al_ghul");
        ThematicAbility ability = ThematicHelper.getArmor(host.player).getAbility("give_item_permanent");

        TestWorld.press("give_item_permanent");
        class_1799 given = host.player.method_6047();
        assertFalse(given.method_7960());
        assertTrue(given.method_7964().getString().startsWith("Player's "));
        assertEquals(35, ability.getCooldown(host.player));
        // Clearing the cooldown rules it out as the reason the second press gives nothing, and the
        // 0 read afterwards shows that press set no new cooldown.
        ability.setCooldown(host.player, 0);
        TestWorld.press("give_item_permanent");
        assertEquals(0, ability.getCooldown(host.player));
        // The use call returns class_1269.field_5811, and a tick later assertSame shows the very
        // same stack object still in that slot.
        assertEquals(class_1269.field_5811, host.use(class_1268.field_5808));
        host.tick();
        assertSame(given, host.player.method_6047());

        // Emptying this slot is what leaves the wearer without the ability, and the next tick must
        // take the given item back.
        host.player.method_5673(class_1304.field_6174, class_1799.field_8037);
        host.tick();
        assertTrue(host.player.method_31548().method_5442());
    }
}
