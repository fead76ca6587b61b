package bond.thematic.api.registries.armors.armor.client;

import bond.thematic.api.abilities.client.AbilityEntityVision;
import bond.thematic.api.abilities.corp.PowerBeam;
import bond.thematic.api.abilities.equip.AbilityEquipItemCustom;
import bond.thematic.api.abilities.equip.AbilityToggleBone;
import bond.thematic.api.abilities.press.AbilityFlamethrower;
import bond.thematic.api.abilities.projectile.particle.AbilityHandBeam;
import bond.thematic.api.callbacks.ThematicActuallyRenderCallback;
import bond.thematic.api.callbacks.ThematicBoneVisibilityCallback;
import bond.thematic.api.callbacks.ThematicPrepRenderCallback;
import bond.thematic.api.callbacks.ThematicRenderCallback;
import bond.thematic.api.callbacks.ThematicTransformCallback;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.layer.CapeAndGliderRenderLayer;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.StatUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.vehicle.EntityTank;

import java.util.Optional;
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
import net.minecraft.class_7833;
import net.minecraft.class_918;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Renderer which handles all rendering of the ThematicArmor, Layers, Callbacks and hidden bones.
 */
public class ThematicArmorRenderer extends GeoArmorRenderer<ThematicArmor> {

    private static final String SHINY_SUFFIX = "_shiny.png";
    private static final String TEXTURE_BASE_PATH = "textures/armor/";
    private static final float DEFAULT_OPACITY = 1.0f;
    private static final float MIN_INVISIBILITY = 0.8f;
    private static final float MIN_INVISIBILITY_GHOSTLY = 0.5f;
    private static final float MAX_INVISIBILITY = 0.999f;

    /**
     * Constructs a ThematicArmorRenderer with the specified armor identifier.
     *
     * @param armor the armor identifier for model and texture loading
     */
    public ThematicArmorRenderer(@NotNull class_2960 armor) {
        super(new ThematicArmorModel(armor));
        initRenderLayers();
    }

    /**
     * Gets the transparency level for an entity based on its state and active effects.
     *
     * @param entity the entity to calculate transparency for
     * @return the transparency level (0.0 = fully transparent, 1.0 = fully opaque)
     */
    public static float getTransparency(class_1297 entity) {
        // Non-living entities carry no status effects or abilities, so they always render fully
        // opaque.
        if (!(entity instanceof class_1309 livingEntity)) {
            return DEFAULT_OPACITY;
        }

        // Fully transparent conditions
        if (livingEntity.method_5854() instanceof EntityTank ||
                ThematicAbility.isActive(livingEntity, "entity_vision") ||
                isSpectatedByLocalPlayer(livingEntity)) {
            return 0.0f;
        }

        // No invisibility effect
        if (!livingEntity.method_6059(ThematicStatusEffects.field_5905)) {
            return DEFAULT_OPACITY;
        }

        // Static entity check
        if (isStatic(livingEntity) && !ThematicAbility.hasAbility(livingEntity, "ghostly")) {
            return 0.0f;
        }

        // Calculate transparency based on ghostly ability or normal invisibility
        int amplifier = livingEntity.method_6112(ThematicStatusEffects.field_5905).method_5578();
        boolean hasGhostly = ThematicAbility.hasAbility(livingEntity, "ghostly");
        double minInvisibility = hasGhostly ? MIN_INVISIBILITY_GHOSTLY : MIN_INVISIBILITY;

        // Maps the effect amplifier from the 1 to 10 range onto minInvisibility to 0.999
        // invisibility. For example, a plain invisibility at amplifier 1 gives 0.8 and so opacity
        // 0.2, while a ghostly wearer at amplifier 1 gives 0.5 and opacity 0.5. Amplifiers near 10
        // approach an opacity of 0.001 and never reach zero here.
        double scaledInvisibility = StatUtils.scale(amplifier, 1.0, 10.0, minInvisibility, MAX_INVISIBILITY);
        return (float) (1.0 - scaledInvisibility);
    }

