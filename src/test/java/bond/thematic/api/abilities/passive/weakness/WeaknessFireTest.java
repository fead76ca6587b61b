package bond.thematic.api.abilities.passive.weakness;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.data.ScoreboardComponents;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import example.Host;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class WeaknessFireTest {
    @Test
    void fireDamageGivesTheWearerWeaknessSlownessAndNauseaForTheDuration() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        ScoreboardComponents.ABILITY_VALUES.get(host.server.method_3845()).setDuration(new class_2960("thematic", "weakness_fire"), 60);

        host.player.method_5643(host.player.method_48923().method_48830(), 1);
        assertFalse(host.player.method_6059(ThematicStatusEffects.field_5911));

        // Stepping into fire burns the wearer: the in_fire hit is a fire type.
        host.world.method_8652(new class_2338(0, 0, 0), class_2246.field_10036.method_9564(), 3);
        host.tick();
        assertTrue(host.player.method_5809());
        // (The fire nearby may also roll the weakness's own debuffs, all of lower levels but slowness.)
        assertEquals(50, host.player.method_6112(ThematicStatusEffects.field_5911).method_5578());
        assertTrue(host.player.method_6059(ThematicStatusEffects.field_5909));
        assertEquals(60, host.player.method_6112(ThematicStatusEffects.field_5916).method_5584());
    }

    @Test
    void withNoDurationSetTheDebuffsOutlastTheFire() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        class_2338 feet = new class_2338(0, 0, 0);
        host.world.method_8652(feet, class_2246.field_10036.method_9564(), 3);
        host.tick();
        // Water puts the burning wearer out.
        host.world.method_8652(feet, class_2246.field_10382.method_9564(), 3);
        host.tick(200);

        assertFalse(host.player.method_5809());
        assertTrue(host.player.method_6059(ThematicStatusEffects.field_5911));
    }
}
