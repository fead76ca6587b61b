package bond.thematic.mod;

import bond.thematic.api.callbacks.ThematicPrepRenderCallback;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorModel;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_2960;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * The "base" collection. It holds no suits. On the client it makes the
 * overlay renderers that effects draw over any suit (see the effect utils).
 */
public class Base extends Collection {
    /**
     * These are null until initClient runs, so they stay null on a dedicated server.
     */
    public static EffectRenderer freezeRenderer;
    public static EffectRenderer giftRenderer;
    public static EffectRenderer glowRenderer;
    public static EffectRenderer heatVisionBeamRenderer;
    public static EffectRenderer lunarAbsorptionRenderer;

    public Base() {
        super("base");
    }

    @Override
    public void initClient() {
        super.initClient();
        // They are built here and not in the field initialisers, so the server never creates
        // GeckoLib renderers.
        freezeRenderer = new EffectRenderer("freeze");
        giftRenderer = new EffectRenderer("gift");
        glowRenderer = new EffectRenderer("glow");
        heatVisionBeamRenderer = new EffectRenderer("heat_vision_beam");
        lunarAbsorptionRenderer = new EffectRenderer("lunar_absorption");
        // The overlays follow the suit renderer: each takes the wearer, stack and slot it is given.
        List<EffectRenderer> overlays = List.of(freezeRenderer, giftRenderer, glowRenderer, heatVisionBeamRenderer, lunarAbsorptionRenderer);
        // Every overlay is prepared on every suit render, whether or not its effect is active on
        // the wearer.
        ThematicPrepRenderCallback.PREP_RENDER_CALLBACK_EVENT.register((renderer, entity, stack, slot, baseModel) ->
                overlays.forEach(overlay -> overlay.prepForRender(entity, stack, slot, baseModel)));
    }

    /**
     * An overlay model worn over a suit: thematic:geo/armor/<id>.geo.json with
     * textures/armor/<id>.png. Its slot visibility can be applied from outside.
     */
    public static class EffectRenderer extends GeoArmorRenderer<ThematicArmor> {
        public EffectRenderer(String id) {
            super(new ThematicArmorModel(class_2960.method_43902("thematic", id)));
        }

        @Override
        public void applyBoneVisibilityBySlot(class_1304 currentSlot) {
            super.applyBoneVisibilityBySlot(currentSlot);
        }
    }
}
