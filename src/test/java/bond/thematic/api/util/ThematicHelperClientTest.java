/*
 * Draws one HUD frame through Fabric's HudRenderCallback, using a draw context whose text method
 * records each string, and checks the ability list the mod draws. Each row starts with a bound
 * key, a blocked marker or a cooldown marker with seconds left, followed by the ability's
 * translation key. The second test applies the mod's confusion effect and expects the same set of
 * rows in a different order in at least one of twenty frames.
 */
package bond.thematic.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import example.Host;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1293;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

class ThematicHelperClientTest {
    /** Draws one HUD frame and returns the rows of text it drew. */
    private static List<String> hud() {
        List<String> rows = new ArrayList<>();
        // The overridden text method records each row in draw order and returns x without drawing,
        // so row indexes follow the order the HUD draws them.
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332() {
            @Override
            public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
                rows.add(text.getString());
                return x;
            }
        }, 0);
        return rows;
    }

    @Test
    void theHudListsEachAbilityAsReadyBlockedOrCoolingDownWithTheSecondsLeft() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "captain_america");
        // The player is lifted to y 10 and the world ticked once so the player is off the ground,
        // which blocks the charge abilities.
        host.player.method_5814(0, 10, 0);
        host.tick();
        // Off the ground the charges are blocked; dodge is given three seconds of cooldown.
        ThematicHelper.getAbility(host.player, "dodge").setCooldown(host.player, 60);

        List<String> rows = hud();

        assertEquals("\uD83D\uDD12 - ability.thematic.shoulder_charge", rows.get(0));
        // 60 ticks of cooldown at 20 ticks per second appear as "(3)" after the name.
        assertEquals("⏳ - ability.thematic.dodge (3)", rows.get(2));
        // A ready ability shows its bound key's translation key, here key.keyboard.v, in place of
        // a marker.
        assertEquals("key.keyboard.v - ability.thematic.evade", rows.get(3));
        assertEquals("key.keyboard.j - ability.thematic.bracelet_reflect", rows.get(7));
        // Captain America's abilities fill exactly 8 rows; adding or removing one changes this
        // count.
        assertEquals(8, rows.size());
    }

    @Test
    void aConfusedPlayerSeesTheSameRowsInAnotherOrder() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "captain_america");
        List<String> calm = hud();

        host.player.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, 100, 0));
        host.tick();
        // Twenty frames give the reordering several chances to show. At least one frame must
        // differ from the calm order, and every frame must hold the same rows as a set.
        List<List<String>> confused = IntStream.range(0, 20).mapToObj(i -> hud()).toList();

        assertTrue(confused.stream().anyMatch(rows -> !rows.equals(calm)));
        assertTrue(confused.stream().allMatch(rows -> new HashSet<>(rows).equals(new HashSet<>(calm))));
    }
}
