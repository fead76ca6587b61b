/*
 * Checks the first-person HUD drawing of Captain Marvel's beam effects. Each test puts a one-bone
 * baked model into GeckoLib's cache under the effect's geo path, drives the ability keybind
 * through TestWorld.key and ticks. hud then shows which render layers one HUD frame requested. It
 * clears the recorded layers of the shared buffer, fires the HUD render callback once and returns
 * the list, so each call sees only that frame.
 */
package bond.thematic.api.registries.armors.ability.effect.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;

import example.Host;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4597;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

class HeatVisionUtilTest {
    /** One HUD frame; the layers the effects asked for. */
    private static List<class_1921> hud(Host host) {
        class_4597.class_4598 buffers = host.client.method_22940().method_23001();
        // The buffer is shared between frames; without this, layers from an earlier frame would be
        // counted in a later check.
        buffers.layers.clear();
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), 0);
        return buffers.layers;
    }

    @Test
    void whileHeatVisionIsHeldItsBeamIsDrawnInFirstPerson() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "captain_marvel");
        // Drawing the beam needs a model at this path with a bone named armorHead; the test
        // supplies one directly in the cache.
        GeckoLibCache.getBakedModels().put(new class_2960("thematic", "geo/item/beam.geo.json"), new BakedGeoModel(List.of(new GeoBone(null, "armorHead"))));

        // Captain Marvel's heat vision is on C.
        TestWorld.key("key.thematic.ability_4", true);
        host.tick();
        assertEquals("thematic:textures/armor/beam.png", hud(host).get(0).texture.toString());

        // Releasing the key and ticking ends the beam: the next frame requests no layers.
        TestWorld.key("key.thematic.ability_4", false);
        host.tick();
        assertTrue(hud(host).isEmpty());
    }

    @Test
    void theUnleashedBeamIsDrawnInFirstPersonFromTenTicksOnInTheCorpsTexture() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "captain_marvel");
        GeckoLibCache.getBakedModels().put(new class_2960("thematic", "geo/armor/unleash.geo.json"), new BakedGeoModel(List.of(new GeoBone(null, "beam"))));

        // Captain Marvel's power unleash is on V; her power charge is of the yellow corps.
        TestWorld.key("key.thematic.ability_3", true);
        host.tick();
        TestWorld.key("key.thematic.ability_3", false);
        // Right after the press and release the frame is still empty. After 20 more ticks, past
        // the tenth, the beam is drawn with the yellow texture.
        assertTrue(hud(host).isEmpty());

        host.tick(20);
        assertEquals("thematic:textures/armor/yellow.png", hud(host).get(0).texture.toString());
    }
}
