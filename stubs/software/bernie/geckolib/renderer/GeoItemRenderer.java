/** Stand-in for GeckoLib 4's GeoItemRenderer: only what this mod calls. */
package software.bernie.geckolib.renderer;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import net.minecraft.class_811;
import net.minecraft.class_918;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/** Renders an item stack through its GeckoLib model. */
public class GeoItemRenderer<T extends class_1792 & GeoAnimatable> extends class_756 implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected T animatable;
    protected class_1799 currentItemStack;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public T getAnimatable() {
        return animatable;
    }

    /** The id stored on the stack. */
    @Override
    public long getInstanceId(T animatable) {
        return GeoItem.getId(currentItemStack);
    }

    /** Item renderers here get no layers. */
    @Override
    public List<GeoRenderLayer<T>> getRenderLayers() {
        // A fixed empty list in this stub, unlike GeckoLib 4, which returns the layers added to
        // the renderer.
        return List.of();
    }

    /** Minecraft's call to draw the stack. */
    @Override
    @SuppressWarnings("unchecked")
    public void method_3166(class_1799 stack, class_811 transformType, class_4587 poseStack, class_4597 bufferSource,
                            int packedLight, int packedOverlay) {
        animatable = (T) stack.method_7909();
        currentItemStack = stack;
        float partialTick = class_310.method_1551().method_1488();
        class_1921 renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick);
        defaultRender(poseStack, animatable, bufferSource, renderType,
                class_918.method_27952(bufferSource, renderType, false, false), 0, partialTick, packedLight);
    }

    /** Runs the controllers of this stack. */
    @Override
    public void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_1921 renderType,
                               class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick,
                               int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (!isReRender) {
            // Only the controllers run here: GeckoLib 4 also fills the state with data and then
            // draws the bones, while this stub draws nothing.
            this.model.handleAnimations(animatable, getInstanceId(animatable), new AnimationState<>());
        }
    }
}
