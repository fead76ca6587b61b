package bond.thematic.api.abilities.passive.weakness;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import example.Host;

import net.minecraft.class_1282;
import net.minecraft.class_6880;
import net.minecraft.class_8103;
import net.minecraft.class_8110;

import org.junit.jupiter.api.Test;

class WeaknessFireTest {
    @Test
    void fireDamageGivesTheWearerWeaknessSlownessAndNauseaForTheDuration() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vertigo");
        class_8110 burning = new class_8110("onFire");
        class_8103.field_42246.add(burning);

        host.player.method_5643(host.player.method_48923().method_48830(), 1);
        assertFalse(host.player.method_6059(ThematicStatusEffects.field_5911));

        host.player.method_5643(new class_1282(class_6880.method_40223(burning)), 2);
        assertEquals(50, host.player.method_6112(ThematicStatusEffects.field_5911).method_5578());
        assertEquals(30, host.player.method_6112(ThematicStatusEffects.field_5909).method_5578());
        assertEquals(5, host.player.method_6112(ThematicStatusEffects.field_5916).method_5584());
    }
}
