package bond.thematic.mod.block;

import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_747;

/**
 * The suit bench: using it opens the bench menu, where suits are made from their recipes.
 */
public class BlockSuitBench extends class_2248 {
    public BlockSuitBench(class_4970.class_2251 settings) {
        super(settings);
    }

    /** The server opens the menu; the client only swings the hand. */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The client only answers success so the hand swings. The menu is opened once, by the
        // server.
        if (world.field_9236) return class_1269.field_5812;
        // The menu factory ignores the opener and builds the handler from the inventory alone.
        player.method_17355(new class_747((syncId, inventory, opener) -> new SuitBenchScreenHandler(syncId, inventory),
                class_2561.method_43471("thematic.bench")));
        // The server consumes the use, so it is not passed on.
        return class_1269.field_21466;
    }
}
