package bond.thematic.mod.block.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import bond.thematic.TestWorld;

import example.Host;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ThematicBlockItemsTest {
    @Test
    void everyBlockItemPlacesItsBlockAndTheBlockGivesTheItemBack() {
        Host host = TestWorld.start();
        class_2338 stone = new class_2338(0, 64, 0);
        host.world.method_8652(stone, class_2246.field_10340.method_9564(), 3);
        class_3965 top = new class_3965(class_243.method_24953(stone), class_2350.field_11036, stone, false);
        List<class_1747> items = StreamSupport.stream(class_7923.field_41178.spliterator(), false)
                .filter(item -> item instanceof class_1747)
                .filter(item -> class_7923.field_41178.method_10221(item).method_12836().equals("thematic"))
                .map(item -> (class_1747) item).toList();

        // ThematicBlockItems' 90 (each ThematicClient names, and the suit bench), 9 ores and 5 decoration blocks.
        assertEquals(104, items.size());
        for (class_1747 item : items) {
            host.player.method_5673(class_1304.field_6173, new class_1799(item));
            item.method_7884(new class_1838(host.player, class_1268.field_5808, top));
            class_2680 placed = host.world.method_8320(stone.method_10084());
            assertSame(item.method_7711(), placed.method_26204());
            assertSame(item, placed.method_26204().method_8389());
            assertEquals(class_7923.field_41178.method_10221(item), class_7923.field_41175.method_10221(item.method_7711()));
            host.world.method_8652(stone.method_10084(), class_2246.field_10124.method_9564(), 3);
        }
    }
}
