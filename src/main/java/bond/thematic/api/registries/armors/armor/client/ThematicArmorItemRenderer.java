/*
 * Draws Thematic armor as an inventory or held item through GeckoLib. The model comes from a
 * ThematicArmorModel keyed by the armor id in the "thematic" namespace. On each render,
 * method_3166 drops calls without a stack or transform. preRender hides the vanity bones,
 * getTextureLocation may swap in a shiny texture, and actuallyRender replaces the buffer with a
 * glint-free armor consumer before the superclass draws.
 */
package bond.thematic.api.registries.armors.armor.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Client-side renderer for ThematicArmor items using GeckoLib's GeoItemRenderer.
 *
 * Provides:
 * - Shiny armor texture variant support
 * - Automatic hiding of vanity bones (glider, hammers, etc.)
 */
public class ThematicArmorItemRenderer extends GeoItemRenderer<ThematicArmor> {

    /**
     * Hidden on every preRender whether or not the bones exist. Names absent from a model are
     * ignored.
     */
    protected static final List<String> VANITY_BONES = List.of(
        "glider",
        "extensionRight",
        "extensionLeft",
        "hammerLeft",
        "hammerRight",
        "brood"
    );

    private static final String SHINY_SUFFIX = "_shiny.png";
    private static final String TEXTURE_BASE_PATH = "textures/armor/";

    /**
     * Creates a new ThematicArmorItemRenderer for the specified armor.
     *
     * @param armorId The ID of the armor to render, used to determine model and texture paths
     */
    public ThematicArmorItemRenderer(@NotNull String armorId) {
        // The id is placed in the "thematic" namespace, so "bat" becomes thematic:bat for model
        // asset lookup.
        super(new ThematicArmorModel(class_2960.method_43902("thematic", armorId)));
    }

    /**
     * Returns the texture identifier for this armor item.
     * Applies dynamic texture overrides for special armor states.
     */
    @Override
    public @NotNull class_2960 getTextureLocation(@org.jetbrains.annotations.Nullable ThematicArmor animatable) {
        // A null animatable or an empty armor id falls back to the superclass texture.
        if (animatable == null) {
            return super.getTextureLocation(null);
        }

        String armorId = animatable.getArmorId();
        if (armorId == null || armorId.isEmpty()) {
            return super.getTextureLocation(animatable);
        }

        // Same rule as the hand renderer: a stack flagged shiny maps id "bat" to
        // thematic:textures/armor/bat_shiny.png.
        if (currentItemStack != null && ThematicArmor.isShiny(currentItemStack)) {
            return class_2960.method_43902("thematic",
                TEXTURE_BASE_PATH + armorId + SHINY_SUFFIX);
        }

        return super.getTextureLocation(animatable);
    }

    /**
     * Renders this armor item; skipped when the stack or transform type is missing.
     */
    @Override
    public void method_3166(@org.jetbrains.annotations.Nullable class_1799 stack,
                            @org.jetbrains.annotations.Nullable class_811 transformType,
                            @NotNull class_4587 poseStack,
                            @NotNull class_4597 bufferSource,
                            int packedLight,
                            int packedOverlay) {
        // A missing stack or transform draws nothing, and the superclass is not called.
        if (stack == null || transformType == null) {
            return;
        }

        super.method_3166(stack, transformType, poseStack, bufferSource, packedLight, packedOverlay);
    }

    /**
     * Performs the actual rendering with GeckoLib's rendering pipeline,
     * drawing through an armor vertex consumer without glint.
     */
    @Override
    public void actuallyRender(
            @NotNull class_4587 poseStack,
            @org.jetbrains.annotations.Nullable ThematicArmor animatable,
            @org.jetbrains.annotations.Nullable BakedGeoModel model,
            @org.jetbrains.annotations.Nullable class_1921 renderType,
            @org.jetbrains.annotations.Nullable class_4597 bufferSource,
            @org.jetbrains.annotations.Nullable class_4588 buffer,
            boolean isReRender,
            float partialTick,
            int packedLight,
            int packedOverlay,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        // Any missing animatable, model, render type or buffer source skips drawing entirely.
        if (animatable == null || model == null || renderType == null || bufferSource == null) {
            return;
        }

        // Whatever buffer the superclass passed in is discarded. It is rebuilt from bufferSource
        // and renderType with both flags false.
        buffer = class_918.method_27952(bufferSource, renderType, false, false);

        super.actuallyRender(
            poseStack,
            animatable,
            model,
            renderType,
            bufferSource,
            buffer,
            isReRender,
            partialTick,
            packedLight,
            packedOverlay,
            red,
            green,
            blue,
            alpha
        );
    }

    /**
     * Pre-render setup called before the model is rendered.
     * Hides vanity bones.
     */
    @Override
    public void preRender(
        @NotNull class_4587 poseStack,
        @org.jetbrains.annotations.Nullable ThematicArmor animatable,
        @org.jetbrains.annotations.Nullable BakedGeoModel model,
        @org.jetbrains.annotations.Nullable class_4597 bufferSource,
        @org.jetbrains.annotations.Nullable class_4588 buffer,
        boolean isReRender,
        float partialTick,
        int packedLight,
        int packedOverlay,
        float red,
        float green,
        float blue,
        float alpha
    ) {
        // A null model skips the superclass setup too, not only the bone hiding.
        if (model == null) {
            return;
        }

        super.preRender(
            poseStack,
            animatable,
            model,
            bufferSource,
            buffer,
            isReRender,
            partialTick,
            packedLight,
            packedOverlay,
            red,
            green,
            blue,
            alpha
        );

        // Runs after super.preRender on every frame, so the vanity bones stay hidden in each item
        // render. Bones that are missing are skipped.
        for (String vanityBoneName : VANITY_BONES) {
            Optional<GeoBone> bone = model.getBone(vanityBoneName);
            bone.ifPresent(geoBone -> geoBone.setHidden(true));
        }
    }
}
