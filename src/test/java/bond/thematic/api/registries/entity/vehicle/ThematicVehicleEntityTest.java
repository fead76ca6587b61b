/*
 * Exercises the tank vehicle: calling it with the generic_vehicle ability, its drive to its owner,
 * mounting, throttle, fuel burn, hits on what is in its path, and the rider being put out when the
 * fuel runs out. It also checks who may mount, how hits split between tank and rider, and the
 * pull-out. warMachineOnFloor lays a stone floor and puts the player in war_machine; tank spawns
 * an EntityTank 2 blocks along x. Input arrives as C2SAbility packets, useOn calls and the
 * player's forward movement field.
 */
package bond.thematic.api.registries.entity.vehicle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.entity.vehicle.ability.VehicleAbility;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.vehicle.EntityTank;

import example.Host;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

class ThematicVehicleEntityTest {
    /** A stone floor at y 0 with the player (in war_machine, whose vehicle is the tank) on it, looking along +z. */
    private static Host warMachineOnFloor() {
        Host host = TestWorld.start();
        // The floor runs from -30 to 30 inclusive on both axes, 61 by 61 blocks, wide enough for a
        // tank called from more than 15 blocks away.
        for (int x = -30; x <= 30; x++) {
            for (int z = -30; z <= 30; z++) host.world.method_8652(new class_2338(x, 0, z), class_2246.field_10340.method_9564(), 3);
        }
        // The player stands on top of the floor, at the centre of block (0, 0).
        host.player.method_5814(0.5, 1, 0.5);
        TestWorld.wear(host, "war_machine");
        return host;
    }

    /** A tank on the floor beside the player. */
    private static EntityTank tank(Host host) {
        EntityTank tank = ThematicEntities.TANK.method_5883(host.world);
        tank.method_5814(2.5, 1, 0.5);
        host.world.method_8649(tank);
        return tank;
    }

