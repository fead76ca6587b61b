/*
 * Checks that when the client player's right arm is drawn in first person, the worn vertigo suit
 * is drawn over it from its hand model. The baked model placed in GeckoLib's cache has one arm
 * bone and one body bone. After the draw, the first recorded layer must use the hand texture, and
 * only the arm bone may stay visible.
 */
package bond.thematic.api.registries.armors.armor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;

import example.Host;

import java.util.List;

import net.minecraft.class_1007;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

class ThematicArmorHandRendererTest {
    @Test
    void inFirstPersonTheWornSuitIsDrawnOverTheArmWithItsHandModelShowingOnlyTheArms() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        GeoBone arm = new GeoBone(null, "armorRightArm"), body = new GeoBone(null, "armorBody");
        GeckoLibCache.getBakedModels().put(new class_2960("thematic", "geo/hand/vertigo.geo.json"), new BakedGeoModel(List.of(arm, body)));
        class_4597.class_4598 buffers = host.client.method_22940().method_23000();
        // Cleared so that the first layer read afterwards comes from this draw alone.
        buffers.layers.clear();

        ((class_1007) host.client.method_1561().method_3953(host.clientPlayer)).method_4220(new class_4587(), buffers, 0xF000F0, host.clientPlayer);

        assertEquals("thematic:textures/hand/vertigo.png", buffers.layers.get(0).texture.toString());
        // The arm bone is shown and the body bone hidden, so the hand model draws only the arm.
        assertFalse(arm.isHidden());
        assertTrue(body.isHidden());
    }
}
