/*
 * Draws Base.glowRenderer with an entity's render while the given ability is active on that
 * entity. Three hooks are added per call, one each for bone visibility, the detailed render and
 * the plain model render. Each forwards the caller's arguments only when the renderer exists and
 * ThematicAbility.isActive holds.
 */
package bond.thematic.api.registries.armors.ability.effect.client;

import bond.thematic.api.callbacks.ThematicActuallyRenderCallback;
import bond.thematic.api.callbacks.ThematicBoneVisibilityCallback;
import bond.thematic.api.callbacks.ThematicRenderCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.Base;

import net.minecraft.class_1309;

public class GlowUtil {

    /**
     * Each call adds its own set of hooks bound to abilityID, so two IDs give six hooks that check
     * independently.
     */
    public static void registerEvents(String abilityID){
        ThematicBoneVisibilityCallback.APPLY_BONE_VISIBILITY_BY_SLOT.register(((renderer, entity, stack, currentSlot) -> {
            if(Base.glowRenderer != null){
                // The cast to class_1309 is unchecked, so the hook relies on being called only for
                // class_1309 entities.
                if(ThematicAbility.isActive((class_1309) entity, abilityID)){
                    Base.glowRenderer.applyBoneVisibilityBySlot(currentSlot);
                }
            }
        }));

        ThematicActuallyRenderCallback.ACTUALLY_RENDER_CALLBACK_EVENT.register(((renderer, currentEntity, armorStack, poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha) -> {
            if(Base.glowRenderer != null){
                if(ThematicAbility.isActive((class_1309) currentEntity, abilityID)){
                    Base.glowRenderer.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
                }
            }
        }));

        ThematicRenderCallback.RENDER_CALLBACK_EVENT.register(((renderer, entity, armorStack, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha) -> {
            if(Base.glowRenderer != null){
                if(ThematicAbility.isActive((class_1309) entity, abilityID)){
                    Base.glowRenderer.method_2828(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                }
            }
        }));
    }
}
