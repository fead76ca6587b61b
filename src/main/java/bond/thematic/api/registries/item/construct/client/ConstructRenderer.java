/*
 * Renders construct items through GeckoLib, choosing texture and tint from the color stored on the
 * stack being rendered. A color of 0 selects the willpower texture drawn in untinted white. Any
 * other color keeps the default construct texture and tints it with a slightly resaturated version
 * of that color. getTextureLocation and actuallyRender each read the stack color on their own, so
 * both must treat the sentinel the same way or texture and tint will disagree.
 */
package bond.thematic.api.registries.item.construct.client;

import bond.thematic.api.registries.item.construct.ConstructItem;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ConstructRenderer extends GeoItemRenderer<ConstructItem> {
    private static final class_2960 WILLPOWER_TEXTURE = class_2960.method_43902("thematic", "textures/item/willpower.png");
    private static final class_2960 DEFAULT_CONSTRUCT_TEXTURE = class_2960.method_43902("thematic", "textures/item/construct.png");
    /**
     * Stored color meaning no color was chosen; a stack whose stored color is exactly 0 is
     * therefore never tinted.
     */
    private static final int NO_COLOR_SENTINEL_VALUE = 0;

    public ConstructRenderer(GeoModel<ConstructItem> model) {
        super(model);
    }

    @Override
    public class_2960 getTextureLocation(ConstructItem animatable) {
        // With no current stack the default construct texture is used.
        if (this.currentItemStack != null) {
            int colorValue = ConstructItem.getColorFromStack(this.currentItemStack);
            if (colorValue == NO_COLOR_SENTINEL_VALUE) {
                return WILLPOWER_TEXTURE;
            }
        }
        return DEFAULT_CONSTRUCT_TEXTURE;
    }

    @Override
    public class_1921 getRenderType(ConstructItem animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // Uses whichever texture getTextureLocation picked, so the layer follows the willpower or
        // construct choice.
        return class_1921.method_23592(texture, true);
    }

    @Override
    public void actuallyRender(class_4587 poseStack, ConstructItem animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float baseRed, float baseGreen, float baseBlue, float baseAlpha) {
        if (this.currentItemStack != null) {
            float r, g, b;
            float alpha = 1.0f;
            int colorInt = ConstructItem.getColorFromStack(this.currentItemStack);
            boolean usesWillpowerTexture = (colorInt == NO_COLOR_SENTINEL_VALUE);

            if (usesWillpowerTexture) {
                r = 1.0f;
                g = 1.0f;
                b = 1.0f;
            }
            else {
                int[] colors = ThematicHelper.decimalToRGB(colorInt);
                r = colors[0] / 255.0f;
                g = colors[1] / 255.0f;
                b = colors[2] / 255.0f;

                // blend a little of the fully saturated color back in
                float maxChannel = Math.max(r, Math.max(g, b));
                // Each channel keeps 80% of itself and gains 20% of itself scaled so the brightest
                // channel is 1. If decimalToRGB gives 128, 64, 32, the channels 0.502, 0.251,
                // 0.125 become 0.602, 0.301, 0.150. The check skips an all-zero color, where
                // dividing by maxChannel would give NaN.
                if (maxChannel > 0.0f) {
                    r = (r * 0.8f) + (r / maxChannel * 0.2f);
                    g = (g * 0.8f) + (g / maxChannel * 0.2f);
                    b = (b * 0.8f) + (b / maxChannel * 0.2f);
                }
                // Clamping keeps each multiplier within 0 to 1 even if decimalToRGB returns
                // channels outside 0 to 255.
                r = Math.min(1.0f, Math.max(0.0f, r));
                g = Math.min(1.0f, Math.max(0.0f, g));
                b = Math.min(1.0f, Math.max(0.0f, b));
            }

            super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, r, g, b, alpha);
        } else {
            // Without a stack the caller's base tint passes through unchanged, but alpha is forced
            // to 1 here, as it is in the tinted path.
            super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, baseRed, baseGreen, baseBlue, 1.0f);
        }
    }
}
