package bond.thematic.api.abilities.passive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.Thematic;

import example.Host;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1548;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class PassiveAbilitiesTest {
    @Test
    void withClawsOutAnAirborneClimberClingsToTheWallAndFallsAgainOffIt() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        host.player.method_5814(0.5, 10, 0.5);
        // The player looks along +z, so the wall is right in front of its eyes.
        class_2338 wall = new class_2338(0, 11, 1);
        host.world.method_8652(wall, class_2246.field_10340.method_9564(), 3);
        host.tick(2);
        assertFalse(host.player.method_5740());

        Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("toggle_claw")));
        host.tick(2);
        assertTrue(host.player.method_5740());

        host.world.method_8652(wall, class_2246.field_10124.method_9564(), 3);
        host.tick();
        assertFalse(host.player.method_5740());
    }

    @Test
    void aWaterBreathingWearerKeepsItsAirUnderWaterAndGetsHaste() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        host.world.method_8652(new class_2338(0, 1, 0), class_2246.field_10382.method_9564(), 3);
        host.tick(10);
        assertEquals(300, host.player.method_5669());
        assertTrue(host.player.method_6059(ThematicStatusEffects.field_5917));

        host.player.method_5673(class_1304.field_6174, class_1799.field_8037);
        host.tick(10);
        assertEquals(290, host.player.method_5669());
    }

    @Test
    void anXSwingArmedHighUpHitsTheEntitiesAroundOnLanding() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "thor");
        host.player.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8477));
        host.world.method_8652(new class_2338(0, -1, 0), class_2246.field_10340.method_9564(), 3);
        host.player.method_5814(0.5, 4.5, 0.5);
        class_1548 creeper = TestWorld.creeper(host, 2);
        creeper.method_5814(2.5, 0, 0.5);
        host.tick();
        assertEquals(creeper.method_6063(), creeper.method_6032());

        host.player.method_18800(0, -4.5, 0);
        host.tick();
        assertEquals(creeper.method_6063() - 10, creeper.method_6032());
    }

    @Test
    void creepersNearACreeperRepellentWearerAreTurnedAwayAndMoved() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        host.player.method_36456(30);
        class_1548 near = TestWorld.creeper(host, 3);
        class_1548 far = TestWorld.creeper(host, 10);
        host.tick();

        assertEquals(-30, near.method_36454());
        assertTrue(near.method_18798().method_1033() > 0);
        assertEquals(0, far.method_18798().method_37267());
    }

    @Test
    void mobsDropAMobFriendlyWearerAsTheirTarget() {
        Host host = TestWorld.start();
        class_1548 creeper = TestWorld.creeper(host, 3);
        creeper.method_5980(host.player);
        host.tick();
        assertEquals(host.player, creeper.method_5968());

        TestWorld.wear(host, "vertigo");
        assertNull(creeper.method_5968());
    }
}
