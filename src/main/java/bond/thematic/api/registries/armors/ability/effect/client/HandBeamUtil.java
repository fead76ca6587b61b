/*
 * Draws an ability's beam model on the HUD while the local player holds that ability down, in
 * first-person view and with an empty main hand. Each registerEvents call installs one HUD
 * callback for its abilityID. The callback looks up the ability on the player's armor, takes the
 * model and texture from the ability's assets where given, and draws the "beam" bone of that
 * model.
 */
package bond.thematic.api.registries.armors.ability.effect.client;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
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

public class HandBeamUtil {

    public static void registerEvents(String abilityID){
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            // The empty-hand check is skipped when there is no player.
            if(class_310.method_1551().field_1724 != null){
                if(!class_310.method_1551().field_1724.method_6118(class_1304.field_6173).method_7960()){
                    return;
                }
            }

            if(class_310.method_1551().field_1690.method_31044().method_31034()){
                // Pushed before the try so the finally pop always balances it, whichever way the
                // body ends.
                drawContext.method_51448().method_22903();
                try{
                    class_4597 vertexConsumerProvider = class_310.method_1551().method_22940().method_23001();
                    class_746 playerEntity = class_310.method_1551().field_1724;
                    ThematicArmor armor = ThematicHelper.getArmor(playerEntity);

                    if (ThematicAbility.isHeldDown(playerEntity, abilityID)) {
                        ThematicAbility beamAbility = armor.getAbility(abilityID);

                        // These defaults apply when the ability has no assets or leaves a path
                        // null. Each path is resolved in the "thematic" namespace, so an asset
                        // path geo/x.geo.json becomes thematic:geo/x.geo.json.
                        String model = "geo/armor/willpower_beam.geo.json";
                        String texture = "textures/armor/willpower_beam.png";

                        // Texture and model are overridden independently, so an ability may supply
                        // just one of them.
                        if(beamAbility.assets() != null) {
                            if(beamAbility.assets().texture() != null){
                                texture = beamAbility.assets().texture();
                            }

                            if(beamAbility.assets().model() != null){
                                model = beamAbility.assets().model();
                            }
                        }

                        BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", model));
                        Optional<GeoBone> beam = geoModel.getBone("beam");

                        if (beam.isPresent()) {
                            class_1921 renderLayer = class_1921.method_23592(class_2960.method_43902("thematic", texture), true);
                            AzureHelper.renderRecursively(drawContext.method_51448(), armor, beam.get(), renderLayer, vertexConsumerProvider
                                    , vertexConsumerProvider.getBuffer(renderLayer), true, (float) RenderUtils.getCurrentTick(), 0, class_4608.field_21444, 1, 1, 1, 1);

                        }
                    }
                } catch (Exception e){
                    // Any exception in the body is logged by message only, and the finally block
                    // still restores the matrix and culling.
                    Thematic.LOGGER.error(e.getMessage());
                } finally {
                    drawContext.method_51448().method_22909();
                    RenderSystem.enableCull();
                }
            }
        });
    }
}
