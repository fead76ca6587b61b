/*
 * While the ability key is held in first-person view, draws the "armorBody" bone of the water dome
 * model over the HUD. It is scaled 6 and shifted (0, -1.675, 1) the same way as the heat vision
 * beam. The player, armor and model are looked up every frame, and the bone is passed to
 * AzureHelper.renderRecursively with the current GeckoLib tick.
 */
package bond.thematic.api.registries.armors.ability.effect.client;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;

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

public class WaterShieldUtil {

    /**
     * Each call adds another HUD listener, so repeated calls with the same ID draw the dome more
     * than once per frame.
     */
    public static void registerEvents(String abilityID) {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            // Only drawn in first-person view
            if (class_310.method_1551().field_1690.method_31044().method_31034()) {

                class_746 playerEntity = class_310.method_1551().field_1724;
                ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
                // Held down, not merely active: the dome is visible only while the key is pressed.
                if (ThematicAbility.isHeldDown(playerEntity, abilityID)) {
                    class_4597 vertexConsumerProvider = class_310.method_1551().method_22940().method_23001();
                    // Fixed model and texture under "thematic"; nothing is read from the ability's
                    // assets.
                    BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", "geo/item/water_dome.geo.json"));
                    Optional<GeoBone> beam = geoModel.getBone("armorBody");

                    if (beam.isPresent()) {
                        class_1921 renderLayer = class_1921.method_23592(class_2960.method_43902("thematic", "textures/armor/water_dome.png"), true);
                        // The push happens only when the bone exists and is paired with the pop at
                        // the end of this block.
                        drawContext.method_51448().method_22903();
                        drawContext.method_51448().method_22905(6.0F, 6.0F, 6.0F);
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

                        // Undoes the translate before the pop restores the scale.
                        drawContext.method_51448().method_22904(0.0D, 1.675D, -1.0D);
                        drawContext.method_51448().method_22909();
                    }
                }
            }
        });
    }
}
