/*
 * Shows the FREEZE status effect in two ways. A HUD callback draws the "armorBody" bone of a
 * freeze model over the first-person view while the local player has FREEZE. Three render hooks
 * hand bone visibility, the detailed render and the plain model render to Base.freezeRenderer for
 * any living entity with FREEZE. registerEvents adds all four callbacks on each call.
 */
package bond.thematic.api.registries.armors.ability.effect.client;

import bond.thematic.api.callbacks.ThematicActuallyRenderCallback;
import bond.thematic.api.callbacks.ThematicBoneVisibilityCallback;
import bond.thematic.api.callbacks.ThematicRenderCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Base;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4608;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.util.RenderUtils;

public class FreezeEffect {

    public static void registerEvents(){
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            if(class_310.method_1551().field_1690.method_31044().method_31034()){
                var player = class_310.method_1551().field_1724;
                var armor = ThematicHelper.getArmor(player);
                // Only the local player's own FREEZE effect drives this overlay; other entities
                // are handled by the render hooks below.
                if(player.method_6059(ThematicStatusEffects.FREEZE)){
                    var vertexConsumerProvider = class_310.method_1551().method_22940().method_23001();
                    var geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", "geo/item/freeze.geo.json"));
                    var beam = geoModel.getBone("armorBody");

                    if(beam.isPresent()){
                        var renderLayer = class_1921.method_23592(class_2960.method_43902("thematic", "textures/armor/freeze.png"), true);
                        drawContext.method_51448().method_22903();

                        // Same transform as the Corps shield: after the 6x scale, the (0, -1.675,
                        // 1) translate moves the model by (0, -10.05, 6) in HUD units.
                        drawContext.method_51448().method_22905(6.0F, 6.0F, 6.0F);
                        drawContext.method_51448().method_22904(0.0, -1.675, 1.0);
                        AzureHelper.renderRecursively(drawContext.method_51448(), armor, beam.get(), renderLayer, vertexConsumerProvider
                                , vertexConsumerProvider.getBuffer(renderLayer), true, (float) RenderUtils.getCurrentTick(), 0, class_4608.field_21444, 1, 1, 1, 1);
                        drawContext.method_51448().method_22904(0.0, 1.675, -1);
                        drawContext.method_51448().method_22909();
                    }
                }
            }

        });

        ThematicBoneVisibilityCallback.APPLY_BONE_VISIBILITY_BY_SLOT.register(((renderer, entity, stack, currentSlot) -> {
            // While Base.freezeRenderer is unset, the hook does nothing. It is read on every call,
            // so setting it later enables the hook without registering again.
            if(Base.freezeRenderer != null){
                // The instanceof check lets non-living entities pass through untouched instead of
                // failing a cast.
                if(entity instanceof class_1309 livingEntity){
                    if(livingEntity.method_6059(ThematicStatusEffects.FREEZE)){
                        Base.freezeRenderer.applyBoneVisibilityBySlot(currentSlot);
                    }
                }
            }
        }));

        // Every render argument is passed through unchanged, so the freeze model is drawn with the
        // same pose, buffers, light, overlay and colour as the call it hooks into.
        ThematicActuallyRenderCallback.ACTUALLY_RENDER_CALLBACK_EVENT.register(((renderer, currentEntity, armorStack, poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha) -> {
            if(Base.freezeRenderer != null){
                if(currentEntity instanceof class_1309 livingEntity){
                    if(livingEntity.method_6059(ThematicStatusEffects.FREEZE)){
                        Base.freezeRenderer.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
                    }
                }
            }
        }));

        ThematicRenderCallback.RENDER_CALLBACK_EVENT.register(((renderer, entity, armorStack, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha) -> {
            if(Base.freezeRenderer != null){
                if(entity instanceof class_1309 livingEntity){
                    if(livingEntity.method_6059(ThematicStatusEffects.FREEZE)){
                        // Forwards to the renderer's method_2828 with the caller's matrix, buffer,
                        // light, overlay and colour.
                        Base.freezeRenderer.method_2828(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                    }
                }
            }
        }));


    }
}
