/*
 * Registers two Fabric elytra callbacks. ALLOW lets only players who have this ability and are not
 * in "wrecking_ball" glide. CUSTOM counts a ThematicArmor item in slot field_6174 as gliding gear.
 * getImmunities adds one damage-source immunity.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

public class AbilityGliding extends ThematicAbility {
    public AbilityGliding(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        // Any entity that is not a class_1657 is refused by this ALLOW callback.
        EntityElytraEvents.ALLOW.register((entity -> {
            if (entity instanceof class_1657 player)
                return hasAbility(player, getId()) && !isActive(player, "wrecking_ball");

            return false;
        }));
        // A worn suit glides as an elytra does, for whom ALLOW lets.
        EntityElytraEvents.CUSTOM.register((entity, tickElytra) -> entity.method_6118(class_1304.field_6174).method_7909() instanceof ThematicArmor);
    }

    /**
     * Builds a new one-element list on every call, holding the entry reached through
     * method_48923().method_48828().method_48793() on the given entity.
     */
    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 living) {
        var immunities = new ArrayList<class_6880<class_8110>>();
        immunities.add(living.method_48923().method_48828().method_48793());
        return immunities;
    }
}
