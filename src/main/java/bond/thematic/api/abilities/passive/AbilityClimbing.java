/*
 * Passive ability that, each tick, ray-casts from the player over the ability's range and marks
 * the player as climbing when all of these hold: the ray hits a face other than field_11036 or
 * field_11033; the block is not empty and passes the method_26212 test; and the player fails the
 * method_24828 check. The mark lives in the ability's data under "climbing", set to field_21027
 * while climbing. Only class_3222 players set the mark and send S2CClimbing to themselves and to
 * their trackers. Every other path through tick ends in stopClimbing, which clears it.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.abilities.equip.AbilityToggleClaw;
import bond.thematic.api.network.packet.S2CClimbing;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.RayCastComponent;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2481;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

public class AbilityClimbing extends ThematicAbility {
    public AbilityClimbing(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    /**
     * Inverted on purpose: the ability counts as blocked, and so stops climbing, whenever
     * "toggle_claw" is not active.
     */
    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        return !AbilityToggleClaw.isActive(livingEntity, "toggle_claw");
    }

    /**
     * Acts only when the mark holds field_21027, so calling it every tick while not climbing does
     * nothing. It resets the mark to field_21026, then calls method_5875(false) if the player
     * still has this ability and method_5740 is true.
     */
    public void stopClimbing(class_1657 playerEntity) {
        if (data(playerEntity).get("climbing") == class_2481.field_21027) {
            data(playerEntity).set("climbing", class_2481.field_21026);

            if (hasAbility(playerEntity,getId())) {
                if (playerEntity.method_5740()) {
                    playerEntity.method_5875(false);
                }
            }
        }
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (!isBlocked(playerEntity)) {
            if (ThematicHelper.hasPassive(playerEntity, getId())) {
                RayCastComponent rayCastComponent = EntityComponents.RAYCAST.get(playerEntity);

                // The cast writes into the shared RayCastComponent, so targetPos and hitSide must
                // be read right after it; the range defaults to 1.25 from getDefaultData.
                rayCastComponent.rayCastBlock(playerEntity, range(playerEntity));
                class_2338 targetPos = rayCastComponent.getBlockPos();
                class_2350 hitSide = rayCastComponent.getHitSide();

                if (targetPos != null && hitSide != null) {
                    // Hits on the field_11036 and field_11033 faces are left out, so only the four
                    // remaining faces can start climbing.
                    if (!(hitSide == class_2350.field_11036 || hitSide == class_2350.field_11033)) {
                        class_2680 lookBlock = playerEntity.method_37908().method_8320(targetPos);
                        if (!playerEntity.method_24828() && !lookBlock.method_26215() && lookBlock.method_26212(playerEntity.method_37908(), targetPos)) {
                            // On a non-class_3222 player nothing changes here, yet the return
                            // below still skips stopClimbing.
                            if (playerEntity instanceof class_3222 serverPlayerEntity) {
                                // The mark and the two method_23667 calls, one per hand, run only
                                // when the player first starts climbing, not on every tick.
                                if (data(playerEntity).get("climbing") != class_2481.field_21027) {
                                    data(playerEntity).set("climbing", class_2481.field_21027);
                                    serverPlayerEntity.method_23667(class_1268.field_5808, true);
                                    serverPlayerEntity.method_23667(class_1268.field_5810, true);
                                }
                                // Send climbing data to client.
                                S2CClimbing packet = new S2CClimbing(playerEntity.method_5667());
                                // Unlike the mark, the packet is sent on every tick that the
                                // climbing conditions hold.
                                Thematic.THEMATIC_NETWORK.serverHandle(serverPlayerEntity).send(packet);

                                // Send climbing data to players tracking this player.
                                for (var target : PlayerLookup.tracking(playerEntity))
                                    if (target != null && target != serverPlayerEntity)
                                        Thematic.THEMATIC_NETWORK.serverHandle(target).send(packet);

                            }
                            // This return keeps the stopClimbing call below from clearing the mark
                            // on a tick where climbing succeeded.
                            return;
                        }
                    }
                }
                // Reached when the ray misses, hits a field_11036 or field_11033 face, or the
                // block or ground check fails.
                stopClimbing(playerEntity);
            } else {
                stopClimbing(playerEntity);
            }
        } else {
            stopClimbing(playerEntity);
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .range(1.25)
                .build();
    }
}
