/*
 * Draws a Corps-coloured beam on the HUD while one of the registered beam abilities is held down.
 * registerEvents gathers ability IDs into a shared set and installs one HUD callback. Each frame,
 * that callback picks the first held-down ID whose ability is a PowerBeam and hands that beam's
 * CorpsType to renderBeam. Drawing happens only in first-person view and only with an empty main
 * hand.
 */
package bond.thematic.api.registries.armors.ability.effect.client;

import bond.thematic.api.abilities.corp.CorpsType;
import bond.thematic.api.abilities.corp.PowerBeam;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_746;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.util.RenderUtils;

/**
 * Utility class to render Corp beams using the Power Beam visual, but with specific textures
 * corresponding to the Corp's color/prefix.
 */
public class CorpBeamUtil {
    /**
     * The callback reads this set every frame, so IDs added after the callback exists still take
     * effect. A HashSet has no set order, so when two registered beams are held at once, which one
     * draws is not fixed.
     */
    private static final Set<String> registeredBeamIds = new HashSet<>();
    private static boolean eventRegistered = false;

    /**
     * Adds the ID on every call, but the flag makes only the first call register the callback.
     */
    public static void registerEvents(String abilityID) {
        registeredBeamIds.add(abilityID);
        if (!eventRegistered) {
            eventRegistered = true;
            HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
                class_746 player = class_310.method_1551().field_1724;
                if (player == null || !player.method_6118(class_1304.field_6173).method_7960()) return;
                if (!class_310.method_1551().field_1690.method_31044().method_31034()) return;

                // Pushed before the try so the finally pop always matches it, including on the
                // early returns inside the try.
                drawContext.method_51448().method_22903();
                try {
                    ThematicArmor armor = ThematicHelper.getArmor(player);
                    if (armor == null) return;

                    PowerBeam activeBeam = null;
                    for (String beamId : registeredBeamIds) {
                        // An ID that is held but whose ability is not a PowerBeam is passed over,
                        // and the search continues.
                        if (ThematicAbility.isHeldDown(player, beamId)) {
                            var ability = armor.getAbility(beamId);
                            if (ability instanceof PowerBeam pb) {
                                activeBeam = pb;
                                break;
                            }
                        }
                    }

                    if (activeBeam == null) return;
                    CorpsType corpsType = activeBeam.getCorpsType();

                    renderBeam(drawContext.method_51448(), armor, corpsType);
                } catch (Exception e) {
                    // Only the message is logged and the exception is not rethrown, so one failing
                    // frame does not stop later ones.
                    Thematic.LOGGER.error("Error rendering corps beam: " + e.getMessage());
                } finally {
                    drawContext.method_51448().method_22909();
                    RenderSystem.enableCull();
                }
            });
        }
    }

    /**
     * Returns without drawing if the vertex consumers, the cached baked model or its "beam" bone
     * is missing. For a Corps prefix p, the texture is textures/armor/p_beam.png.
     */
    private static void renderBeam(class_4587 matrixStack, ThematicArmor armor, CorpsType corpsType) {
        class_4597 vertexConsumerProvider = class_310.method_1551().method_22940().method_23001();
        if (vertexConsumerProvider == null) return;

        BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", "geo/armor/willpower_beam.geo.json"));
        if (geoModel == null) return;

        Optional<GeoBone> beam = geoModel.getBone("beam");
        if (beam.isEmpty()) return;

        class_1921 renderLayer = class_1921.method_23592(class_2960.method_43902("thematic", "textures/armor/" + corpsType.getPrefix() + "_beam.png"), true);
        AzureHelper.renderRecursively(
                matrixStack,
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
                1.0F
        );
    }
}
