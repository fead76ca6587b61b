/*
 * Draws Thematic armor pieces on the first-person hand through GeckoLib. prepForRender hides four
 * fixed bones and then lets each ability on the entity's current armor show or hide its own bones.
 * method_2828 picks the buffer: the outline buffer for outlined entities, nothing at all for
 * invisible or stealthed entities, and sometimes a swirl layer while shocked. It then hands off to
 * defaultRender. getTextureLocation and getRenderType swap in a shiny texture or a fixed render
 * type when the current stack asks for one.
 */
package bond.thematic.api.registries.armors.armor.client;

import bond.thematic.api.abilities.equip.AbilityEquipItemCustom;
import bond.thematic.api.abilities.equip.AbilityToggleBone;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;

import java.util.Random;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4618;
import net.minecraft.class_572;
import net.minecraft.class_746;
import net.minecraft.class_918;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Hand renderer for ThematicArmor using GeckoLib's GeoArmorRenderer.
 * This renderer is used for first-person hand rendering.
 *
 * Handles:
 * - Bone visibility based on equipment slot and abilities
 * - Dynamic texture overrides for shiny/unknown armor
 * - Rendering effects (invisibility, shock)
 * - Hiding of special bones (extensions, hammers)
 * - Client-side ability bone toggling
 */
public class ThematicArmorHandRenderer extends GeoArmorRenderer<ThematicArmor> {

    /**
     * One generator per renderer instance, used only for the random shock flicker in method_2828.
     */
    private final Random random = new Random();

    private static final String SHINY_SUFFIX = "_shiny.png";
    private static final String TEXTURE_BASE_PATH = "textures/armor/";

    /**
     * prepForRender hides these bones on every call, before abilities are processed, so an ability
     * that lists one of them can still show it again.
     */
    private static final String[] SPECIAL_BONES = {
        "extensionRight",
        "extensionLeft",
        "hammerLeft",
        "hammerRight"
    };

    public ThematicArmorHandRenderer(@NotNull GeoModel<ThematicArmor> model) {
        super(model);
    }

    /**
     * Returns the texture identifier for dynamic armor states.
     */
    @Override
    public @NotNull class_2960 getTextureLocation(@org.jetbrains.annotations.Nullable ThematicArmor animatable) {
        // With no animatable there is no armor id, so the superclass default is used.
        if (animatable == null) {
            return super.getTextureLocation(null);
        }

        String armorId = animatable.getArmorId();
        if (armorId == null || armorId.isEmpty()) {
            return super.getTextureLocation(animatable);
        }

        // The shiny path is built from the armor id, not looked up. For example, id "bat" gives
        // thematic:textures/armor/bat_shiny.png. This only happens when a current stack is set and
        // is flagged shiny.
        if (currentStack != null && ThematicArmor.isShiny(currentStack)) {
            return class_2960.method_43902("thematic",
                TEXTURE_BASE_PATH + armorId + SHINY_SUFFIX);
        }

        return super.getTextureLocation(animatable);
    }

    /**
     * Sets bone visibility based on equipment slot and entity state.
     * Only the arm bones are shown, for the chest slot; a glowing player the
     * local player cannot see is left hidden.
     */
    protected void applyBoneVisibilityBySlot(@Nullable class_1304 currentSlot) {
        if (currentSlot == null)
            return;

        // Runs before any early return below. Each return therefore still leaves this call's
        // effect, and only the arm branch at the end turns bones back on.
        this.method_2805(false);

        var client = class_310.method_1551();
        if (client == null || client.field_1724 == null)
            return;

        class_746 player = client.field_1724;

        class_1297 currentEntity = getCurrentEntity();

        // A glowing player that the local player cannot see keeps its arms hidden.
        if (currentEntity instanceof class_1657 playerEntity &&
                (ThematicAbility.isActive(playerEntity, "glow") && !player.method_6057(currentEntity)))
            return;

        // Only this one slot value re-shows the arms; every other slot leaves them hidden.
        if (currentSlot == class_1304.field_6174) {
            this.setBoneVisible(rightArm, true);
            this.setBoneVisible(leftArm, true);
        }
    }

