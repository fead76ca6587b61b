/*
 * Checks the utility_use press with a smoke_pellet in the wearer's gadgets inventory. The press
 * throws one ThematicThrowableEntity and makes method_7904 on method_7357 true for the pellet
 * item. Within three ticks the thrown entity is gone, and field_5919 is on the creeper at 3 but
 * not on the one at 12.
 */
package bond.thematic.api.abilities.projectile.gadget;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.inventory.NBTInventory;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.Thematic;

import example.Host;

import java.util.List;

import net.minecraft.class_1548;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class GadgetTest {
    @Test
    void aSmokePelletFromTheBeltBlindsThoseAroundWhereItLands() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "nick_fury");
        // The -90 given to method_36456 sets the direction the pellet is thrown; the creepers at 3
        // and 12 lie along it.
        host.player.method_36456(-90);
        class_1548 near = TestWorld.creeper(host, 3);
        class_1548 far = TestWorld.creeper(host, 12);
        // A one-slot inventory, stored under the key gadgets, which is where the press takes the
        // pellet from.
        NBTInventory gadgets = new NBTInventory(1);
        gadgets.method_5447(0, new class_1799(TestWorld.item("smoke_pellet")));
        EntityComponents.INVENTORIES.get(host.player).setInventory("gadgets", gadgets);

        Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("utility_use")));
        assertEquals(1, TestWorld.count(host, ThematicThrowableEntity.class));
        assertTrue(host.player.method_7357().method_7904(TestWorld.item("smoke_pellet")));
        host.tick(3);

        assertTrue(near.method_6059(ThematicStatusEffects.field_5919));
        assertFalse(far.method_6059(ThematicStatusEffects.field_5919));
        assertEquals(0, TestWorld.count(host, ThematicThrowableEntity.class));
    }
}
