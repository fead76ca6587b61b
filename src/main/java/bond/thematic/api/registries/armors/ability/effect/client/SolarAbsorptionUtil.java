/*
 * Connects the lunar absorption armor layer to three armor render hooks for one ability ID. Bone
 * visibility, actuallyRender and method_2828 calls go on to Base.lunarAbsorptionRenderer while the
 * ability is active on the rendered entity and that renderer is non-null. registerEvents registers
 * nothing.
 */
package bond.thematic.api.registries.armors.ability.effect.client;

import bond.thematic.api.callbacks.ThematicActuallyRenderCallback;
import bond.thematic.api.callbacks.ThematicBoneVisibilityCallback;
import bond.thematic.api.callbacks.ThematicRenderCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.Base;

import net.minecraft.class_1309;

public class SolarAbsorptionUtil {

    public static void registerEvents(String abilityID) {


    }

    public static void registerLunarEvents(String abilityID) {
        
        // The renderer is read when the callback runs, so it may be assigned after registration;
        // the entity is cast to class_1309 for the ability check.
        ThematicBoneVisibilityCallback.APPLY_BONE_VISIBILITY_BY_SLOT.register((renderer, entity, stack, currentSlot) -> {
            if (Base.lunarAbsorptionRenderer != null && ThematicAbility.isActive((class_1309) entity, abilityID)) {
                Base.lunarAbsorptionRenderer.applyBoneVisibilityBySlot(currentSlot);
            }
        });

        // All arguments pass through unchanged, so the layer renders with the armor's light,
        // overlay and colour.
        ThematicActuallyRenderCallback.ACTUALLY_RENDER_CALLBACK_EVENT.register((renderer, currentEntity, armorStack, poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha) -> {
            if (Base.lunarAbsorptionRenderer != null && ThematicAbility.isActive((class_1309)currentEntity, abilityID)) {
                Base.lunarAbsorptionRenderer.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
            }
        });

        ThematicRenderCallback.RENDER_CALLBACK_EVENT.register((renderer, entity, armorStack, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha) -> {
            if (Base.lunarAbsorptionRenderer != null && ThematicAbility.isActive((class_1309)entity, abilityID)) {
                Base.lunarAbsorptionRenderer.method_2828(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            }
        });
    }
}
