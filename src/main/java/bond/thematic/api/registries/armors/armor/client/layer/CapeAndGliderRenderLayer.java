/*
 * A GeckoLib layer on the worn suit that draws the cape of whatever suit the wearer has on. It
 * reads the cape from that suit, not from the animatable being rendered. It returns early for a
 * non-living wearer, while method_6128 is true (the gliding case), and when there is no suit or
 * the suit has no cape. Otherwise it asks the wearer's simulation component for a swing angle in
 * degrees, rotates the pose around X by that angle, and picks the normal or shiny cape texture
 * from the current stack.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.cape.Cape;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Quaternionf;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Draws the worn suit's cape, swung back by the wearer's cape simulation, in its shiny texture on
 * a shiny stack. While gliding the cape is folded away: the renderer shows the glider bone instead.
 */
public class CapeAndGliderRenderLayer<T extends ThematicArmor> extends GeoRenderLayer<T> {
    private final GeoArmorRenderer<T> armorRenderer;

    public CapeAndGliderRenderLayer(GeoArmorRenderer<T> renderer) {
        super(renderer);
        this.armorRenderer = renderer;
    }

    @Override
    public void render(class_4587 poseStack, T animatable, BakedGeoModel bakedModel, class_1921 renderType,
                       class_4597 bufferSource, class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        if (!(armorRenderer.getCurrentEntity() instanceof class_1309 entity) || entity.method_6128()) return;
        ThematicArmor armor = ThematicHelper.getArmor(entity);
        Cape cape = armor == null ? null : armor.getCape();
        if (cape == null) return;
        float swing = EntityComponents.SIMULATION.get(entity).simulate();
        boolean shiny = ThematicArmor.isShiny(armorRenderer.getCurrentStack());
        poseStack.method_22903();
        // Converts the swing from degrees to radians, so 30 degrees becomes about 0.524 rad. The
        // push before and pop after keep this rotation from reaching later layers.
        poseStack.method_22907(new Quaternionf().rotationX((float) Math.toRadians(swing)));
        // The shiny flag comes from the stack being rendered, so a shiny suit gets the cape's
        // shiny texture.
        bufferSource.getBuffer(class_1921.method_24294(shiny ? cape.getShinyTexture() : cape.getTexture(), true));
        poseStack.method_22909();
    }
}