    /**
     * Prepares armor components for hand-specific rendering.
     * Applies GeckoLib bone-based armor component visibility.
     */
    @Override
    public void prepForRender(
        @org.jetbrains.annotations.Nullable class_1297 entity,
        @org.jetbrains.annotations.Nullable class_1799 stack,
        @org.jetbrains.annotations.Nullable class_1304 slot,
        @org.jetbrains.annotations.Nullable class_572<?> baseModel
    ) {
        // If the entity, stack or slot is missing, the superclass is still called, but with all
        // nulls. Bone hiding and ability processing are then skipped.
        if (entity == null || stack == null || slot == null) {
            super.prepForRender(null, null, null, null);
            return;
        }

        super.prepForRender(entity, stack, slot, baseModel);

        for (String boneName : SPECIAL_BONES) {
            hideBone(boneName);
        }

        // Abilities come from the armor that ThematicHelper finds on the entity, not from the
        // stack passed in. Nothing is toggled if either is missing or there are no abilities.
        if (entity instanceof class_1309 livingEntity &&
            this.animatable != null) {

            ThematicArmor armor = ThematicHelper.getArmor(livingEntity);
            class_1799 itemStack = ThematicHelper.getArmorStack(livingEntity);

            if (itemStack == null || armor == null || armor.getAbilities() == null) {
                return;
            }

            for (ThematicAbility ability : armor.getAbilities()) {
                processAbilityBones(livingEntity, ability);
            }
        }
    }

