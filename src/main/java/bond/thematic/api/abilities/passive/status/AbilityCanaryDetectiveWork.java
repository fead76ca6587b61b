/*
 * Keeps a hidden status effect on the player while the ability is active and draws a full-screen
 * overlay. Each active tick reapplies ThematicStatusEffects.field_38092 for 30 ticks at amplifier
 * 0, with the ambient, particle and icon flags all false, so the effect lapses soon after the
 * refreshes stop. ClientCanaryWork handles the client events.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public class AbilityCanaryDetectiveWork extends ThematicAbility {
    public AbilityCanaryDetectiveWork(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if(isActive(playerEntity, getId())){
            playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_38092, 30, 0, false, false, false));
        }
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void localEvents() {
        ClientCanaryWork.localEvents(this);
    }

    @Override
    public void renderOverlay(class_332 context, class_2960 texture, int scaledWidth, int scaledHeight) {
        // Blending is turned on and depth testing and depth writes are turned off, so the texture
        // draws over the scene. All three settings, white shader color and the default blend
        // function are restored after the draw so later HUD drawing is unaffected.
        RenderSystem.enableBlend();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        // Stretches the whole texture over the scaled screen, from (0, 0) to scaledWidth by
        // scaledHeight, at z -90.
        context.method_25291(texture, 0, 0, -90, 0.0F, 0.0F, scaledWidth, scaledHeight, scaledWidth, scaledHeight);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.defaultBlendFunc();
    }

    public class_2960 getIcon() {
        return class_2960.method_43902("thematic", "textures/gui/canary_work.png");
    }
}
