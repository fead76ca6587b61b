/*
 * Checks that ability keys reach the server. A press key fires the worn suit's ability, a hold key
 * is reported held only while it is down, and with no suit the keys drive the ridden vehicle's
 * ability. Keys are set through TestWorld.key and carried over by host ticks. `inATankWithoutSuit`
 * builds the vehicle case: a server tank the player mounts by using it, plus a client twin the
 * client player rides. Both tanks get the same ability, and then the suit slot is emptied.
 */
package bond.thematic.api.registries.keybind;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.entity.vehicle.ThematicVehicleEntity;
import bond.thematic.api.registries.entity.vehicle.ability.VehicleAbility;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.vehicle.EntityTank;

import example.Host;

import net.minecraft.class_1304;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class ThematicKeybindTest {
    @Test
    void pressingAnAbilityKeyPressesThatAbilityOnTheServer() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "thor");
        class_1548 creeper = TestWorld.creeper(host, 2);

        // Thor's second ability, whirlwind, is on F.
        TestWorld.key("key.thematic.ability_1", true);
        host.tick();
        TestWorld.key("key.thematic.ability_1", false);
        host.tick(2);

        // Health of 14 shows whirlwind hit the creeper, and a running cooldown shows the press was
        // handled as an ability use on the server.
        assertEquals(14, creeper.method_6032());
        assertTrue(ThematicAbility.getCooldown(host.player, "whirlwind") > 0);
    }

    @Test
    void aHoldKeyReportsTheAbilityHeldUntilItIsLetGo() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "black_widow");

        TestWorld.key("key.thematic.utility", true);
        host.tick();
        // After one tick the server player's held-down state already reflects the key, and one
        // more tick after release clears it.
        assertTrue(ThematicAbility.isHeldDown(host.player, "buzzer_parry"));

        TestWorld.key("key.thematic.utility", false);
        host.tick();
        assertFalse(ThematicAbility.isHeldDown(host.player, "buzzer_parry"));
    }

    /** The player gets into a tank in war_machine and takes the suit off; the client's twin sits in a tank too. */
    private static Host inATankWithoutSuit(VehicleAbility ability) {
        Host host = TestWorld.start();
        TestWorld.wear(host, "war_machine");
        // The server tank is placed 2 blocks along x and given the ability before the player uses
        // it, so the mount happens on a tank that already has it.
        EntityTank tank = ThematicEntities.TANK.method_5883(host.world);
        tank.method_5814(2, 0, 0);
        host.world.method_8649(tank);
        tank.addAbility(ability);
        host.useOn(tank);
        // The client world gets its own tank with the same ability for the client player to ride,
        // so the client-side key handling finds a ridden vehicle.
        EntityTank clientTank = ThematicEntities.TANK.method_5883(host.clientWorld);
        host.clientWorld.method_8649(clientTank);
        clientTank.addAbility(ability);
        host.clientPlayer.method_5873(clientTank, true);
        // The suit slot is emptied after both mounts, followed by one tick, so the keys fall
        // through to the vehicle's ability.
        host.player.method_5673(class_1304.field_6174, class_1799.field_8037);
        host.tick();
        return host;
    }

    @Test
    void withoutASuitTheRiddenVehiclesHoldAbilityIsReportedHeld() {
        Host host = inATankWithoutSuit(new VehicleAbility("horn", VehicleAbility.AbilityType.HOLD));

        TestWorld.key("key.thematic.ability_0", true);
        host.tick();
        // ability_0 reaches the tank's only ability, horn, and it is reported held just like a
        // suit's hold ability.
        assertTrue(ThematicAbility.isHeldDown(host.player, "horn"));
        TestWorld.key("key.thematic.ability_0", false);
        host.tick();
        assertFalse(ThematicAbility.isHeldDown(host.player, "horn"));
    }

    @Test
    void withoutASuitTheRiddenVehiclesPressAbilityFires() {
        // A one-element array serves as a counter that the anonymous subclass can change, because
        // a captured local must be effectively final.
        int[] serverPresses = {0};
        Host host = inATankWithoutSuit(new VehicleAbility("cannon", VehicleAbility.AbilityType.PRESS) {
            @Override
            public void press(class_1657 playerEntity, ThematicVehicleEntity vehicle) {
                // Only calls in a world whose client flag is unset are counted, so client-side
                // presses do not inflate the total.
                if (!playerEntity.method_37908().field_9236) serverPresses[0]++;
            }
        });

        TestWorld.key("key.thematic.ability_0", true);
        host.tick();
        TestWorld.key("key.thematic.ability_0", false);
        // A key held for one tick and then released must give exactly one server press: none
        // repeats while it is held and none comes on release.
        assertEquals(1, serverPresses[0]);
    }
}
