/*
 * Checks how attack, defense and speed add up from the suit's base, its IV tag, nearby allies,
 * status effects, active abilities and the player's own modifiers. `ally` spawns another server
 * player wearing a given suit at an x offset from the host player. The first test adds each part,
 * then moves the ally away to remove its share. The second covers the five-ally cap, the
 * collection and team rules, the floor at zero and the value for having no suit.
 */
package bond.thematic.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bond.thematic.TestWorld;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.mod.Thematic;

import example.Host;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_270;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class StatUtilsTest {
    private static class_3222 ally(Host host, String suit, double distance) {
        // Each ally's name is built from the current count of server players, and the team loop
        // below relies on these names running Ally1 to Ally5.
        class_3222 ally = new class_3222(host.server, host.world, UUID.randomUUID(), "Ally" + TestWorld.count(host, class_3222.class));
        ally.method_5814(host.player.method_23317() + distance, host.player.method_23318(), host.player.method_23321());
        // Puts the suit item in the slot that counts as wearing it; the slot offset along x
        // decides whether the ally is near enough to count.
        ally.method_5673(class_1304.field_6174, new class_1799(TestWorld.item(suit)));
        host.world.method_8649(ally);
        return ally;
    }

    @Test
    void attackDefenseAndSpeedAddTheSuitIvAlliesEffectsAndActiveAbilities() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "captain_america");
        class_1799 suit = ThematicHelper.getArmorStack(host.player);
        // IV 3 on the suit's tag adds 3 x 2 = 6 to both attack and defense.
        suit.method_7948().method_10569("IV", 3);
        class_3222 thor = ally(host, "thor", 10);
        // Amplifier 1 is the Strength II counted as +1 attack, and the next effect's amplifier 2
        // gives the +2 in defense.
        host.player.method_6092(new class_1293(class_1294.field_5910, 200, 1));
        host.player.method_6092(new class_1293(class_1294.field_5907, 200, 2));
        host.player.modifiedStats().put(Stats.ATTACK.identifier(), 5);
        // Activates second_wind through the client network handle; its +25 appears only in attack.
        Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("second_wind")));

        // Base 1 (the data names no stat), IV 3 x 2, one avenger nearby x 2, Strength II +1,
        // second wind +25 and the player's own +5.
        assertEquals(1 + 6 + 2 + 1 + 25 + 5, ThematicHelper.getAttack(host.player));
        // Defense = base 1 + IV 6 + ally 2 + effect 2 = 11, because the ability bonus and the +5
        // modifier were applied to attack only.
        assertEquals(1 + 6 + 2 + 2, StatUtils.modifiedStat(Stats.DEFENSE, suit, host.player));
        // Speed takes no IV or allies: walking costs 4 (floored at 0); sprinting with Speed III gives 1 + 2.
        assertEquals(0, StatUtils.modifiedStat(Stats.SPEED, suit, host.player));
        // Sprinting is set on the client and carried to the server by the tick; before that,
        // walking had brought speed down to its floor of 0.
        host.clientPlayer.method_5728(true);
        host.tick();
        host.player.method_6092(new class_1293(class_1294.field_5904, 200, 2));
        // Amplifier 2 is Speed III, which with sprinting gives 1 + 2 = 3.
        assertEquals(3, StatUtils.modifiedStat(Stats.SPEED, suit, host.player));

        thor.method_5814(host.player.method_23317() + 100, host.player.method_23318(), host.player.method_23321());
        // With the only ally 100 blocks away, its +2 is gone: 40 becomes 38.
        assertEquals(1 + 6 + 1 + 25 + 5, ThematicHelper.getAttack(host.player));
    }

    @Test
    void alliesCountUpToFiveOnlyInTheSameCollectionAndTeamAndNoSuitGivesOne() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "thor");
        // Six captain_america allies count only up to five, giving 5 x 2 = 10; ras_al_ghul's
        // different collection adds nothing.
        for (int i = 0; i < 6; i++) ally(host, "captain_america", 5);
        ally(host, "ras_al_ghul", 5);
        assertEquals(1 + 10, ThematicHelper.getAttack(host.player));

        // Players on two different teams give no bonus; a player with no team still does.
        class_270 red = host.world.method_8428().method_1171("red");
        // The player is on red and Ally1 to Ally5 are on blue, so those five give nothing. Ally6
        // has no team and still gives its 2, which makes 1 + 2.
        host.world.method_8428().method_1172(host.player.method_5820(), red);
        class_270 blue = host.world.method_8428().method_1171("blue");
        for (int i = 1; i <= 5; i++) host.world.method_8428().method_1172("Ally" + i, blue);
        assertEquals(1 + 2, ThematicHelper.getAttack(host.player));

        // Weakness can take attack below zero; it is floored there.
        host.player.method_6092(new class_1293(class_1294.field_5911, 200, 9));
        assertEquals(0, ThematicHelper.getAttack(host.player));
        // A stack that is not a suit, and a null stack, each give an attack of 1 even with
        // Weakness active.
        assertEquals(1, StatUtils.modifiedStat(Stats.ATTACK, new class_1799(class_1802.field_20391), host.player));
        assertEquals(1, StatUtils.modifiedStat(Stats.ATTACK, null, host.player));
    }
}
