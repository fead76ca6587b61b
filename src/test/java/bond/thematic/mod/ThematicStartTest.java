/*
 * Checks the mod's start order and what the collections register. The collection list starts with
 * Base and holds 38 entries, and suits and alts are registered as ThematicArmor and
 * ThematicArmorAlt items. Each alt points back at its main suit, and capes, weapons and shields
 * are registered alongside. Each test calls TestWorld.start so items can be looked up by id.
 */
package bond.thematic.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.registries.item.ThematicShield;

import org.junit.jupiter.api.Test;

class ThematicStartTest {
    @Test
    void collectionsRunBeforeThematicSoEveryCollectionIsInitialized() {
        TestWorld.start();

        // Collections is declared first: it hands Thematic its collections, Base first, before
        // Thematic's own entrypoint initializes them and registers their suits.
        assertEquals("base", Thematic.getCollections().get(0).getID());
        // The count covers every collection, so adding or removing one changes it.
        assertEquals(38, Thematic.getCollections().size());
        // An item from one of the collections registered as a suit shows the collections were
        // initialized.
        assertInstanceOf(ThematicArmor.class, TestWorld.item("vertigo"));
    }

    @Test
    void collectionsRegisterTheirSuitsAltsCapesAndWeapons() {
        TestWorld.start();

        ThematicArmor thor = (ThematicArmor) TestWorld.item("thor");
        // The cape texture sits in the thematic namespace as textures/cape/thor_cape.png.
        assertEquals("thematic:textures/cape/thor_cape.png", thor.getCape().getTexture().toString());
        ThematicArmor hawkeye = (ThematicArmor) TestWorld.item("hawkeye");
        // hawkeye has 10 alts. ronin is one of them, and its main armor must be that same hawkeye
        // item.
        assertEquals(10, hawkeye.getAlts().size());
        ThematicArmorAlt ronin = (ThematicArmorAlt) TestWorld.item("ronin");
        assertEquals(hawkeye, ronin.getMainArmor());
        assertTrue(ArmorRegistry.getArmors().contains(thor));
        assertNotNull(TestWorld.item("thor_hammer"));
        // The shield is registered as a ThematicShield, not just as some item.
        assertInstanceOf(ThematicShield.class, TestWorld.item("cap_shield"));
        assertNotNull(TestWorld.item("ronin_blade"));
    }
}
