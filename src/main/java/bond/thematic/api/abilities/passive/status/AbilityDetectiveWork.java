/*
 * While active, reapplies ThematicStatusEffects.field_38092 on each tick for 40 ticks at amplifier
 * 0, with particles and icon hidden, so it lapses soon after the ability stops.
 * ClientDetectiveWork handles the client-side work, and getIcon names the detective_work GUI
 * texture.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class AbilityDetectiveWork extends ThematicAbility {

    public AbilityDetectiveWork(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if(isActive(playerEntity, getId())){
            playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_38092, 40, 0, false, false, false));
        }
    }

    @Override
    public void localEvents() {
        ClientDetectiveWork.localEvents(this);
    }

    public class_2960 getIcon() {
        return class_2960.method_43902("thematic", "textures/gui/detective_work.png");
    }
}
