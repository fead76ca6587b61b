/*
 * Opens the construct menu by using a lantern ring, or a construct item, with or without a suit
 * worn, and checks which constructs the menu offers and what taking one does. The use helper
 * returns the player's open screen handler after a use, and offered lists the items of a menu's
 * non-empty slots in slot order. The main test goes on to equip the taken construct and hit a
 * creeper with it.
 */
package bond.thematic.mod.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.item.construct.ConstructItem;
import bond.thematic.mod.item.Constructs;
import bond.thematic.mod.screen.ConstructScreen;
import bond.thematic.mod.screen.handler.ConstructScreenHandler;

import example.Host;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1548;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class ConstructInventoryTest {
    /** Uses the stack in that hand as a player would, and returns the menu it opened. */
    private static ConstructScreenHandler use(Host host, class_1268 hand) {
        host.use(hand);
        // In the test without the ability, no menu opens and this field is null; casting null
        // succeeds, so the helper returns null.
        return (ConstructScreenHandler) host.player.field_7512;
    }

    private static List<class_1792> offered(class_1263 menu) {
        List<class_1792> items = new ArrayList<>();
        // Empty slots are skipped, so the list holds only what the menu offers.
        for (int i = 0; i < menu.method_5439(); i++) {
            if (!menu.method_5438(i).method_7960()) items.add(menu.method_5438(i).method_7909());
        }
        return items;
    }

    @Test
    void usingTheRingOffersWhatItsPowerPaysForAndTakingOneChargesIt() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "hulk");
        class_1799 ring = new class_1799(TestWorld.item("lantern_ring"));
        // Damage is set to max minus 100, so 100 durability is left; this acts as the ring's
        // power, and only constructs costing under 100 are offered.
        ring.method_7974(ring.method_7936() - 100);
        host.player.method_5673(class_1304.field_6173, ring);
        ConstructScreenHandler handler = use(host, class_1268.field_5808);
        class_1263 menu = handler.method_7611(0).field_7871;

        List<class_1792> offer = offered(menu);
        assertEquals(Constructs.constructsItems.stream().filter(c -> c.getPowerCost() < 100).count(), offer.size());
        assertTrue(offer.contains(TestWorld.item("construct_butcher_knife")));
        assertTrue(offer.contains(TestWorld.item("construct_fishing_rod")));
        assertFalse(offer.contains(TestWorld.item("construct_jackhammer")));
        class_1799 bat = menu.method_5438(offer.indexOf(TestWorld.item("construct_bat")));
        // The offered bat carries a colour and the worn suit's type in its stack data, and its
        // name resolves to its registry id.
        assertEquals(65280, ConstructItem.getColorFromStack(bat));
        assertEquals("hulk", bat.method_7969().method_10558("type"));
        assertEquals("thematic:construct_bat", Constructs.getName(bat));

        // Taking the bat charges its cost of 36 to the ring: damage goes from max-100 to max-64,
        // leaving 64 power, which is too little for the butcher knife offered before.
        class_1799 taken = menu.method_5434(offer.indexOf(TestWorld.item("construct_bat")), 1);

        assertEquals(ring.method_7936() - 100 + 36, ring.method_7919());
        assertFalse(offered(menu).contains(TestWorld.item("construct_butcher_knife")));
        // The menu slot does not accept a construct placed back into it.
        assertFalse(handler.method_7611(0).method_7680(bat));
        // The client shows the menu in its registered screen.
        assertInstanceOf(ConstructScreen.class, host.client.field_1755);

        // Held, the bat hits for its damage on top of the bare hand's 1.
        host.player.method_5673(class_1304.field_6173, taken);
        // One tick passes after the hand changes, before the attack.
        host.tick();
        class_1548 creeper = TestWorld.creeper(host, 2);
        host.player.method_7324(creeper);
        // The creeper starts at 20, so 11 left means a 9-point hit: 1 from the bare hand and 8
        // from the bat.
        assertEquals(11, creeper.method_6032());
    }

    @Test
    void withoutTheConstructAbilityTheRingOpensNothingAndOffHandItOffersNothing() {
        Host host = TestWorld.start();
        host.player.method_5673(class_1304.field_6171, new class_1799(TestWorld.item("lantern_ring")));
        // With no suit worn, using the ring opens no menu.
        assertNull(use(host, class_1268.field_5810));

        TestWorld.wear(host, "hulk");
        host.player.method_5673(class_1304.field_6173, new class_1799(TestWorld.item("construct_bat")));
        // Once a suit is worn, the same use opens the menu, but its inventory is empty.
        assertTrue(use(host, class_1268.field_5810).method_7611(0).field_7871.method_5442());
    }
}