    private static boolean isStatic(class_1309 livingPlayer) {
        // Only the horizontal velocity components are compared, so falling or jumping straight up
        // still counts as static. The comparison is an exact zero test on doubles, so any small
        // drift counts as moving.
        return livingPlayer.method_18798().field_1352 == 0 && livingPlayer.method_18798().field_1350 == 0;
    }

    private static boolean isSpectatedByLocalPlayer(class_1309 livingEntity) {
        class_310 client = class_310.method_1551();

        // Both checks use the local client player, so this depends on that player's own entity
        // vision state and not on the rendered entity's.
        return ThematicAbility.isActive(client.field_1724, "entity_vision")
                && livingEntity == AbilityEntityVision.getSpectatedEntity(client.field_1724);
    }

    /**
     * Initializes and adds render layers for the armor.
     *
     * Adds the following layers:
     * - CapeAndGliderRenderLayer (cape and glider)
     * - Ability-specific render layers from AbilityRegistry
     */
    private void initRenderLayers() {
        // Add cape and glider render layer
        addRenderLayer(new CapeAndGliderRenderLayer<>(this));

        // Add ability-specific render layers
        for (ThematicAbility ability : AbilityRegistry.baseAbilities) {
            // Null registry entries are skipped. A layer is added only when an ability supplies
            // one, in registry order, after the cape and glider layer.
            if (ability == null) {
                continue;
            }

            GeoRenderLayer<ThematicArmor> abilityRenderLayer = ability.abilityRenderLayer(this);
            if (abilityRenderLayer != null) {
                addRenderLayer(abilityRenderLayer);
            }
        }
    }

    /**
     * Gets the texture resource location for the armor.
     *
     * @param animatable the ThematicArmor instance
     * @return the texture identifier, or shiny variant if applicable
     */
    @Override
    @NotNull
    public class_2960 getTextureLocation(@Nullable ThematicArmor animatable) {
        if (animatable == null) {
            return super.getTextureLocation(null);
        }

        String armorId = animatable.getArmorId();
        // With no armor id a shiny path cannot be built, so the parent's texture is used.
        if (armorId == null || armorId.isEmpty()) {
            return super.getTextureLocation(animatable);
        }

        // The shiny texture is used only when a current stack is set and marked shiny. The path
        // becomes textures/armor/ followed by the armor id and _shiny.png under the thematic
        // namespace.
        if (currentStack != null && ThematicArmor.isShiny(currentStack)) {
            return class_2960.method_43902("thematic", TEXTURE_BASE_PATH + armorId + SHINY_SUFFIX);
        }

        return super.getTextureLocation(animatable);
    }

    /**
     * Applies the base transformations for the first-person player view.
     *
     * @param baseModel the player model to apply transformations to
     */
    public void applyFirstPersonTransformation(@Nullable class_572<?> baseModel) {
        if (baseModel == null) {
            return;
        }

        super.applyBaseTransformations(baseModel);
    }

