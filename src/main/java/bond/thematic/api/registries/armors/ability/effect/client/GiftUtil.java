/*
 * Draws Base.giftRenderer alongside an entity's render while the given ability is active on that
 * entity. registerEvents adds three hooks, for bone visibility, the detailed render and the plain
 * model render. Each hook checks the renderer and ThematicAbility.isActive before forwarding the
 * call's arguments.
 */
package bond.thematic.api.registries.armors.ability.effect.client;

import bond.thematic.api.callbacks.ThematicActuallyRenderCallback;
import bond.thematic.api.callbacks.ThematicBoneVisibilityCallback;
import bond.thematic.api.callbacks.ThematicRenderCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.Base;

import net.minecraft.class_1309;

public class GiftUtil {

    /**
     * Each call registers three more hooks for its own abilityID, and they do nothing while
     * Base.giftRenderer is null.
     */
    public static void registerEvents(String abilityID){
        ThematicBoneVisibilityCallback.APPLY_BONE_VISIBILITY_BY_SLOT.register(((renderer, entity, stack, currentSlot) -> {
            if(Base.giftRenderer != null){
                // The entity is cast to class_1309 with no type check, so these hooks assume every
                // entity they see is a class_1309.
                if(ThematicAbility.isActive((class_1309) entity, abilityID)){
                    Base.giftRenderer.applyBoneVisibilityBySlot(currentSlot);
                }
            }
        }));

        ThematicActuallyRenderCallback.ACTUALLY_RENDER_CALLBACK_EVENT.register(((renderer, currentEntity, armorStack, poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha) -> {
            if(Base.giftRenderer != null){
                if(ThematicAbility.isActive((class_1309) currentEntity, abilityID)){
                    // Arguments go through unchanged, so the gift model shares the hooked call's
                    // pose, light, overlay and colour.
                    Base.giftRenderer.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
                }
            }
        }));

        ThematicRenderCallback.RENDER_CALLBACK_EVENT.register(((renderer, entity, armorStack, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha) -> {
            if(Base.giftRenderer != null){
                if(ThematicAbility.isActive((class_1309) entity, abilityID)){
                    Base.giftRenderer.method_2828(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                }
            }
        }));
    }
}
