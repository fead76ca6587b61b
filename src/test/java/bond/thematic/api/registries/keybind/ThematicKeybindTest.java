package bond.thematic.api.registries.keybind;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import example.Host;

import net.minecraft.class_1548;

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

        assertEquals(14, creeper.method_6032());
        assertTrue(ThematicAbility.getCooldown(host.player, "whirlwind") > 0);
    }

    @Test
    void aHoldKeyReportsTheAbilityHeldUntilItIsLetGo() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "black_widow");

        TestWorld.key("key.thematic.utility", true);
        host.tick();
        assertTrue(ThematicAbility.isHeldDown(host.player, "buzzer_parry"));

        TestWorld.key("key.thematic.utility", false);
        host.tick();
        assertFalse(ThematicAbility.isHeldDown(host.player, "buzzer_parry"));
    }
}
