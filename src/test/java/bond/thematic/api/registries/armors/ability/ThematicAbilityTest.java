/*
 * Covers suit abilities end to end. A test puts on a suit with TestWorld.wear, presses an ability
 * by id the way a client key press would, then ticks the server. It reads per-ability cooldown and
 * active state through the static ThematicAbility accessors, on both the server player and its
 * client copy. The last two tests set overrides in the scoreboard's AbilityOptionsComponent and
 * check that cooldown and disabled flags take effect per field and reach the client. mimicThor is
 * shared setup for the enemy_mimic tests that need the borrowed suit already worn.
 */
package bond.thematic.api.registries.armors.ability;

import static bond.thematic.TestWorld.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.ScoreboardComponents;
import bond.thematic.api.registries.data.ability.AbilityOptionsComponent;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import example.Host;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1548;
import net.minecraft.class_1674;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class ThematicAbilityTest {
    @Test
    void aWornSuitsPassiveTicksEveryServerTickWhileWorn() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "vision");

        assertEquals("ghostly", ThematicHelper.getArmor(host.player).getAbilities().get(0).getId());
        // Vision's ghostly passive gives invisibility with 120 ticks left. A tick later it is
        // still 120, so the passive refreshes it each tick.
        assertEquals(120, host.player.method_6112(ThematicStatusEffects.field_5905).method_5584());
        host.tick();
        assertEquals(120, host.player.method_6112(ThematicStatusEffects.field_5905).method_5584());

        // Emptying the chest slot takes the suit off, so the next tick only counts the effect
        // down, 120 to 119.
        host.player.method_5673(class_1304.field_6174, class_1799.field_8037);
        host.tick();
        assertEquals(119, host.player.method_6112(ThematicStatusEffects.field_5905).method_5584());
    }

    @Test
    void changingTheWornSuitResetsTheAbilityDataOnBothSides() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "falcon");
        press("cucumber_sandwiches");
        // The same suit put on again keeps its data; another suit clears it.
        TestWorld.wear(host, "falcon");
        assertEquals(119, ThematicAbility.getCooldown(host.player, "cucumber_sandwiches"));

        // A different suit in between clears falcon's data: after falcon goes back on, the
        // cooldown reads 0 on both the server and client players.
        TestWorld.wear(host, "hawkeye_mcu");
        TestWorld.wear(host, "falcon");

        assertEquals(0, ThematicAbility.getCooldown(host.player, "cucumber_sandwiches"));
        assertEquals(0, ThematicAbility.getCooldown(host.clientPlayer, "cucumber_sandwiches"));
    }

    @Test
    void aPressFromTheClientBitesTheNearestTargetOnTheServer() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "black_panther");
        class_1548 creeper = TestWorld.creeper(host, 2);

        // The press travels from client to server. The bite cripples the creeper 2 blocks away,
        // brings it to 0 health or below, and sets a cooldown of 22.
        press("bite");

        assertTrue(creeper.method_6059(ThematicStatusEffects.CRIPPLE));
        assertTrue(creeper.method_6032() <= 0);
        assertEquals(22, ThematicAbility.getCooldown(host.player, "bite"));
        // Five server ticks take the cooldown from 22 to 17; the client copy reads 16.
        host.tick(5);
        assertEquals(17, ThematicAbility.getCooldown(host.player, "bite"));
        // The client counts its copy down too, after the server's sync.
        assertEquals(16, ThematicAbility.getCooldown(host.clientPlayer, "bite"));
    }

    @Test
    void aMissedBiteCostsAQuarterCooldownAndAnUnwornAbilityIsNotPressed() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "black_panther");

        press("bite");
        // With nothing in reach, the bite costs a quarter of 22, which is 5.5; the test expects 5.
        assertEquals(5, ThematicAbility.getCooldown(host.player, "bite"));

        // black_panther has no fireball ability, so the press must spawn no fireball entity.
        press("fireball");
        assertEquals(0, TestWorld.count(host, class_1674.class));
    }

    @Test
    void theFireballAbilityLaunchesAFireballAlongTheLook() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "captain_marvel");

        press("fireball");

        class_1674 fireball = (class_1674) host.world.entities.stream().filter(class_1674.class::isInstance).findFirst().orElseThrow();
        assertEquals(host.player, fireball.method_24921());
        // The fireball belongs to the player and appears one look-vector length ahead of the eye
        // position, lowered by 0.125.
        assertEquals(host.player.method_33571().method_1019(host.player.method_5720()).method_1023(0, 0.125, 0), fireball.method_19538());
    }

    @Test
    void enemyMimicWearsTheTargetsSuitForItsDurationThenGivesTheOwnBack() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "scarlet_witch");
        class_1548 creeper = TestWorld.creeper(host, 2);
        // The creeper wears thor in its chest slot; enemy_mimic copies this suit onto the player.
        creeper.method_5673(class_1304.field_6174, new class_1799(TestWorld.item("thor")));

        press("enemy_mimic");
        assertEquals(TestWorld.item("thor"), host.player.method_6118(class_1304.field_6174).method_7909());

        // 401 ticks outlast the mimic. The player's own scarlet_witch suit is back and
        // enemy_mimic's cooldown is above 500.
        host.tick(401);
        assertEquals(TestWorld.item("scarlet_witch"), host.player.method_6118(class_1304.field_6174).method_7909());
        assertTrue(ThematicAbility.getCooldown(host.player, "enemy_mimic") > 500);
    }

    /** Scarlet witch's enemy_mimic pressed on a creeper in thor's suit. */
    private static Host mimicThor() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "scarlet_witch");
        TestWorld.creeper(host, 2).method_5673(class_1304.field_6174, new class_1799(TestWorld.item("thor")));
        // Returns right after the press, so callers start with thor worn and the mimic running.
        press("enemy_mimic");
        return host;
    }

    @Test
    void enemyMimicMarksTheBorrowedSuitToVanishOnce() {
        Host host = mimicThor();
        host.tick(20);
        // After 20 ticks the borrowed stack carries exactly one enchantment entry, the mark the
        // test name refers to.
        assertEquals(1, host.player.method_6118(class_1304.field_6174).method_7921().size());
    }

    @Test
    void aChestItemPutOnDuringEnemyMimicStaysAndTheOwnSuitGoesToTheInventory() {
        Host host = mimicThor();
        // A copy of the borrowed suit goes into the inventory before hulk is put on. The check
        // then finds hulk worn and the player's own scarlet_witch suit among the main inventory
        // stacks.
        host.player.method_31548().method_7394(host.player.method_6118(class_1304.field_6174).method_7972());
        TestWorld.wear(host, "hulk");

        assertEquals(TestWorld.item("hulk"), host.player.method_6118(class_1304.field_6174).method_7909());
        assertTrue(host.player.method_31548().field_7547.stream().anyMatch(stack -> stack.method_7909() == TestWorld.item("scarlet_witch")));
    }

    @Test
    void scoreboardOverridesWinFieldByFieldAndReachTheClient() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "black_panther");
        ThematicArmor suit = ThematicHelper.getArmor(host.player);
        ThematicAbility bite = suit.getAbility("bite");
        // Overrides live in a component on the server scoreboard, keyed by the ability identifier
        // thematic:bite.
        AbilityOptionsComponent options = ScoreboardComponents.ABILITY_VALUES.get(host.server.method_3845());
        class_2960 id = new class_2960("thematic", "bite");

        assertEquals(22, bite.cooldown(host.player));
        // Only the cooldown field is set. The cooldown becomes 40, damage reads 40.0, and the
        // client player sees the same cooldown override.
        options.setCooldown(id, 40);
        assertEquals(40, bite.cooldown(host.player));
        assertEquals(40.0, bite.damage(host.player));
        assertEquals(40, bite.cooldown(host.clientPlayer));

        // Once bite is disabled, a raw bite packet sent with a creeper 2 blocks away sets no
        // cooldown and leaves bite inactive. The suit still lists the ability.
        options.setDisabled(id);
        TestWorld.creeper(host, 2);
        Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("bite")));
        assertEquals(0, ThematicAbility.getCooldown(host.player, "bite"));
        assertFalse(ThematicAbility.isActive(host.player, "bite"));
        assertNotNull(suit.getAbility("bite"));
    }

    @Test
    void aCooldownOverrideKeepsAnAbilityDisabledInTheDefaultsDisabled() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "black_panther");
        AbilityOptionsComponent options = ScoreboardComponents.ABILITY_VALUES.get(host.server.method_3845());
        class_2960 id = new class_2960("thematic", "bite");
        // The default options are toggled to disabled first; the later cooldown override must not
        // clear that flag, so the press in reach of a creeper sets no cooldown.
        options.getOptions(id).toggleDisabled();
        options.setCooldown(id, 40);
        TestWorld.creeper(host, 2);

        press("bite");
        assertEquals(0, ThematicAbility.getCooldown(host.player, "bite"));
    }
}
