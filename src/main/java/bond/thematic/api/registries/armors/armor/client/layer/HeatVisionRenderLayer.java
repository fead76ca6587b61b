/*
 * A GeckoLib layer that draws one bone of a separate beam model on a living wearer while showsBeam
 * holds; by default that is while the ability is held down. The model and texture paths come from
 * the ability's assets when they are set, otherwise from the defaults given to the constructor,
 * and both resolve in the thematic namespace. Subclasses such as HandBeamRenderLayer pass their
 * own model, bone and texture through the protected constructor and narrow when the beam shows by
 * overriding showsBeam.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Draws, on the wearer seen from outside, the beam of a held ability: the bone of the beam model,
 * with the ability's own model and texture when its assets name them.
 */
public class HeatVisionRenderLayer<T extends ThematicArmor> extends GeoRenderLayer<T> {
    protected final GeoArmorRenderer<T> armorRenderer;
    protected final String abilityId;
    private final String model;
    private final String bone;
    private final String texture;

    public HeatVisionRenderLayer(GeoArmorRenderer<T> renderer, String abilityId) {
        // By default the beam bone is named armorHead in the generic beam model.
        this(renderer, abilityId, "geo/item/beam.geo.json", "armorHead", "textures/armor/beam.png");
    }

    protected HeatVisionRenderLayer(GeoArmorRenderer<T> renderer, String abilityId, String model, String bone, String texture) {
        super(renderer);
        this.armorRenderer = renderer;
        this.abilityId = abilityId;
        this.model = model;
        this.bone = bone;
        this.texture = texture;
    }

    /** Whether the beam shows on this wearer: while its ability is held. */
    protected boolean showsBeam(class_1309 entity) {
        // Subclasses override this to add conditions, calling it through super so the held check
        // still applies.
        return ThematicAbility.isHeldDown(entity, abilityId);
    }

    @Override
    public void render(class_4587 poseStack, T animatable, BakedGeoModel bakedModel, class_1921 renderType,
                       class_4597 bufferSource, class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        if (!(armorRenderer.getCurrentEntity() instanceof class_1309 entity) || !showsBeam(entity)) return;
        ThematicAbility ability = ThematicHelper.getAbility(entity, abilityId);
        // Each path falls back on its own, so an ability whose assets name only a model still uses
        // the default texture.
        String modelPath = ability != null && ability.assets().model() != null ? ability.assets().model() : model;
        String texturePath = ability != null && ability.assets().texture() != null ? ability.assets().texture() : texture;
        // The model is looked up in GeckoLib's baked cache, so a path with no baked model draws
        // nothing.
        BakedGeoModel beamModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", modelPath));
        if (beamModel == null) return;
        class_1921 beamLayer = class_1921.method_23592(class_2960.method_43902("thematic", texturePath), true);
        // A model without the named bone draws nothing. The beam is drawn at full white with alpha
        // 1.
        beamModel.getBone(bone).ifPresent(beam -> AzureHelper.renderRecursively(poseStack, animatable, beam, beamLayer, bufferSource,
                bufferSource.getBuffer(beamLayer), true, partialTick, packedLight, packedOverlay, 1, 1, 1, 1));
    }
}
