/** Stand-in for GeckoLib 4's GeoArmorRenderer: only what this mod calls. */
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_572;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Renders worn armor as a biped model: takes the entity, stack and slot, finds the armor bones
 * (armorHead, armorBody...), follows the wearer's head and shows the bones of the worn slot.
 */
public class GeoArmorRenderer<T extends class_1792 & GeoItem> extends class_572 implements GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> model;
    protected T animatable;
    protected class_572<?> baseModel;
    protected float scaleWidth = 1;
    protected float scaleHeight = 1;
    protected class_1297 currentEntity;
    protected class_1799 currentStack;
    protected class_1304 currentSlot;

    protected GeoBone head;
    protected GeoBone body;
    protected GeoBone rightArm;
    protected GeoBone leftArm;
    protected GeoBone rightLeg;
    protected GeoBone leftLeg;
    protected GeoBone rightBoot;
    protected GeoBone leftBoot;

    public GeoArmorRenderer(GeoModel<T> model) {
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

    public class_1297 getCurrentEntity() {
        return currentEntity;
    }

    public class_1799 getCurrentStack() {
        return currentStack;
    }

    /** The stack's id plus the wearer's entity id. */
    @Override
    public long getInstanceId(T animatable) {
        return GeoItem.getId(currentStack) + currentEntity.method_5628();
    }

    @Override
    public List<GeoRenderLayer<T>> getRenderLayers() {
        return renderLayers;
    }

    public GeoArmorRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    /** Takes what is about to be rendered; ignored when the entity, slot or base model is missing. */
    @SuppressWarnings("unchecked")
    public void prepForRender(@Nullable class_1297 entity, class_1799 stack, @Nullable class_1304 slot, @Nullable class_572<?> baseModel) {
        if (entity == null || slot == null || baseModel == null) {
            return;
        }
        this.baseModel = baseModel;
        this.currentEntity = entity;
        this.currentStack = stack;
        this.animatable = (T) stack.method_7909();
        this.currentSlot = slot;
    }

    /** Finds the armor bones, poses them from the base model and shows those of the worn slot. */
    @Override
    public void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_4597 bufferSource,
                          @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight,
                          int packedOverlay, float red, float green, float blue, float alpha) {
        head = model.getBone("armorHead").orElse(null);
        body = model.getBone("armorBody").orElse(null);
        rightArm = model.getBone("armorRightArm").orElse(null);
        leftArm = model.getBone("armorLeftArm").orElse(null);
        rightLeg = model.getBone("armorRightLeg").orElse(null);
        leftLeg = model.getBone("armorLeftLeg").orElse(null);
        rightBoot = model.getBone("armorRightBoot").orElse(null);
        leftBoot = model.getBone("armorLeftBoot").orElse(null);
        applyBaseTransformations(baseModel);
        if (!(currentEntity instanceof GeoAnimatable)) {
            applyBoneVisibilityBySlot(currentSlot);
        }
    }

    /** Turns the head bone as the base model's head (the only part the model stand-in has). */
    protected void applyBaseTransformations(class_572<?> baseModel) {
        if (head != null) {
            head.updateRotation(-baseModel.field_3398.field_3654, -baseModel.field_3398.field_3675, baseModel.field_3398.field_3674);
        }
    }

    /** Hides every armor bone, then shows those of the slot. */
    protected void applyBoneVisibilityBySlot(class_1304 currentSlot) {
        method_2805(false);
        // Any other slot leaves every armor bone hidden in this stub. GeckoLib also shows the leg
        // bones for the legs slot and the boot bones for the feet slot.
        if (currentSlot == class_1304.field_6169) {
            setBoneVisible(head, true);
        } else if (currentSlot == class_1304.field_6174) {
            setBoneVisible(body, true);
            setBoneVisible(rightArm, true);
            setBoneVisible(leftArm, true);
        }
    }

    /** Shows or hides the whole model, armor bones included. */
    @Override
    public void method_2805(boolean visible) {
        super.method_2805(visible);
        for (GeoBone bone : new GeoBone[]{head, body, rightArm, leftArm, rightLeg, leftLeg, rightBoot, leftBoot}) {
            setBoneVisible(bone, visible);
        }
    }

    protected void setBoneVisible(@Nullable GeoBone bone, boolean visible) {
        if (bone != null) {
            bone.setHidden(!visible);
        }
    }

    /** Runs the controllers of this stack on this wearer, with the wearer as ENTITY data. */
    @Override
    public void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_1921 renderType,
                               class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick,
                               int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (isReRender) {
            return;
        }
        // Only ENTITY is attached here and nothing is drawn, unlike GeckoLib, which also attaches
        // the stack and slot and renders the bones.
        AnimationState<T> state = new AnimationState<>();
        state.setData(DataTickets.ENTITY, currentEntity);
        this.model.handleAnimations(animatable, getInstanceId(animatable), state);
    }

    /** Minecraft's call to draw the armor model: renders with the entity buffers. */
    @Override
    public void method_2828(class_4587 poseStack, class_4588 buffer, int packedLight, int packedOverlay,
                            float red, float green, float blue, float alpha) {
        class_310 client = class_310.method_1551();
        defaultRender(poseStack, animatable, client.method_22940().method_23000(), null, buffer, 0, client.method_1488(), packedLight);
    }
}
