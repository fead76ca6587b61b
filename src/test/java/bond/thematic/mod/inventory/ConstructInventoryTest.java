package bond.thematic.mod.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.abilities.weapon.LanternRing;
import bond.thematic.api.registries.item.construct.ConstructItem;
import bond.thematic.mod.item.Constructs;
import bond.thematic.mod.screen.handler.ConstructScreenHandler;

import example.Host;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1263;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_747;

import org.junit.jupiter.api.Test;

class ConstructInventoryTest {
    private static class_1799 ring(Host host, int power) {
        class_1799 ring = new class_1799(new LanternRing("test_ring", new FabricItemSettings().method_7895(power)));
        host.player.method_5673(class_1304.field_6173, ring);
        return ring;
    }

    private static ConstructScreenHandler open(Host host) {
        host.player.method_17355(new class_747((syncId, inventory, player) -> new ConstructScreenHandler(syncId, inventory), class_2561.method_43470("Constructs")));
        return (ConstructScreenHandler) host.player.field_7512;
    }

    private static List<class_1792> offered(class_1263 menu) {
        List<class_1792> items = new ArrayList<>();
        for (int i = 0; i < menu.method_5439(); i++) {
            if (!menu.method_5438(i).method_7960()) items.add(menu.method_5438(i).method_7909());
        }
        return items;
    }

    @Test
    void theMenuOffersWhatTheRingPaysForAndTakingOneChargesTheRing() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "hulk");
        class_1799 ring = ring(host, 100);
        class_1263 menu = open(host).method_7611(0).field_7871;

        List<class_1792> offer = offered(menu);
        assertEquals(Constructs.constructsItems.stream().filter(c -> c.getPowerCost() < 100).count(), offer.size());
        assertTrue(offer.contains(TestWorld.item("construct_butcher_knife")));
        assertFalse(offer.contains(TestWorld.item("construct_jackhammer")));
        class_1799 bat = menu.method_5438(offer.indexOf(TestWorld.item("construct_bat")));
        assertEquals(65280, ConstructItem.getColorFromStack(bat));
        assertEquals("hulk", bat.method_7969().method_10558("type"));
        assertEquals("thematic:construct_bat", Constructs.getName(bat));

        menu.method_5434(offer.indexOf(TestWorld.item("construct_bat")), 1);

        assertEquals(36, ring.method_7919());
        assertFalse(offered(menu).contains(TestWorld.item("construct_butcher_knife")));
        assertFalse(open(host).method_7611(0).method_7680(bat));
    }

    @Test
    void withoutTheConstructAbilityOrARingTheMenuIsEmpty() {
        Host host = TestWorld.start();
        ring(host, 100);
        assertTrue(open(host).method_7611(0).field_7871.method_5442());

        TestWorld.wear(host, "hulk");
        host.player.method_5673(class_1304.field_6173, new class_1799(TestWorld.item("construct_bat")));
        assertTrue(open(host).method_7611(0).field_7871.method_5442());
    }
}
