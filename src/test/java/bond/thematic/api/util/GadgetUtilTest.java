package bond.thematic.api.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;

import example.Host;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1548;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class GadgetUtilTest {
    @Test
    void effectCircleFindsTheLivingEntitiesInTheCircleOnly() {
        Host host = TestWorld.start();
        class_1548 near = TestWorld.creeper(host, 2);
        class_1548 far = TestWorld.creeper(host, 12);

        List<class_1309> hit = GadgetUtil.effectCircle(host.world, host.player.method_19538(), 3);

        assertTrue(hit.contains(near));
        assertTrue(hit.contains(host.player));
        assertFalse(hit.contains(far));
        assertFalse(GadgetUtil.effectCircle(host.world, new class_243(100, 0, 100), 3).contains(near));
    }
}
