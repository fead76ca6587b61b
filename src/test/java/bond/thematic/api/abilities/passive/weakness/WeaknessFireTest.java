package bond.thematic.api.abilities.passive.weakness;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import example.Host;

import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

class WeaknessFireTest {
    @Test
    void fireDamageGivesTheWearerWeaknessSlownessAndNauseaForTheDuration() {
        // Nothing has happened yet, so the first hit below is the baseline: it must not bring on
        // the debuffs.
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");

        // This hit is not of a fire type, so no weakness may follow from it.
        host.player.method_5643(host.player.method_48923().method_48830(), 1);
        assertFalse(host.player.method_6059(ThematicStatusEffects.field_5911));

        // Stepping into fire burns the wearer: the in_fire hit is a fire type.
        host.world.method_8652(new class_2338(0, 0, 0), class_2246.field_10036.method_9564(), 3);
        // One tick lets the player stand in the placed fire and take the in_fire hit.
        host.tick();
        assertTrue(host.player.method_5809());
        // (The fire nearby may also roll the weakness's own debuffs, all of lower levels but slowness.)
        assertEquals(50, host.player.method_6112(ThematicStatusEffects.field_5911).method_5578());
        assertTrue(host.player.method_6059(ThematicStatusEffects.field_5909));
        // The duration is checked exactly, so this runs straight after the hit, before another
        // tick shortens it.
        assertEquals(5, host.player.method_6112(ThematicStatusEffects.field_5916).method_5584());
    }
}
