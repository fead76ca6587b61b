/*
 * Kills a hundred mobs of a vanilla type with player-attributed damage, collects the item type of
 * every dropped item entity, and checks that the mod's vial is added to that mob's loot and is the
 * only drop seen. Each assertion starts a fresh world, so drops from the first mob type do not mix
 * with those of the second.
 */
package bond.thematic.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bond.thematic.TestWorld;
import bond.thematic.mod.item.SuitIngredients;

import example.Host;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1792;

import org.junit.jupiter.api.Test;

class ThematicLootTableModifiersTest {
    /** The items a hundred mobs of the type drop when the player kills them. */
    private static Set<class_1792> drops(Host host, class_1299<? extends class_1308> type) {
        for (int i = 0; i < 100; i++) {
            class_1308 mob = type.method_5883(host.world);
            host.world.method_8649(mob);
            // The damage source is the player's attack, so loot that needs a player kill can drop,
            // and 100 damage kills each mob in one hit.
            mob.method_5643(host.player.method_48923().method_48802(host.player), 100);
        }
        // Collecting into a set keeps only distinct item kinds; counts and which mob dropped them
        // are lost.
        return host.world.entities.stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).method_6983().method_7909()).collect(Collectors.toSet());
    }

    @Test
    void theVialsJoinTheVanillaMobTablesAndDropFromKilledMobs() {
        // An exact set match means the mob drops the vial and nothing else across a hundred kills.
        assertEquals(Set.of(SuitIngredients.MYSTERIOUS_ACID_VIAL), drops(TestWorld.start(), class_1299.field_6145));
        assertEquals(Set.of(SuitIngredients.BLOOD_VIAL), drops(TestWorld.start(), class_1299.field_6115));
    }
}
