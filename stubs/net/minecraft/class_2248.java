package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.20.1's Block: only what this mod calls. */
public class class_2248 extends class_4970 implements class_1935 {
    // Every block state made, by raw id.
    private static final List<class_2680> STATE_IDS = new ArrayList<>();

    private final class_2689<class_2248, class_2680> stateManager;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.stateManager = builder.build(class_2680::new);
        this.defaultState = stateManager.states.get(0);
        STATE_IDS.addAll(stateManager.states);
    }

    /** getRawIdFromState: the state's index among all states made. */
    public static int method_9507(class_2680 state) { return Math.max(STATE_IDS.indexOf(state), 0); }

    /** createCuboidShape: a box given in sixteenths of a block. */
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(List.of(new class_238(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16)));
    }

    /**
     * dropStacks: on the server, drops at the position what the block's loot table (blocks/&lt;id&gt;) gives; a block
     * without a loaded table drops nothing.
     */
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        // The tool and block entity are ignored here, unlike Minecraft, which gives both to the
        // loot table.
        if (!(world instanceof class_3218 server)) return;
        class_52 table = server.method_8503().method_3857().getLootTable(state.method_26204().method_26162());
        if (table == null) return;
        class_8567.class_8568 context = new class_8567.class_8568(server).method_51874(class_181.field_24424, class_243.method_24953(pos))
                .method_51874(class_181.field_1224, state);
        if (entity != null) context.method_51874(class_181.field_1226, entity);
        for (class_1799 stack : table.method_51878(context.method_51875(class_173.field_1172))) {
            class_1542 item = new class_1542(world, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, stack);
            item.method_6988();
            world.method_8649(item);
        }
    }

    /** getLootTableId: blocks/&lt;path&gt; in the namespace of the block's id. */
    public class_2960 method_26162() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return new class_2960(id.method_12836(), "blocks/" + id.method_12832());
    }

    /** appendProperties: blocks with properties add them here. */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { }

    /** afterBreak: the broken block drops its items. */
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        // Only drops here; Minecraft also counts the mined stat and adds hunger exhaustion.
        method_9511(state, world, pos, blockEntity, player, tool);
    }

    public final class_2680 method_9564() { return defaultState; }  // getDefaultState

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) { }  // onPlaced

    /** onBreak: tells the world a block broke (event 2001, the break sound and particles). */
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        world.method_8444(player, 2001, pos, method_9507(state));
    }

    protected final void method_9590(class_2680 state) { this.defaultState = state; }  // setDefaultState

    public class_2680 method_9605(class_1750 context) { return defaultState; }  // getPlacementState

    /** asItem: the item registered under the block's id (air when there is none). */
    @Override
    public class_1792 method_8389() {
        // Reading AIR first loads the vanilla items (as Minecraft's bootstrap would have) before the lookup.
        class_1792 air = class_1802.field_8162;
        class_1792 item = class_7923.field_41178.method_10223(class_7923.field_41175.method_10221(this));
        return item == null ? air : item;
    }
}
