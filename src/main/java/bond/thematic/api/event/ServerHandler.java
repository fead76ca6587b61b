package bond.thematic.api.event;

import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1308;
import net.minecraft.class_2481;
import net.minecraft.class_3222;

/**
 * The mod's server-side event handlers: the damage types a worn suit's abilities make the wearer
 * immune to, a climbing player clinging to its wall, and mobs leaving a mob_friendly wearer alone.
 */
public class ServerHandler {
    public static void init() {
        EventBus.registerDamageListener((entity, source, amount) -> {
            ThematicArmor armor = ThematicHelper.getArmor(entity);
            return armor != null && armor.getAbilities().stream().anyMatch(ability -> ability.getImmunities(entity).contains(source.method_48793()));
        });
        // AbilityClimbing sets the flag and, when the player leaves the wall, clears it and turns
        // gravity back on.
        LivingTickCallback.EVENT.register(entity -> {
            if (entity instanceof class_3222 player && class_2481.field_21027.equals(ThematicAbility.data(player).get("climbing"))) {
                player.method_5875(true);
                player.method_18799(player.method_18798().method_18805(1, 0, 1));
            }
            if (entity instanceof class_1308 mob && mob.method_5968() != null && ThematicAbility.hasAbility(mob.method_5968(), "mob_friendly")) {
                mob.method_5980(null);
            }
        });
    }
}
