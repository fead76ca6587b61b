package bond.thematic.api.abilities.corp;

import static bond.thematic.TestWorld.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import example.Host;


import net.minecraft.class_1304;
import net.minecraft.class_1548;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class CorpsAbilitiesTest {
    @Test
    void unleashFiresOnlyInItsWindowThenCoolsDownAndChargeRefillsTheHeldDevice() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "captain_marvel");
        host.player.method_36456(-90);
        class_1548 creeper = TestWorld.creeper(host, 5);

        press("power_unleash");
        host.tick(10);
        assertEquals(20, creeper.method_6032());
        host.tick(2);
        assertTrue(creeper.method_6032() < 20);
        host.tick(89);
        assertFalse(ThematicAbility.isActive(host.player, "power_unleash"));
        assertEquals(1200, ThematicAbility.getCooldown(host.player, "power_unleash"));

        class_1799 device = new class_1799(TestWorld.item("lantern_ring"));
        device.method_7974(60);
        host.player.method_5673(class_1304.field_6173, device);
        int particles = host.client.field_1713.particles.size();
        press("power_charge");
        assertEquals(0, device.method_7919());
        assertTrue(host.client.field_1713.particles.size() > particles);
    }
}
