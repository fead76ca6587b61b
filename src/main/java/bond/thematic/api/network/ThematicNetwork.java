package bond.thematic.api.network;

import bond.thematic.api.event.ServerHandler;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.network.packet.C2SSpeedComponent;
import bond.thematic.api.network.packet.C2SSuitBench;
import bond.thematic.api.network.packet.S2CClimbing;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.SuitBenchComponent;
import bond.thematic.api.registries.entity.vehicle.ThematicVehicleEntity;
import bond.thematic.api.registries.entity.vehicle.ability.VehicleAbility;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import net.minecraft.class_1297;
import net.minecraft.class_2481;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * The mod's packets on Thematic.THEMATIC_NETWORK and what the receiving side does with them.
 */
public class ThematicNetwork {
    public static void initServer() {
        Thematic.THEMATIC_NETWORK.registerServerbound(C2SAbility.class, (packet, access) -> handleAbility(access.player(), packet));
        // The sent change is added as it is; any limit on the resulting speed is left to the speed
        // component.
        Thematic.THEMATIC_NETWORK.registerServerbound(C2SSpeedComponent.class, (packet, access) -> EntityComponents.SPEED.get(access.player()).addSpeed(packet.value()));
        Thematic.THEMATIC_NETWORK.registerServerbound(C2SSuitBench.class, (packet, access) -> selectSuit(access.player(), packet.recipe()));
        // As owo wants, clientbound messages are registered on both sides; the client marks that player as climbing.
        Thematic.THEMATIC_NETWORK.registerClientbound(S2CClimbing.class, (packet, access) -> access.player().method_37908().method_18456().stream()
                .filter(player -> player.method_5667().equals(packet.uuid())).forEach(player -> ThematicAbility.data(player).set("climbing", class_2481.field_21027)));
    }

    /**
     * Registers nothing; clientbound handlers are registered in initServer.
     */
    public static void initClient() {
    }

    /**
     * The recipe picked on the bench screen becomes the player's selection, an alt recipe (its id
     * path has "alt") the alt selection, and an open bench shows what it now makes.
     */
    private static void selectSuit(class_3222 player, class_2960 recipe) {
        SuitBenchComponent bench = EntityComponents.SUIT_BENCH.get(player);
        // Any id whose path contains "alt" anywhere counts: "thematic:thor_alt" sets the alt
        // selection.
        if (recipe.method_12832().contains("alt")) {
            bench.setSelectedAlt(recipe);
        } else {
            bench.setSelectedSuit(recipe);
        }
        // Only when the bench screen is the open handler does it re-read its inventory to show the
        // new result.
        if (player.field_7512 instanceof SuitBenchScreenHandler handler) {
            handler.method_7609(handler.getInventory());
        }
    }

    /**
     * A hold ability follows the key; any other fired ability is pressed on the server player. While
     * riding a vehicle the ids are the vehicle's abilities.
     */
    private static void handleAbility(class_3222 player, C2SAbility packet) {
        // Riding a vehicle takes over: the suit's abilities are not checked, even when the packet
        // names them.
        if (player.method_5854() instanceof ThematicVehicleEntity vehicle) {
            for (VehicleAbility ability : vehicle.getAbilities()) {
                if (!packet.abilities().contains(ability.getId())) continue;
                if (ability.getType() == VehicleAbility.AbilityType.HOLD) {
                    // Hold abilities take the pressed state on both press and release. Others act
                    // only on press, so a release does nothing for them.
                    ThematicAbility.setHeldDown(player, ability.getId(), packet.pressed());
                } else if (packet.pressed()) {
                    ability.press(player, vehicle);
                }
            }
            return;
        }
        ThematicArmor armor = ThematicHelper.getArmor(player);
        if (armor == null) return;
        for (String id : packet.abilities()) {
            ThematicAbility ability = armor.getAbility(id);
            // Unknown ids and disabled abilities are skipped silently.
            if (ability == null || ability.getOptions(player).disabled()) continue;
            if (ability.getType() == ThematicAbility.AbilityType.HOLD) {
                ThematicAbility.setHeldDown(player, id, packet.pressed());
            } else if (packet.pressed()) {
                // The entity looked at when pressing, for abilities that act on it (0 for none).
                class_1297 looked = ServerHandler.lookedAt(player, ability.range(player));
                // Stored before press so the ability reads this press's target, not the previous
                // one.
                ability.storeInteger(player, "entityId", looked == null ? 0 : looked.method_5628());
                ability.press(player, ThematicHelper.getArmorStack(player));
            }
        }
    }
}