    /**
     * Applies base transformations to the model based on equipment slot visibility and weapon states.
     *
     * <p>Handles bone visibility for different armor slots and rotates arms for weapons.
     *
     * @param baseModel the player model to apply transformations to
     */
    @Override
    public void applyBaseTransformations(@Nullable class_572<?> baseModel) {
        if (baseModel == null) {
            return;
        }

        // The base transform runs first so the visibility callback and arm rotation below adjust
        // bones that have already been posed from the player model.
        super.applyBaseTransformations(baseModel);

        class_1297 currentEntity = getCurrentEntity();
        class_1799 currentStack = getCurrentStack();

        // Apply armor visibility based on active slot
        if (currentEntity != null && currentStack != null) {
            ThematicTransformCallback.THEMATIC_TRANSFORM_CALLBACK.invoker().applyArmorVisibilityBySlot(
                    this, currentEntity, currentStack, currentSlot, baseModel, this
            );
        }

        if (!(currentEntity instanceof class_1657 playerEntity)) {
            return;
        }

        // Handle weapon-based arm rotation
        if (playerEntity.method_6118(class_1304.field_6173).method_7960()) {
            boolean hasHandBeam = ThematicHelper.isHeldInstanceDown(playerEntity, AbilityHandBeam.class);
            boolean hasPowerBeam = ThematicHelper.isHeldInstanceDown(playerEntity, PowerBeam.class);
            boolean hasFlamethrower = ThematicHelper.isHeldInstanceDown(playerEntity, AbilityFlamethrower.class);

            if ((hasHandBeam || hasPowerBeam || hasFlamethrower) && rightArm != null) {
                // If more than one beam ability is held down, the order here picks the hand beam
                // first, then the power beam, then the flamethrower. A missing ability instance
                // counts as zero cooldown.
                ThematicAbility ability = null;
                if (hasHandBeam) {
                    ability = ThematicHelper.getInstanceOf(playerEntity, AbilityHandBeam.class);
                } else if (hasPowerBeam) {
                    ability = ThematicHelper.getInstanceOf(playerEntity, PowerBeam.class);
                } else {
                    ability = ThematicHelper.getInstanceOf(playerEntity, AbilityFlamethrower.class);
                }

                int cooldown = ability != null ? ability.getCooldown(playerEntity) : 0;
                // The cooldown in ticks is divided by 20 and clamped at 1, so the extra pitch
                // grows from 0 to a quarter turn. For example, a cooldown of 10 gives a fraction
                // of 0.5 and about 0.785 radians of added pitch, and any cooldown of 20 or more
                // gives the full pi/2.
                float cooldownFraction = Math.min(cooldown / 20f, 1f);
                float additionalPitch = (float) (Math.PI / 2) * cooldownFraction;

                // The right arm follows the head's pitch and yaw with both signs flipped, plus the
                // cooldown pitch, so the beam arm points where the player looks.
                rightArm.updateRotation(
                        -baseModel.field_3398.field_3654 + additionalPitch,
                        -baseModel.field_3398.field_3675,
                        baseModel.field_3398.field_3674
                );
            }
        }
    }

    /**
     * Applies bone visibility based on equipment slot and entity state.
     *
     * @param currentSlot the equipment slot being rendered
     */
    protected void applyBoneVisibilityBySlot(@Nullable class_1304 currentSlot) {
        if (currentSlot == null) {
            return;
        }

        class_1297 currentEntity = getCurrentEntity();
        class_1799 currentStack = getCurrentStack();

        // Every part is hidden first, so after this only the bones switched back on by the
        // callback or below are drawn.
        this.method_2805(false);

        // Trigger bone visibility callbacks
        if (currentEntity != null && currentStack != null
                && ThematicBoneVisibilityCallback.APPLY_BONE_VISIBILITY_BY_SLOT != null) {
            ThematicBoneVisibilityCallback.APPLY_BONE_VISIBILITY_BY_SLOT.invoker()
                    .applyArmorVisibilityBySlot(this, currentEntity, currentStack, currentSlot);
        }

        class_310 client = class_310.method_1551();
        class_746 player = null;
        if (client != null) {
            player = client.field_1724;
            // With no local player or client the method leaves every part hidden.
            if (player == null) {
                return;
            }
        } else return;

        if (currentEntity instanceof class_1657 playerEntity) {
            // A player with glow active that the local player cannot see in line of sight keeps
            // all parts hidden, including the chestplate bones.
            if (ThematicAbility.isActive(playerEntity, "glow") && !player.method_6057(currentEntity)) {
                return;
            }
        }

        // Make all basic bones visible for chestplate
        if (currentSlot == class_1304.field_6174) {
            makeAllBasicBonesVisible();
        }
    }

