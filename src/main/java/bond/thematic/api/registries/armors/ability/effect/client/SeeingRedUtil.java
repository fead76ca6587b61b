/*
 * Registers five client callbacks for one ability ID, and each acts only while that ability is
 * active. One HUD callback stretches the seeing_red texture over the screen. A second draws the
 * beam model's "armorHead" bone in first-person view at scale 100. Three armor render hooks pass
 * bone visibility, actuallyRender and method_2828 calls on to Base.heatVisionBeamRenderer when it
 * exists. Those hooks cast their entity to class_1309 for the ability check and test the shared
 * renderer for null on every call, so it may be assigned after registration.
 */
package bond.thematic.api.registries.armors.ability.effect.client;

import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.callbacks.ThematicActuallyRenderCallback;
import bond.thematic.api.callbacks.ThematicBoneVisibilityCallback;
import bond.thematic.api.callbacks.ThematicRenderCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Base;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_746;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.util.RenderUtils;

/**
 * Client-side visuals for the "Seeing Red" ability: a full-screen red HUD overlay,
 * a first-person beam and the heat vision beam armor layer while the ability is active.
 */
public class SeeingRedUtil {

    public static void registerEvents(String abilityID)
    {
        // Ability state is read from the callback's player argument rather than from the client
        // instance.
        RenderInGameHudCallback.EVENT.register(( 
                context,
                armor,
                armorStack,
                playerEntity,
                matrices,
                tickDelta,
                scaledWidth,
                scaledHeight,
                itemRenderer,
                textRenderer) -> {
            if (ThematicAbility.isActive(playerEntity, abilityID)) {
                // The overlay is drawn on every HUD frame while the ability stays active, sized to
                // the scaled GUI width and height.
                renderOverlay(context, getIcon(), scaledWidth, scaledHeight);
            }
        });
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            // Player and armor are looked up again every frame.
            class_746 playerEntity = class_310.method_1551().field_1724;
            ThematicArmor armor = ThematicHelper.getArmor(playerEntity);

            if (ThematicAbility.isActive(playerEntity, abilityID)) {
                // Drawn only in first-person view, as in the other beam utilities.
                if (class_310.method_1551().field_1690.method_31044().method_31034()) {
                    class_4597 vertexConsumerProvider = class_310.method_1551().method_22940().method_23001();
                    // Model and texture are fixed here, not taken from the ability's assets.
                    BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", "geo/item/beam.geo.json"));
                    Optional<GeoBone> beam = geoModel.getBone("armorHead");

                    if (beam.isPresent()) {
                        class_1921 renderLayer = class_1921.method_23592(class_2960.method_43902("thematic", "textures/armor/beam.png"), true);
                        // The push happens only when the bone exists and is paired with the pop
                        // below.
                        drawContext.method_51448().method_22903();
                        // Scale 100, against 6 for heat vision, makes this beam far larger on
                        // screen; the translate (0, -1.675, 1) matches heat vision's placement in
                        // scaled space.
                        drawContext.method_51448().method_22905(100.0F, 100.0F, 100.0F);
                        drawContext.method_51448().method_22904(0.0D, -1.675D, 1.0D);

                        AzureHelper.renderRecursively(drawContext.method_51448(),
                                armor,
                                beam.get(),
                                renderLayer,
                                vertexConsumerProvider,
                                vertexConsumerProvider.getBuffer(renderLayer),
                                true,
                                (float) RenderUtils.getCurrentTick(),
                                0,
                                class_4608.field_21444,
                                1.0F,
                                1.0F,
                                1.0F,
                                1.0F);

                        // Undoes the translate; the following pop restores the scale.
                        drawContext.method_51448().method_22904(0.0D, 1.675D, -1.0D);
                        drawContext.method_51448().method_22909();
                    }
                }
            }
        });

        // The three armor hooks check for a null renderer first, because
        // Base.heatVisionBeamRenderer is read when each callback runs.
        ThematicBoneVisibilityCallback.APPLY_BONE_VISIBILITY_BY_SLOT.register((renderer, entity, stack, currentSlot) -> {
            if (Base.heatVisionBeamRenderer != null && ThematicAbility.isActive((class_1309) entity, abilityID)) {
                Base.heatVisionBeamRenderer.applyBoneVisibilityBySlot(currentSlot);
            }
        });


        // Every render argument passes through unchanged, so the beam layer uses the same light,
        // overlay and colour as the armor.
        ThematicActuallyRenderCallback.ACTUALLY_RENDER_CALLBACK_EVENT.register((renderer, currentEntity, armorStack, poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha) -> {
            if (Base.heatVisionBeamRenderer != null && ThematicAbility.isActive((class_1309)currentEntity, abilityID)) {
                Base.heatVisionBeamRenderer.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
            }
        });

        ThematicRenderCallback.RENDER_CALLBACK_EVENT.register((renderer, entity, armorStack, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha) -> {
            if (Base.heatVisionBeamRenderer != null && ThematicAbility.isActive((class_1309)entity, abilityID)) {
                Base.heatVisionBeamRenderer.method_2828(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            }
        });
    }

    /**
     * Blending on, with depth test and depth writes off, so the full-screen quad draws over what
     * is already on screen and leaves the depth buffer unchanged.
     */
    private static void renderOverlay(class_332 context, class_2960 texture, int scaledWidth, int scaledHeight) {
        RenderSystem.enableBlend();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        context.method_51422(1, 1, 1, 1);
        // Drawn from (0,0) at z -90 with UV origin 0 and the texture size equal to the drawn size,
        // so the whole image maps once across the screen.
        context.method_25291(texture, 0, 0, -90, 0.0F, 0.0F, scaledWidth, scaledHeight, scaledWidth, scaledHeight);
        // Depth state is restored in reverse order, and colour and blend function are reset so
        // later HUD drawing is unaffected.
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        context.method_51422(1, 1, 1, 1);
        RenderSystem.defaultBlendFunc();
    }

    /**
     * A new identifier is built on each call.
     */
    public static class_2960 getIcon() {
        return class_2960.method_43902("thematic", "textures/gui/seeing_red.png");
    }
}
