/*
 * A GeckoLib layer that, while the wearer's given ability is active, renders the baked suit model
 * a second time. This copy uses a scrolling render type built from the suit's own texture and is
 * tinted to half brightness. The ability id is passed in, so one class can serve any ability that
 * should show this aura.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * While the fear ability is active, draws the suit a second time as a swirling aura of its own
 * texture.
 */
public class FearEffectRenderLayer<T extends ThematicArmor> extends GeoRenderLayer<T> {
    private final GeoArmorRenderer<T> armorRenderer;
    private final String abilityId;

    public FearEffectRenderLayer(GeoArmorRenderer<T> renderer, String abilityId) {
        super(renderer);
        this.armorRenderer = renderer;
        this.abilityId = abilityId;
    }

    @Override
    public void render(class_4587 poseStack, T animatable, BakedGeoModel bakedModel, class_1921 renderType,
                       class_4597 bufferSource, class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        if (!(armorRenderer.getCurrentEntity() instanceof class_1309 entity) || !ThematicAbility.isActive(entity, abilityId)) return;
        // The swirl scrolls with time, as Minecraft's charged creeper aura does.
        float offset = entity.field_6012 + partialTick;
        // The UV scroll moves 0.01 per tick on both axes. For example, at age 250 with partialTick
        // 0.5 the offset is 250.5, giving 2.505 on each axis.
        class_1921 aura = class_1921.method_23018(armorRenderer.getTextureLocation(animatable), offset * 0.01F, offset * 0.01F);
        // The colour of 0.5, 0.5, 0.5 with alpha 1 dims the copy to half brightness so the suit
        // underneath still shows through.
        renderer.reRender(bakedModel, poseStack, bufferSource, animatable, aura, bufferSource.getBuffer(aura), partialTick,
                packedLight, packedOverlay, 0.5F, 0.5F, 0.5F, 1.0F);
    }
}