    /**
     * Makes all basic ModelPart visible.
     */
    private void makeAllBasicBonesVisible() {
        if (head != null) this.setBoneVisible(head, true);
        if (body != null) this.setBoneVisible(body, true);
        if (rightArm != null) this.setBoneVisible(rightArm, true);
        if (leftArm != null) this.setBoneVisible(leftArm, true);
        if (rightLeg != null) this.setBoneVisible(rightLeg, true);
        if (leftLeg != null) this.setBoneVisible(leftLeg, true);
        if (rightBoot != null) this.setBoneVisible(rightBoot, true);
        if (leftBoot != null) this.setBoneVisible(leftBoot, true);
    }

    /**
     * Pre-render setup for the armor model.
     *
     * <p>Applies transparency and hides vanity bones when rendering non-player entities.
     *
     * @param poseStack    the current transformation matrix
     * @param animatable   the ThematicArmor instance
     * @param model        the baked GeoModel
     * @param bufferSource the buffer source for rendering
     * @param buffer       the vertex buffer
     * @param isReRender   whether this is a re-render
     * @param partialTick  the partial tick time
     * @param packedLight  the packed light value
     * @param packedOverlay the packed overlay value
     * @param red          red color component
     * @param green        green color component
     * @param blue         blue color component
     * @param alpha        alpha value
     */
    @Override
    public void preRender(
            @NotNull class_4587 poseStack,
            @Nullable ThematicArmor animatable,
            @Nullable BakedGeoModel model,
            @Nullable class_4597 bufferSource,
            @Nullable class_4588 buffer,
            boolean isReRender,
            float partialTick,
            int packedLight,
            int packedOverlay,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        if (model == null || animatable == null) {
            return;
        }

        // The computed transparency replaces the incoming alpha, so any caller-supplied alpha is
        // ignored in this pass.
        float transparency = getTransparency();
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender,
                partialTick, packedLight, packedOverlay, red, green, blue, transparency);

        // Players keep their vanity bones. Every other entity hides each listed vanity bone, and
        // names that are missing from the model are skipped.
        if (getCurrentEntity() instanceof class_1657) {
            return;
        }

