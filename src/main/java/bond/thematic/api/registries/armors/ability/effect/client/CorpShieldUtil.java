/*
 * Draws a Corps-tinted dome shield on the HUD while a given ability is active. Each registerEvents
 * call stores the ability's CorpsType in a shared map and installs its own HUD callback. In
 * first-person view, that callback checks the player's armor and the ability's active state.
 * renderShieldModel then draws the "armorBody" bone of a dome model, scaled and shifted, with the
 * texture from getShieldTexture.
 */
package bond.thematic.api.registries.armors.ability.effect.client;

import bond.thematic.api.abilities.corp.CorpsType;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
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

public class CorpShieldUtil {
    /**
     * Keyed by ability ID; registering the same ID again replaces its CorpsType.
     */
    private static final Map<String, CorpsType> ABILITY_CORPS_MAP = new HashMap<>();

    /**
     * Register events for the specified ability ID with the corresponding Corps type.
     * @param abilityId The ability ID.
     * @param corpsType The Corps type used to pick the shield texture.
     */
    public static void registerEvents(String abilityId, CorpsType corpsType) {
        ABILITY_CORPS_MAP.put(abilityId, corpsType);

        // A new callback is added on every call, with no one-time guard as in CorpBeamUtil, and
        // each one keeps the abilityId and corpsType it was given.
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            if (class_310.method_1551().field_1690.method_31044().method_31034()) {
                class_746 playerEntity = class_310.method_1551().field_1724;
                if (playerEntity == null) return;

                ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
                if (armor == null) return;

                // Uses isActive rather than the isHeldDown check the beam utilities use, and the
                // main hand's contents are not checked here.
                if (ThematicAbility.isActive(playerEntity, abilityId)) {
                    renderShieldModel(drawContext, playerEntity, armor, corpsType);
                }
            }
        });
    }

    /**
     * Renders the Corps shield around the player.
     */
    private static void renderShieldModel(class_332 drawContext, class_746 playerEntity, ThematicArmor armor, CorpsType corpsType) {
        class_4597 vertexConsumerProvider = class_310.method_1551().method_22940().method_23001();
        BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", "geo/item/water_dome.geo.json"));
        // Nothing is drawn if the model has no armorBody bone.
        Optional<GeoBone> shield = geoModel.getBone("armorBody");

        if (shield.isPresent()) {
            class_2960 shieldTexture = getShieldTexture(corpsType);
            class_1921 renderLayer = class_1921.method_23592(shieldTexture, true);

            drawContext.method_51448().method_22903();
            // The translate comes after a 6x scale, so it is in scaled units: (0, -1.675, 1) moves
            // the model by (0, -10.05, 6) in HUD units.
            drawContext.method_51448().method_22905(6.0F, 6.0F, 6.0F);
            drawContext.method_51448().method_22904(0.0, -1.675, 1.0);

            AzureHelper.renderRecursively(
                    drawContext.method_51448(),
                    armor,
                    shield.get(),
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
            drawContext.method_51448().method_22904(0.0, 1.675, -1);
            // This pop restores the matrix saved by the earlier push, including the 6x scale.
            drawContext.method_51448().method_22909();
        }
    }

    /**
     * Returns the Corps-specific shield texture.
     */
    public static class_2960 getShieldTexture(CorpsType corpsType) {
        // Reuses the Corps beam texture, chosen by the Corps prefix
        return class_2960.method_43902("thematic", "textures/armor/" + corpsType.getPrefix() + "_beam.png");
    }
}
