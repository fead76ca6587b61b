package bond.thematic.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bond.thematic.TestWorld;
import bond.thematic.mod.item.SuitIngredients;

import example.Host;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_173;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_8567;

import org.junit.jupiter.api.Test;

class ThematicLootTableModifiersTest {
    /** The items a vanilla mob table gives over many rolls. */
    private static Set<class_1792> drops(Host host, String mob) {
        class_52 table = host.server.method_3857().getLootTable(new class_2960("minecraft", "entities/" + mob));
        class_8567 context = new class_8567.class_8568(host.world)
                .method_51874(class_181.field_24424, class_243.field_1353).method_51875(class_173.field_1179);
        Set<class_1792> items = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            for (class_1799 stack : table.method_51878(context)) {
                items.add(stack.method_7909());
            }
        }
        return items;
    }

    @Test
    void theVialsJoinTheVanillaMobTablesAsTheServerLoadsThem() {
        Host host = TestWorld.start();

        assertEquals(Set.of(SuitIngredients.MYSTERIOUS_ACID_VIAL), drops(host, "witch"));
        assertEquals(Set.of(SuitIngredients.BLOOD_VIAL), drops(host, "goat"));
    }
}