        // Hide vanity bones for non-player entities
        if (ThematicArmorItemRenderer.VANITY_BONES != null) {
            for (String vanity : ThematicArmorItemRenderer.VANITY_BONES) {
                if (vanity != null && !vanity.isEmpty()) {
                    model.getBone(vanity).ifPresent(geoBone -> geoBone.setHidden(true));
                }
            }
        }
    }

    /**
     * Prepares for rendering by setting up visibility and triggering callbacks.
     *
     * <p>Handles bone visibility based on player state and ability toggles.
     *
     * @param entity the entity being rendered
     * @param stack  the item stack
     * @param slot   the equipment slot
     * @param baseModel the base player model
     */
    @Override
    public void prepForRender(
            @Nullable class_1297 entity,
            @Nullable class_1799 stack,
            @Nullable class_1304 slot,
            @Nullable class_572<?> baseModel
    ) {
        if (entity == null || stack == null || slot == null) {
            // Missing render inputs clear the renderer's current state through the parent instead
            // of leaving stale values from the previous entity.
            super.prepForRender(null, null, null, null);
            return;
        }

        super.prepForRender(entity, stack, slot, baseModel);

        // Trigger pre-render callback
        if (getCurrentEntity() != null && getCurrentStack() != null &&
                ThematicPrepRenderCallback.PREP_RENDER_CALLBACK_EVENT != null) {
            ThematicPrepRenderCallback.PREP_RENDER_CALLBACK_EVENT.invoker()
                    .prepForRender(this, entity, stack, slot, baseModel);
        }

        if (!(entity instanceof class_1657 livingEntity) || animatable == null) {
            return;
        }

        // Handle glider visibility
        Optional<GeoBone> gliderBone = model.getBone("glider");
        if (gliderBone.isPresent()) {
            boolean isFallFlying = livingEntity.method_6128();
            gliderBone.get().setHidden(!isFallFlying);
        }

        // Process ability-based bone visibility
        ThematicArmor armor = ThematicHelper.getArmor(livingEntity);
        class_1799 itemStack = ThematicHelper.getArmorStack(livingEntity);

        if (itemStack == null || armor == null || armor.getAbilities() == null) {
            return;
        }

        for (ThematicAbility ability : armor.getAbilities()) {
            if (ability == null) {
                continue;
            }
            processAbilityBones(livingEntity, ability);
        }
    }

    /**
     * Processes ability-related bone visibility toggles.
     *
     * @param livingEntity the entity
     * @param ability      the ability to process
     */
    private void processAbilityBones(@NotNull class_1309 livingEntity,
                                     @NotNull ThematicAbility ability) {
        // Failures while reading one ability's bone state are swallowed, so one bad ability does
        // not stop the frame or the remaining abilities.
        if (ability instanceof AbilityToggleBone abilityToggleBone) {
            try {
                boolean isActive = AbilityToggleBone.isActive(livingEntity, abilityToggleBone.getId());
                String[] activeBones = abilityToggleBone.getActiveBones();
                String[] disabledBones = abilityToggleBone.getDisabledBones();

                if (activeBones != null && disabledBones != null) {
                    toggleBones(isActive, activeBones, disabledBones);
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
                        // An equip-item bone is hidden while its ability is active and shown while
                        // it is not.
                        model.getBone(bone).ifPresent(equipBone -> equipBone.setHidden(isActive));
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
    }

    /**
     * Toggles visibility of bone groups.
     *
     * @param isActive      whether the ability is active
     * @param activeBones   bones hidden while active
     * @param disabledBones bones shown while active
     */
    public void toggleBones(boolean isActive, @Nullable String[] activeBones, @Nullable String[] disabledBones) {
        // Both arrays are needed. If either is null, neither group is changed.
        if (model == null || activeBones == null || disabledBones == null) {
            return;
        }

        for (String activeBoneName : activeBones) {
            if (activeBoneName != null && !activeBoneName.isEmpty()) {
                // Active bones hide while the ability is on. Disabled bones do the opposite, so
                // exactly one group shows at a time.
                model.getBone(activeBoneName).ifPresent(bone -> bone.setHidden(isActive));
            }
        }

        for (String inactiveBoneName : disabledBones) {
            if (inactiveBoneName != null && !inactiveBoneName.isEmpty()) {
                model.getBone(inactiveBoneName).ifPresent(bone -> bone.setHidden(!isActive));
            }
        }
    }

    /**
     * Renders the armor model with final transformations and effects.
     *
     * <p>Handles size scaling, invaded effects, and callback triggers.
     *
     * @param poseStack    the current transformation matrix
     * @param animatable   the ThematicArmor instance
     * @param model        the baked GeoModel
     * @param renderType   the render type
     * @param bufferSource the buffer source
     * @param buffer       the vertex buffer
     * @param isReRender   whether this is a re-render
     * @param partialTick  the partial tick time
     * @param packedLight  the packed light value
     * @param packedOverlay the packed overlay value
     * @param red          red color component
     * @param green        green color component
     * @param blue         blue color component
     * @param alpha        alpha value
     */
    @Override
    public void actuallyRender(
            @NotNull class_4587 poseStack,
            @Nullable ThematicArmor animatable,
            @Nullable BakedGeoModel model,
            @Nullable class_1921 renderType,
            @Nullable class_4597 bufferSource,
            @Nullable class_4588 buffer,
            boolean isReRender,
            float partialTick,
            int packedLight,
            int packedOverlay,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        if (animatable == null || model == null || renderType == null || bufferSource == null || buffer == null) {
            return;
        }

        // Apply size scaling
        float playerSize = ThematicHelper.getPlayerSize(currentStack);
        // Width is used for both horizontal axes so the model scales uniformly around its height,
        // multiplied by the stack's size factor. For example, a width of 1 with a size of 1.5
        // gives 1.5 on X and Z.
        poseStack.method_22905(
                this.scaleWidth * playerSize,
                this.scaleHeight * playerSize,
                this.scaleWidth * playerSize
        );

        class_310 client = class_310.method_1551();
        if (client == null) {
            return;
        }

        // Check if current client player is being invaded (except the entity itself)
        if (client.field_1724 != null
                && client.field_1724 != getCurrentEntity()
                && client.field_1724.method_6059(ThematicStatusEffects.INVADED)) {
            renderInvadedEffect(poseStack, animatable, model, renderType, bufferSource, buffer,
                    isReRender, partialTick, packedLight, packedOverlay, red, green, blue);
        } else {
            super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer,
                    isReRender, partialTick, packedLight, packedOverlay, red, green, blue, getTransparency());
        }

        // Trigger render callback
        if (getCurrentEntity() != null && getCurrentStack() != null &&
                ThematicActuallyRenderCallback.ACTUALLY_RENDER_CALLBACK_EVENT != null) {
            ThematicActuallyRenderCallback.ACTUALLY_RENDER_CALLBACK_EVENT.invoker().actuallyRender(
                    this, getCurrentEntity(), getCurrentStack(),
                    poseStack, animatable, model, renderType, bufferSource, buffer,
                    isReRender, partialTick, packedLight, packedOverlay, red, green, blue, getTransparency()
            );
        }
    }

    /**
     * Renders the invaded effect with multiple rotated copies.
     *
     */
    private void renderInvadedEffect(@NotNull class_4587 poseStack,
                                     @NotNull ThematicArmor animatable,
                                     @NotNull BakedGeoModel model,
                                     @NotNull class_1921 renderType,
                                     @NotNull class_4597 bufferSource,
                                     @NotNull class_4588 buffer,
                                     boolean isReRender,
                                     float partialTick,
                                     int packedLight,
                                     int packedOverlay,
                                     float red,
                                     float green,
                                     float blue) {
        Random random = Thematic.random;

        // Each of the three copies is drawn inside its own push and pop, so the random rotation
        // and offset do not carry over to the next copy or to later rendering.
        for (int i = 0; i < 3; i++) {
            poseStack.method_22903();

            // Apply random rotation
            if (random.nextBoolean()) {
                // Rotation is a random angle below one radian about one of two axes, picked by a
                // coin flip.
                poseStack.method_22907(class_7833.field_40716.rotation((float) Math.random()));
            } else {
                poseStack.method_22907(class_7833.field_40715.rotation((float) Math.random()));
            }

            // Apply random translation
            poseStack.method_22904(
                    Math.random() * 2.0 - 1.0,
                    Math.random() * 0.015,
                    Math.random() * 2.0 - 1.0
            );

            super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer,
                    isReRender, partialTick, packedLight, packedOverlay, red, green, blue, getTransparency());

            poseStack.method_22909();
        }
    }

    /**
     * Handles the final rendering pass with shock effect support.
     *
     * @param poseStack    the current transformation matrix
     * @param buffer       the vertex buffer
     * @param packedLight  the packed light value
     * @param packedOverlay the packed overlay value
     * @param red          red color component
     * @param green        green color component
     * @param blue         blue color component
     * @param alpha        alpha value
     */
    @Override
    public void method_2828(
            @NotNull class_4587 poseStack,
            @Nullable class_4588 buffer,
            int packedLight,
            int packedOverlay,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        if (buffer == null || animatable == null) {
            return;
        }

        class_310 mc = class_310.method_1551();
        if (mc == null) {
            return;
        }

        // Determine render source
        class_4597 source = mc.method_22940().method_23000();
        if (source == null) {
            return;
        }

        // Check for outline rendering
        if (currentEntity != null && mc.method_27022(currentEntity)) {
            class_4618 outlineSource = mc.method_22940().method_23003();
            if (outlineSource != null) {
                source = outlineSource;
            }
        }

        // Get render type
        float partialTick = mc.method_1488();
        class_1921 renderType = getRenderType(animatable, getTextureLocation(animatable), source, partialTick);

        // Apply shock effect if applicable
        if (renderType != null && getCurrentEntity() instanceof class_1657 livingEntity &&
                livingEntity.method_6059(ThematicStatusEffects.SHOCK) &&
                Thematic.random.nextInt(9) == 1) {
            renderType = class_1921.method_23018(getTextureLocation(animatable), 45.0F, 45.0F);
        }

        if (renderType != null) {
            // The incoming buffer is replaced with one matching the chosen render type. It is kept
            // only when no render type was found.
            buffer = class_918.method_27952(source, renderType, false, false);
        }

        // Perform the actual render
        try {
            defaultRender(poseStack, animatable, source, null, buffer, 0, partialTick, packedLight);
        } catch (Exception e) {
            Thematic.LOGGER.error("Error rendering armor: {}", e.getLocalizedMessage());
        }

        // Trigger render callback
        if (getCurrentEntity() != null && getCurrentStack() != null &&
                ThematicRenderCallback.RENDER_CALLBACK_EVENT != null) {
            ThematicRenderCallback.RENDER_CALLBACK_EVENT.invoker().render(
                    this, getCurrentEntity(), getCurrentStack(),
                    poseStack, buffer, packedLight, packedOverlay,
                    red, green, blue, getTransparency()
            );
        }
    }

    /**
     * Determines the appropriate render type for the armor.
     *
     * @param animatable   the ThematicArmor instance
     * @param texture      the texture identifier
     * @param bufferSource the buffer source
     * @param partialTick  the partial tick time
     * @return the render layer to use
     */
    @Override
    @Nullable
    public class_1921 getRenderType(
            @Nullable ThematicArmor animatable,
            @Nullable class_2960 texture,
            @Nullable class_4597 bufferSource,
            float partialTick
    ) {
        if (animatable == null || texture == null) {
            return null;
        }

        // Handle special effects
        if (currentEntity instanceof class_1309 living) {
            // Shock returns the alternative render type about two frames in twenty, when the roll
            // gives 18 or 19. It is checked before invisibility, so it takes precedence on those
            // frames.
            if (living.method_6059(ThematicStatusEffects.SHOCK) &&
                    Thematic.random.nextInt(20) > 17) {
                return class_1921.method_23593();
            }

            // Invisible wearers use a translucent type so the reduced alpha from getTransparency
            // is blended.
            if (living.method_6059(ThematicStatusEffects.field_5905)) {
                return class_1921.method_24294(texture, true);
            }
        }

        // Handle unknown items
        if (currentStack != null && animatable.isUnknown(currentStack)) {
            return class_1921.method_34571();
        }

        return super.getRenderType(animatable, texture, bufferSource, partialTick);
    }

    /**
     * Gets the current transparency level for rendering.
     *
     * @return the transparency value
     */
    public float getTransparency() {
        return getTransparency(getCurrentEntity());
    }

    /**
     * Fires custom pre-render events during model rendering.
     *
     * <p>Do not override unless you know what you're doing.
     *
     * @param poseStack    the current transformation matrix
     * @param model        the baked GeoModel
     * @param bufferSource the buffer source
     * @param partialTick  the partial tick time
     * @param packedLight  the packed light value
     * @return whether rendering should continue
     */
    @Override
    public boolean firePreRenderEvent(
            @NotNull class_4587 poseStack,
            @Nullable BakedGeoModel model,
            @Nullable class_4597 bufferSource,
            float partialTick,
            int packedLight
    ) {
        // Returning false without a model or buffer source stops the render before the parent
        // fires its events.
        if (model == null || bufferSource == null) {
            return false;
        }

        return super.firePreRenderEvent(poseStack, model, bufferSource, partialTick, packedLight);
    }
}