    @Test
    void theCalledTankComesToItsOwnerDrivesHitsAndPutsTheRiderOutWhenDry() {
        Host host = warMachineOnFloor();
        Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("generic_vehicle")));
        EntityTank tank = (EntityTank) host.world.entities.stream().filter(EntityTank.class::isInstance).findFirst().orElseThrow();
        // The tank is placed more than 15 blocks away, its squared distance above 225, and its
        // would-be owner is the player's UUID.
        assertTrue(tank.method_5858(host.player) > 15 * 15);
        assertEquals(Optional.of(host.player.method_5667()), tank.getPotentialOwner());

        // It sets off towards its owner; the owner steps up beside it and is taken in at its next steering update.
        host.tick(11);
        assertTrue(tank.getSpeed() > 0);
        // The player is set 3 blocks along x from the tank; within the next 11 ticks the tank
        // takes him in.
        host.player.method_5814(tank.method_23317() + 3, 1, tank.method_23321());
        host.tick(11);
        assertEquals(tank, host.player.method_5854());

        // Full throttle: speed climbs to the tank's max, fuel burns every tick, and what is in its path
        // is hit (not the tank itself, nor its rider, who moves along with it).
        double yaw = Math.toRadians(tank.method_36454());
        class_1548 creeper = TestWorld.creeper(host, 0);
        // The creeper is placed 30 blocks straight ahead along the tank's yaw, using the forward
        // direction (-sin yaw, cos yaw).
        creeper.method_5814(tank.method_23317() - Math.sin(yaw) * 30, tank.method_23318(), tank.method_23321() + Math.cos(yaw) * 30);
        // Forward input of 1 is full throttle, held for 60 ticks.
        host.player.field_6250 = 1;
        host.tick(60);
        assertEquals(EntityTank.CONFIG.maxSpeed, tank.getSpeed());
        // Fuel has burned for 11 + 11 + 60 = 82 ticks since the call, each tick at the consumption
        // rate.
        assertEquals(EntityTank.CONFIG.maxFuel - 82 * EntityTank.CONFIG.fuelConsumptionRate, tank.getFuel(), 1.0E-3);
        assertTrue(creeper.method_6032() < creeper.method_6063());
        assertEquals(tank.method_6063(), tank.method_6032());
        assertEquals(host.player.method_6063(), host.player.method_6032());
        assertEquals(tank.method_23317(), host.player.method_23317(), 1.0E-6);

        // Fuel is forced to 0.001 through the data tracker. The next tick puts the rider out 3
        // blocks above the tank. After 20 more ticks the tank is removed, the ability is inactive
        // and its cooldown is above 190.
        tank.field_6011.method_12778(ThematicVehicleEntity.FUEL, 0.001f);
        host.tick();
        assertNull(host.player.method_5854());
        assertEquals(tank.method_23318() + 3, host.player.method_23318(), 1.0E-6);
        host.tick(20);
        assertTrue(tank.method_31481());
        assertFalse(ThematicAbility.isActive(host.player, "generic_vehicle"));
        assertTrue(ThematicAbility.getCooldown(host.player, "generic_vehicle") > 190);
    }

    @Test
    void whileRiddenTheTanksAbilitiesGetKeysAndPressThroughThem() {
        Host host = warMachineOnFloor();
        EntityTank tank = tank(host);
        int[] presses = {0};
        // The anonymous press ability counts into a one-element array, since a local captured by
        // the inner class cannot be reassigned.
        tank.addAbility(new VehicleAbility("cannon", VehicleAbility.AbilityType.PRESS) {
            @Override
            public void press(class_1657 playerEntity, ThematicVehicleEntity vehicle) {
                presses[0]++;
            }
        });
        host.useOn(tank);
        host.tick();

        // After mounting and a tick, the first vehicle ability has the ability_0 keybind, and a
        // packet naming cannon reaches its press exactly once.
        assertEquals("key.thematic.ability_0", tank.getAbilities().get(0).getKeybind());
        Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("cannon")));
        assertEquals(1, presses[0]);
    }

    @Test
    void onlyTheTanksOwnSuitMountsAFreeTankAndTheRiderTakesAShareOfHits() {
        Host host = warMachineOnFloor();
        EntityTank tank = tank(host);
        TestWorld.wear(host, "iron_man");
        host.useOn(tank);
        // The tank does not take an iron_man wearer; in war_machine the player mounts, and the
        // occupied tank then refuses riders.
        assertNull(host.player.method_5854());

        TestWorld.wear(host, "war_machine");
        host.useOn(tank);
        assertEquals(tank, host.player.method_5854());
        assertFalse(tank.canRide(host.player));

        // A hit from beyond 7 blocks is no pull-out: the rider takes the protected share of it.
        class_1548 attacker = TestWorld.creeper(host, 20);
        tank.method_5643(tank.method_48923().method_48811(attacker, attacker), 10);
        // The hit comes from 20 blocks away. The tank loses the full 10 and the rider loses 10
        // times the configured protection.
        assertEquals(host.player.method_6063() - 10 * EntityTank.CONFIG.protection, host.player.method_6032());
        assertEquals(tank.method_6063() - 10, tank.method_6032());
    }

    @Test
    void anEmptyHandedHitOnAStoppedTankPullsTheRiderOutAndThrowsHimFiveTicksLater() {
        Host host = warMachineOnFloor();
        EntityTank tank = tank(host);
        host.useOn(tank);
        class_1548 attacker = TestWorld.creeper(host, 2);

        // A hit from 2 blocks away returns false and unseats the rider. His vertical velocity
        // stays at or below 0 for 4 ticks and turns upward on the fifth.
        assertFalse(tank.method_5643(tank.method_48923().method_48811(attacker, attacker), 1));
        assertNull(host.player.method_5854());
        host.tick(4);
        assertTrue(host.player.method_18798().field_1351 <= 0);
        host.tick();
        assertTrue(host.player.method_18798().field_1351 > 0);
    }
}
