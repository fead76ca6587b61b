/*
 * Tames or rewards creatures that the wearer right-clicks, through a server-side entity-use
 * callback registered in serverEvents. An alive, untamed tameable mob is healed by amplifier,
 * tamed to the player and shown hearts, and the cooldown starts. An alive chicken shows hearts and
 * hands the player an item, which also starts the cooldown. Both of these paths return success,
 * which ends handling of the click; every other case returns pass, so normal interaction goes on.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.HeartParticle;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1321;
import net.minecraft.class_1428;
import net.minecraft.class_1802;

public class AbilityAnimalWhisperer extends ThematicAbility {

    public AbilityAnimalWhisperer() {
        super("animal_whisperer", AbilityType.PASSIVE);
    }


    @Override
    public void serverEvents() {
        super.serverEvents();

        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only the server acts, and the cooldown check comes first, so clicks on the client or
            // during the cooldown fall through to normal handling.
            if (!world.field_9236 && hasAbility(player, getId()) && getCooldown(player) <= 0) {
                if (entity instanceof class_1321 tameableEntity) {
                    // A mob that is already tamed or is dead falls through to the pass result and
                    // leaves the cooldown untouched.
                    if (tameableEntity.method_5805() && !tameableEntity.method_6181()) {
                        tameableEntity.method_6025(amplifier(player));
                        tameableEntity.method_6173(true);
                        tameableEntity.method_6170(player);
                        // The owner is set both as the player object and by the player's UUID.
                        tameableEntity.method_6174(player.method_5667());

                        ThematicParticleSystems.HEART_PARTICLE_SYSTEM.spawn(world, entity.method_19538(), new HeartParticle());

                        setCooldown(player, cooldown(player));
                        return class_1269.field_5812;
                    }
                }else if (entity instanceof class_1428 chickenEntity) {
                    if (chickenEntity.method_5805()) {
                        ThematicParticleSystems.HEART_PARTICLE_SYSTEM.spawn(world, entity.method_19538(), new HeartParticle());

                        // The item's default stack is given, so one item per click, and at most
                        // one per cooldown.
                        player.method_7270(class_1802.field_8153.method_7854());
                        setCooldown(player, cooldown(player));
                        return class_1269.field_5812;
                    }
                }
            }
            return class_1269.field_5811;
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Amplifier 1 is the heal given on taming, and cooldown 14 is the value the cooldown
        // restarts at after each successful click.
        return new DefaultOptions.Builder()
                .amplifier(1)
                .range(11D)
                .cooldown(14)
                .build();
    }

}