    /**
     * Processes bone visibility for a single ability.
     * Handles AbilityToggleBone and AbilityEquipItemCustom.
     */
    private void processAbilityBones(@NotNull class_1309 livingEntity, @org.jetbrains.annotations.Nullable ThematicAbility ability) {
        if (ability == null) {
            return;
        }

        if (ability instanceof AbilityToggleBone abilityToggleBone) {
            // Exceptions are swallowed, so one failing ability does not stop the loop in
            // prepForRender from handling the rest.
            try {
                boolean isActive = AbilityToggleBone.isActive(livingEntity, abilityToggleBone.getId());

                String[] activeBones = abilityToggleBone.getActiveBones();
                String[] disabledBones = abilityToggleBone.getDisabledBones();

                // Both arrays must be present. A toggle ability with only one list changes
                // nothing.
                if (activeBones != null && disabledBones != null) {
                    toggleAbilityBones(isActive, activeBones, disabledBones);
                }
            } catch (RuntimeException ignored) {
            }
        } else if (ability instanceof AbilityEquipItemCustom abilityEquipItem) {
            String[] geoBones = abilityEquipItem.getGeoBone();
            if (geoBones == null || geoBones.length == 0) {
                return;
            }

            try {
                boolean isActive = ThematicAbility.isActive(livingEntity, abilityEquipItem.getId());
                for (String bone : geoBones) {
                    if (bone != null && !bone.isEmpty()) {
                        // Equipped-item bones are hidden while the ability is active and shown
                        // while it is not. Names that match no bone are skipped.
                        this.model.getBone(bone).ifPresent(equipBone -> equipBone.setHidden(isActive));
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
    }

    /**
     * Hides a bone from model rendering.
     * Used for special bones that should never render in hand view.
     */
    private void hideBone(@NotNull String boneName) {
        if (this.model == null) {
            return;
        }

        this.model.getBone(boneName).ifPresent(bone -> setBoneVisible(bone, false));
    }

    /**
     * Conditionally toggles visibility of bones based on an ability's active state.
     */
    public void toggleAbilityBones(boolean isActive, @org.jetbrains.annotations.Nullable String[] activeBones, @org.jetbrains.annotations.Nullable String[] disabledBones) {
        // Active bones are hidden and disabled bones are shown while isActive is true, and the
        // reverse otherwise. For example, isActive=true with active {"a"} and disabled {"b"} hides
        // a and shows b. Null or empty names are skipped.
        if (this.model == null || activeBones == null || disabledBones == null) {
            return;
        }

        for (String activeBoneName : activeBones) {
            if (activeBoneName != null && !activeBoneName.isEmpty()) {
                this.model.getBone(activeBoneName).ifPresent(bone -> bone.setHidden(isActive));
            }
        }

        for (String inactiveBoneName : disabledBones) {
            if (inactiveBoneName != null && !inactiveBoneName.isEmpty()) {
                this.model.getBone(inactiveBoneName).ifPresent(bone -> bone.setHidden(!isActive));
            }
        }
    }


    @Override
    public void method_2828(
            @NotNull class_4587 poseStack,
            @org.jetbrains.annotations.Nullable class_4588 buffer,
            int packedLight,
            int packedOverlay,
            float red, float green, float blue, float alpha
    ) {

        // Nothing is drawn until prepForRender has set an animatable.
        if (this.animatable == null) return;

        class_310 mc = class_310.method_1551();
        if (mc == null) return;

        // The client's shared buffer source is used in place of the buffer argument. For a living
        // entity the buffer is rebuilt from it below.
        class_4597 bufferSource = mc.method_22940().method_23000();
        if (bufferSource == null) {
            return;
        }

        // Entities drawn with an outline use the outline buffer
        if (this.currentEntity != null) {
            if (mc.method_27022(this.currentEntity)) {
                class_4618 outlineBufferSource = mc.method_22940().method_23003();
                if (outlineBufferSource != null) {
                    bufferSource = outlineBufferSource;
                }
            }
        }

        // For a non-living entity the incoming buffer is passed through unchanged.
        if (getCurrentEntity() instanceof class_1309 livingEntity) {

            // An invisible or stealthed entity draws nothing at all, not even through the outline
            // buffer.
            if (isInvisible(livingEntity)) {
                return;
            }

            class_1921 renderType = this.getRenderType(
                    this.animatable,
                    this.getTextureLocation(this.animatable),
                    bufferSource,
                    mc.method_1488()
            );

            // Shocked entities occasionally flicker with an energy swirl layer
            if (livingEntity.method_6059(ThematicStatusEffects.SHOCK) && this.random.nextInt(9) == 1) {
                renderType = class_1921.method_23018(
                        getTextureLocation(this.animatable),
                        45, 45
                );
            }

            // A null render type, from a null animatable or texture in getRenderType, leaves the
            // buffer argument in place.
            if (renderType != null) {
                // Wrapped with both flags false, the same way ThematicArmorItemRenderer builds its
                // buffer.
                buffer = class_918.method_27952(bufferSource, renderType, false, false);
            }
        }

        defaultRender(
                poseStack,
                this.animatable,
                bufferSource,
                null,
                buffer,
                0,
                mc.method_1488(),
                packedLight
        );
    }

    /**
     * Any one of three checks is enough: the class_1309 status effect, or an active "invisibility"
     * or "stealth" ability.
     */
    private boolean isInvisible(@NotNull class_1309 livingEntity) {
        return livingEntity.method_6059(ThematicStatusEffects.field_5905) ||
                ThematicAbility.isActive(livingEntity, "invisibility") ||
                ThematicAbility.isActive(livingEntity, "stealth");
    }


    @Override
    public @org.jetbrains.annotations.Nullable class_1921 getRenderType(
            @org.jetbrains.annotations.Nullable ThematicArmor animatable,
            @org.jetbrains.annotations.Nullable class_2960 texture,
            @org.jetbrains.annotations.Nullable class_4597 bufferSource,
            float partialTick
    ) {
        // Returning null here makes method_2828 keep the caller's buffer.
        if (animatable == null || texture == null) {
            return null;
        }

        // Unknown armor always uses this fixed render type and ignores the texture argument.
        if (this.currentStack != null && animatable.isUnknown(this.currentStack)) {
            return class_1921.method_34571();
        }

        return super.getRenderType(animatable, texture, bufferSource, partialTick);
    }
}
