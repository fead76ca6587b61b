/** Stand-in for GeckoLib 4's GeoRenderer: only what this mod calls. */
package software.bernie.geckolib.renderer;

import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * A GeckoLib renderer: runs the render passes in GeckoLib's order (pre-render, actual render,
 * layers). No vertices are drawn; the passes keep the state they set (bones, animations).
 */
public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    T getAnimatable();

    /** The id of the animatable instance being rendered. */
    long getInstanceId(T animatable);

    List<GeoRenderLayer<T>> getRenderLayers();

    default class_2960 getTextureLocation(T animatable) {
        return getGeoModel().getTextureResource(animatable);
    }

    default class_1921 getRenderType(T animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        return getGeoModel().getRenderType(animatable, texture);
    }

    /** Renders the animatable's baked model; nothing happens while no model is loaded for it. */
    default void defaultRender(class_4587 poseStack, T animatable, class_4597 bufferSource, @Nullable class_1921 renderType,
                               @Nullable class_4588 buffer, float yaw, float partialTick, int packedLight) {
        BakedGeoModel model = getGeoModel().getBakedModel(getGeoModel().getModelResource(animatable));
        if (model == null) {
            return;
        }
        if (renderType == null) {
            renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick);
        }
        // The overlay is always the default here; GeckoLib asks getPackedOverlay instead.
        int packedOverlay = class_4608.field_21444;
        preRender(poseStack, animatable, model, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, 1, 1, 1, 1);
        if (firePreRenderEvent(poseStack, model, bufferSource, partialTick, packedLight)) {
            // A null buffer stays null in this stub, unlike GeckoLib, which takes one from the
            // buffer source and wraps the passes in a pose-stack push and pop.
            actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, false, partialTick,
                    packedLight, packedOverlay, 1, 1, 1, 1);
            for (GeoRenderLayer<T> layer : getRenderLayers()) {
                layer.render(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
            }
        }
    }

    /** Set-up before the model pass; renderers override it. */
    default void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_4597 bufferSource,
                           @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight,
                           int packedOverlay, float red, float green, float blue, float alpha) {
    }

    /** The model pass: runs the animation controllers. */
    void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_1921 renderType,
                        class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick,
                        int packedLight, int packedOverlay, float red, float green, float blue, float alpha);

    /** Draws the model again in another render type, as layers do: pre-render and model pass, marked as a re-render. */
    default void reRender(BakedGeoModel model, class_4587 poseStack, class_4597 bufferSource, T animatable, class_1921 renderType,
                          class_4588 buffer, float partialTick, int packedLight, int packedOverlay, float red, float green,
                          float blue, float alpha) {
        poseStack.method_22903();
        preRender(poseStack, animatable, model, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.method_22909();
    }

    /** The real library fires a cancellable event here; there are no listeners, so it goes on. */
    default boolean firePreRenderEvent(class_4587 poseStack, BakedGeoModel model, class_4597 bufferSource,
                                       float partialTick, int packedLight) {
        return true;
    }
}
