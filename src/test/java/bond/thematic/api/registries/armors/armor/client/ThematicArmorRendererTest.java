/*
 * Checks the GeckoLib suit renderer along the path Minecraft uses for armor. It covers the texture
 * choice including shiny variants, the bones hidden by toggle abilities, and fading under
 * invisibility. render takes the client player's chest stack, gets its humanoid armor model
 * through RenderProvider and renders it into a do-nothing vertex consumer. It returns the layers
 * requested, clearing them first. The first test adds a toggle to the shared vertigo item and
 * removes it in finally, so the item's ability list is left as it was for later tests.
 */
package bond.thematic.api.registries.armors.armor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.abilities.equip.AbilityToggleBone;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import example.Host;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_572;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

class ThematicArmorRendererTest {
    /** One frame of the client player's worn suit, as Minecraft draws armor; the layers it asked for. */
    private static List<class_1921> render(Host host) {
        class_1799 stack = host.clientPlayer.method_6118(class_1304.field_6174);
        class_4597.class_4598 buffers = host.client.method_22940().method_23000();
        buffers.layers.clear();
        // The model is fetched from the current stack on every call, so a change such as the shiny
        // tag shows on the next render.
        class_572<class_1309> model = RenderProvider.of(stack).getHumanoidArmorModel(host.clientPlayer, stack, class_1304.field_6174, new class_572<>());
        // The vertex consumer overrides nothing; only the requested layers are checked, not the
        // vertices.
        model.method_2828(new class_4587(), new class_4588() { }, 0xF000F0, class_4608.field_21444, 1, 1, 1, 1);
        return buffers.layers;
    }

    @Test
    void aWornSuitIsDrawnInItsTextureShinyWhenShinyWithTheBonesItsTogglesHide() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        GeoBone body = new GeoBone(null, "armorBody");
        // The three toggle bones are children of body, and only body is listed at the top of the
        // baked model.
        GeoBone visorUp = new GeoBone(body, "visorUp"), visorDown = new GeoBone(body, "visorDown"), glider = new GeoBone(body, "glider");
        GeckoLibCache.getBakedModels().put(new class_2960("thematic", "geo/armor/vertigo.geo.json"), new BakedGeoModel(List.of(body)));
        ThematicArmor vertigo = (ThematicArmor) TestWorld.item("vertigo");
        // With the visor active, visorUp is hidden and visorDown shown; glider is hidden too while
        // body stays visible.
        AbilityToggleBone visor = new AbilityToggleBone("visor", new String[] {"visorUp"}, new String[] {"visorDown"});
        vertigo.getAbilities().add(visor);
        try {
            ThematicAbility.setActive(host.clientPlayer, "visor", 0, true);
            render(host);
            assertEquals("thematic:textures/armor/vertigo.png", render(host).get(0).texture.toString());
            assertTrue(visorUp.isHidden());
            assertFalse(visorDown.isHidden());
            assertTrue(glider.isHidden());
            assertFalse(body.isHidden());

            // The shiny tag is set on the server stack, and a tick lets the client copy pick it up
            // before rendering.
            host.player.method_6118(class_1304.field_6174).method_7948().method_10556("shiny", true);
            host.tick();
            List<class_1921> layers = render(host);
            assertEquals("thematic:textures/armor/vertigo_shiny.png", layers.get(0).texture.toString());
            // Vertigo's cape, drawn by the cape layer, is shiny too.
            assertEquals("thematic:textures/cape/vertigo_cape_shiny.png", layers.get(1).texture.toString());
        } finally {
            vertigo.getAbilities().remove(visor);
        }
    }

    @Test
    void underInvisibilityTheSuitFadesAndVanishesWhileStandingStillUnlessGhostly() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        // Invisibility for 100 ticks while moving at 0.2 along x gives a transparency of about
        // 0.222 and a translucent layer. Once the velocity is zeroed, the transparency is 0.
        host.player.method_6092(new class_1293(ThematicStatusEffects.field_5905, 100, 0));
        host.player.method_18800(0.2, 0, 0);
        host.tick();

        assertEquals(0.222F, ThematicArmorRenderer.getTransparency(host.clientPlayer), 0.001F);
        assertEquals("entity_translucent", render(host).get(0).name);
        host.player.method_18799(class_243.field_1353);
        host.tick();
        assertEquals(0.0F, ThematicArmorRenderer.getTransparency(host.clientPlayer));

        // Vision is ghostly: still, it stays half seen.
        TestWorld.wear(host, "vision");
        // Read straight after putting the suit on, with no tick in between.
        assertEquals(0.555F, ThematicArmorRenderer.getTransparency(host.clientPlayer), 0.001F);
    }
}
