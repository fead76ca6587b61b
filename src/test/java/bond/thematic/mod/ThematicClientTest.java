package bond.thematic.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import bond.thematic.TestWorld;
import bond.thematic.api.patchouli.SuitAbilityPage;
import bond.thematic.api.patchouli.SuitRecipePage;
import bond.thematic.api.patchouli.SuitStatsPage;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.sprite.ColoredSmokeParticle;
import bond.thematic.api.registries.particle.sprite.CryParticle;

import example.Host;

import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

import vazkii.patchouli.client.book.ClientBookRegistry;

class ThematicClientTest {
    @Test
    void theClientStartRegistersBookPagesParticlesAndBaseOverlays() {
        Host host = TestWorld.start();

        assertEquals(SuitRecipePage.class, ClientBookRegistry.INSTANCE.pageTypes.get(new class_2960("thematic", "recipe")));
        assertEquals(SuitStatsPage.class, ClientBookRegistry.INSTANCE.pageTypes.get(new class_2960("thematic", "stats")));
        assertEquals(SuitAbilityPage.class, ClientBookRegistry.INSTANCE.pageTypes.get(new class_2960("thematic", "abilities")));

        assertInstanceOf(CryParticle.class, host.client.field_1713.method_3056(ThematicParticleTypes.CRY, 0, 0, 0, 0, 0, 0));
        assertInstanceOf(ColoredSmokeParticle.class, host.client.field_1713.method_3056(ThematicParticleTypes.PURPLE_GAS, 0, 0, 0, 0, 0, 0));

        // Thematic's collections got their client setup: Base made its effect overlays.
        assertNotNull(Base.freezeRenderer);
    }
}
