/*
 * Draws ability beams over the HUD in first-person view, one listener per ability ID.
 * registerHeatVisionEvents renders a beam model while the ability key is held, with model and
 * texture taken from the ability's assets when they are set. registerPowerUnleashEvents renders a
 * beam during a fixed window after activation, using the corps-prefix texture when no custom
 * texture is set. Both get a GeckoLib baked model, take one bone from it, then scale and shift the
 * GUI matrix stack. They pass the bone to AzureHelper.renderRecursively and pair each push with a
 * pop in a finally block.
 */
package bond.thematic.api.registries.armors.ability.effect.client;

import bond.thematic.api.abilities.corp.PowerCharge;
import bond.thematic.api.abilities.corp.PowerUnleash;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.Optional;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_746;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.util.RenderUtils;

public class HeatVisionUtil {

    /**
     * Each call adds another HUD listener, so calling twice with the same ID draws the beam twice
     * per frame.
     */
    public static void registerHeatVisionEvents(String abilityID)
    {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            // Only drawn in first-person view
            if (class_310.method_1551().field_1690.method_31044().method_31034()) {

                // The player and worn armor are read again every frame, so the beam follows armor
                // changes without registering again.
                class_746 playerEntity = class_310.method_1551().field_1724;
                ThematicArmor armor = ThematicHelper.getArmor(playerEntity);

                // Pushed before the try so the pop in finally always has a matching entry, even
                // when rendering throws.
                drawContext.method_51448().method_22903();

                try {
                    // Held down, not merely active: the beam shows only while the key is pressed.
                    if (ThematicAbility.isHeldDown(playerEntity, abilityID)) {
                        class_4597 vertexConsumerProvider = class_310.method_1551().method_22940().method_23001();
                        ThematicAbility beamAbility = armor.getAbility(abilityID);

                        // These defaults stay when the ability's assets leave model or texture
                        // null, and each field is overridden on its own.
                        String model = "geo/item/beam.geo.json";
                        String texture = "textures/armor/beam.png";

                        if(beamAbility.assets() != null) {
                            if(beamAbility.assets().texture() != null)
                                texture = beamAbility.assets().texture();
                            if(beamAbility.assets().model() != null)
                                model = beamAbility.assets().model();
                        }

                        // Paths resolve under the "thematic" namespace; if the model is not cached
                        // the exception that follows is caught and logged below.
                        BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", model));
                        // Only the bone named "armorHead" is passed on; if the model lacks it,
                        // nothing renders and the stack is still popped.
                        Optional<GeoBone> beam = geoModel.getBone("armorHead");

                        if (beam.isPresent()) {
                            class_1921 renderLayer = class_1921.method_23592(class_2960.method_43902("thematic", texture), true);
                            // Scale 6 enlarges the model for screen space, and the translate (0,
                            // -1.675, 1) places it in that scaled space; the scale is undone by
                            // the pop, not by a reverse call.
                            drawContext.method_51448().method_22905(6.0F, 6.0F, 6.0F);
                            drawContext.method_51448().method_22904(0.0D, -1.675D, 1.0D);

                            // Uses the current GeckoLib tick as the animation time, the default
                            // overlay, and a white tint with alpha 1.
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

                            // Reverses the earlier translate; the scale still applies until the
                            // pop.
                            drawContext.method_51448().method_22904(0.0D, 1.675D, -1.0D);
                        }
                    }
                }
                catch(Exception e) {
                    // Only the message is logged, and this frame's beam is dropped.
                    Thematic.LOGGER.error(e.getMessage());
                }
                finally {
                    // Restores the stack to its state before the push, undoing the scale and any
                    // translate left behind by an exception.
                    drawContext.method_51448().method_22909();
                }
           }
        });
    }
    
    /**
     * Each call adds another listener; here the beam depends on the ability being active and on
     * PowerUnleash timing, not on a held key.
     */
    public static void registerPowerUnleashEvents(String abilityID)
    {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            // Only drawn in first-person view
            if (class_310.method_1551().field_1690.method_31044().method_31034()) {

                class_746 playerEntity = class_310.method_1551().field_1724;
                ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
                
                // Returns before the push, so no pop is owed.
                if(armor == null)
                    return;

                // After this point every early return sits inside the try, and finally still pops
                // this entry.
                drawContext.method_51448().method_22903();

                try {
                    if (!ThematicAbility.isActive(playerEntity, abilityID)) {
                        return;
                    }
                    float totalAbilityDurationTicks;
                    float remainingActiveTicks;
                    float elapsedTicks; // Time since ability was activated
                    // The beam is shown while elapsed ticks are in [10, 90): a 10-tick start plus
                    // 80 visible ticks.
                    float renderStartEffectAtElapsedTicks = 10.0f; // Beam starts appearing after X ticks from activation
                    float beamVisualDurationTicks = 80.0f;         // Beam is visible for X ticks
                    float renderEndEffectAtElapsedTicks = renderStartEffectAtElapsedTicks + beamVisualDurationTicks; // Beam disappears at this elapsed time

                    // Timing comes from the player's PowerUnleash instance, which need not be the
                    // ability looked up by abilityID below.
                    ThematicAbility ability = ThematicHelper.getInstanceOf(playerEntity, PowerUnleash.class);
                    if (ability instanceof PowerUnleash powerUnleash) {
                        totalAbilityDurationTicks = powerUnleash.duration(playerEntity);
                        remainingActiveTicks = powerUnleash.getCooldown(playerEntity);
                        // Elapsed ticks are duration minus remaining cooldown; with duration 100
                        // and cooldown 85, elapsed is 15 and the beam draws, while at cooldown 10
                        // elapsed is 90 and the beam is hidden.
                        elapsedTicks = totalAbilityDurationTicks - remainingActiveTicks;
                    } else {
                        return;
                    }

                    if (elapsedTicks < renderStartEffectAtElapsedTicks || elapsedTicks >= renderEndEffectAtElapsedTicks) {
                        return;
                    }

                    ThematicAbility unleashAbility = armor.getAbility(abilityID);
                    String model = "geo/armor/unleash.geo.json";
                    String texture = "textures/armor/willpower_beam.png";
                    
                    // A null ability here just keeps the default model and texture.
                    if(unleashAbility != null && unleashAbility.assets() != null) {
                        if(unleashAbility.assets().texture() != null)
                            texture = unleashAbility.assets().texture();
                        if(unleashAbility.assets().model() != null)
                            model = unleashAbility.assets().model();
                    }
                    // The corps colour applies only while the texture is still this default path,
                    // so a custom asset texture takes precedence unless it equals this path.
                    if(texture.equals("textures/armor/willpower_beam.png")) {
                        ThematicAbility corpsAbility = ThematicHelper.getInstanceOf(playerEntity, PowerCharge.class);
                        if (corpsAbility instanceof PowerCharge powerCharge) {
                            // With corps prefix "p" the texture becomes "textures/armor/p.png";
                            // without a PowerCharge the default stays.
                            texture = "textures/armor/" + powerCharge.getCorpsType().getPrefix() + ".png";
                        }
                    }

                    class_4597 vertexConsumerProvider = class_310.method_1551().method_22940().method_23001();
                    BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", model));
                    
                    // A missing model is logged as a warning and skipped rather than thrown.
                    if (geoModel == null) {
                        Thematic.LOGGER.warn("Could not find model: {}", model);
                        return;
                    }
                    
                    Optional<GeoBone> beam = geoModel.getBone("beam");
                    if (beam.isPresent()) {
                        class_1921 renderLayer = class_1921.method_23592(class_2960.method_43902("thematic", texture), true);
                        // On roughly one frame in twenty the random draw exceeds 0.95, and the
                        // beam uses an alternate layer built from the same texture.
                        if (Thematic.random.nextFloat() > 0.95) {
                            class_2960 swirlTexture = class_2960.method_43902("thematic", texture);
                            // Both offsets cycle with elapsed ticks: at 25 elapsed they are 5/20 =
                            // 0.25 and 5/10 = 0.5.
                            renderLayer = class_1921.method_23018(swirlTexture, (elapsedTicks % 20) / 20f, (elapsedTicks % 10) / 10f);
                        }
                        // Scale 5 and forward offset 1.5 differ from the heat vision beam's 6 and
                        // 1.
                        drawContext.method_51448().method_22905(5.0F, 5.0F, 5.0F);
                        drawContext.method_51448().method_22904(0.0D, -1.675D, 1.5D);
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
                        // Reverses the translate; the pop in finally restores the scale.
                        drawContext.method_51448().method_22904(0.0D, 1.675D, -1.5D);
                    } else {
                        Thematic.LOGGER.warn("Could not find bone 'beam' in model: {}", model);
                    }
                }
                catch(Exception e) {
                    Thematic.LOGGER.error("Error rendering power unleash beam: {}", e.getMessage());
                }
                finally {
                    drawContext.method_51448().method_22909();
                }
            }
        });
    }
}
