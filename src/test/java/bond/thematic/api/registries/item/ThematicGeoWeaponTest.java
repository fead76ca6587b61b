/*
 * Checks that a held GeckoLib weapon picks its animation during the client's item render pass.
 * Each test starts a world with TestWorld, puts a weapon in the server player's hand and ticks.
 * `render` then draws the client player's held stack and reads the named controller's current raw
 * animation from the item's animatable cache. A mace ability pressed by its key ends in the mace
 * twirl, and a trident with no rush data leaves its controller with no animation.
 */
package bond.thematic.api.registries.item;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.armors.ability.animations.WeaponAnimations;

import example.Host;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4608;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animation.RawAnimation;

class ThematicGeoWeaponTest {
    /** Draws the client player's held weapon and returns what its controller plays. */
    private static RawAnimation render(Host host, String weapon, String controller) {
        // Puts an empty baked model under the weapon's geo path so the draw has a model to use;
        // the path is built from the weapon name, so nth_mace gives
        // thematic:geo/item/nth_mace.geo.json.
        GeckoLibCache.getBakedModels().put(new class_2960("thematic", "geo/item/" + weapon + ".geo.json"), new BakedGeoModel(List.of()));
        class_1799 stack = host.clientPlayer.method_6047();
        // The controller is read only after this draw, because the test expects the animation to
        // be chosen during the render pass.
        RenderProvider.of(stack).getCustomRenderer().method_3166(stack, null, new class_4587(), host.client.method_22940().method_23000(), 0xF000F0, class_4608.field_21444);
        // The manager is looked up by the GeoItem id of the same stack that was drawn, and the
        // controller name must match the registered name exactly, for example "Mace" or "Attack".
        return ((ThematicGeoWeapon) stack.method_7909()).getAnimatableInstanceCache().getManagerForId(GeoItem.getId(stack))
                .getAnimationControllers().get(controller).getCurrentRawAnimation();
    }

    @Test
    void aMaceTwirlPressedWithItsKeyPlaysInTheHeldMacesRenderPass() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "brick");
        host.player.method_5673(class_1304.field_6173, new class_1799(TestWorld.item("nth_mace")));

        // Brick's second ability, mace_twirl, is on F.
        TestWorld.key("key.thematic.ability_1", true);
        host.tick(2);
        TestWorld.key("key.thematic.ability_1", false);

        // assertSame requires the controller to hold the WeaponAnimations constant itself, not an
        // equal copy.
        assertSame(WeaponAnimations.MACE_TWIRL, render(host, "nth_mace", "Mace"));
    }

    @Test
    void aHeldTridentWithoutRushDataIsDrawnStill() {
        Host host = TestWorld.start();
        host.player.method_5673(class_1304.field_6173, new class_1799(TestWorld.item("aquaman_trident")));
        host.tick();

        // A null current animation on the Attack controller is what "drawn still" means here.
        assertNull(render(host, "aquaman_trident", "Attack"));
    }
}
