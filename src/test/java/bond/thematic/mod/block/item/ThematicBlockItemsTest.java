/*
 * Places and then breaks every block item registered under the thematic namespace, one at a time,
 * on a single stone block at (0, 64, 0). For each item the player holds it and uses it on the
 * stone's top face. The test then checks the block above, the emptied hand, matching item and
 * block ids, and that breaking the block drops only that item.
 */
package bond.thematic.mod.block.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;

import example.Host;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ThematicBlockItemsTest {
    @Test
    void aPlayerPlacesEveryBlockItemsBlockAndBreakingItDropsTheItem() {
        Host host = TestWorld.start();
        class_2338 stone = new class_2338(0, 64, 0);
        host.world.method_8652(stone, class_2246.field_10340.method_9564(), 3);
        // Keeps registry items that are block items and whose id namespace is thematic; the list
        // follows the registry's iteration order.
        List<class_1747> items = StreamSupport.stream(class_7923.field_41178.spliterator(), false)
                .filter(item -> item instanceof class_1747)
                .filter(item -> class_7923.field_41178.method_10221(item).method_12836().equals("thematic"))
                .map(item -> (class_1747) item).toList();

        // ThematicBlockItems' 90 (each ThematicClient names, and the suit bench), 9 ores and 5 decoration blocks.
        assertEquals(104, items.size());
        for (class_1747 item : items) {
            host.player.method_5673(class_1304.field_6173, new class_1799(item));
            host.useOn(stone, class_2350.field_11036);
            class_2680 placed = host.world.method_8320(stone.method_10084());
            assertSame(item.method_7711(), placed.method_26204());
            // The hand is empty after placing, so each placement uses up the one held item.
            assertTrue(host.player.method_6047().method_7960());
            assertEquals(class_7923.field_41178.method_10221(item), class_7923.field_41175.method_10221(item.method_7711()));

            // Breaking the placed block must leave air, so the next item is placed on the same
            // stone top.
            host.breakBlock(stone.method_10084());
            assertTrue(host.world.method_8320(stone.method_10084()).method_26215());
            // Collects item entities in a box grown 3 blocks around the stone; exactly one drop
            // must be there, and it must be this item.
            List<class_1542> drops = host.world.method_8390(class_1542.class, new class_238(stone).method_1014(3), e -> true);
            assertEquals(List.of(item), drops.stream().map(drop -> drop.method_6983().method_7909()).toList());
            // The drops are removed so they are not counted again with the next item.
            drops.forEach(class_1542::method_31472);
        }
    }
}
