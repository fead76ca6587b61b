package bond.thematic.api.registries.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.particle.system.DomeParticleData;

import example.Host;

import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_703;

import org.junit.jupiter.api.Test;

class ThematicParticleSystemsTest {
    @Test
    void aFullDomeSpawnedOnTheServerReachesTheNearClientAsAShellAndABurst() {
        Host host = TestWorld.start();
        class_243 at = host.player.method_19538();
        List<class_703> particles = host.client.field_1713.particles;
        int before = particles.size();

        ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(host.world, at, DomeParticleData.fullDome(ThematicParticleTypes.field_11240, 4, 2, 30));

        List<class_703> added = particles.subList(before, particles.size());
        assertEquals(60, added.size());
        List<class_703> shell = added.stream().filter(p -> p.field_3852 == 0 && p.field_3869 == 0 && p.field_3850 == 0).toList();
        assertEquals(30, shell.size());
        for (class_703 p : shell) {
            double dx = (p.field_3874 - at.field_1352) / 4, dy = (p.field_3854 - at.field_1351) / 2, dz = (p.field_3871 - at.field_1350) / 4;
            assertEquals(1, dx * dx + dy * dy + dz * dz, 1e-6);
        }
        // The burst leaves the centre outward and upward at a tenth of the radius a tick.
        for (class_703 p : added.stream().filter(p -> !shell.contains(p)).toList()) {
            assertEquals(at, new class_243(p.field_3874, p.field_3854, p.field_3871));
            assertEquals(0.4, Math.sqrt(p.field_3852 * p.field_3852 + p.field_3869 * p.field_3869 + p.field_3850 * p.field_3850), 1e-6);
        }
    }
}
