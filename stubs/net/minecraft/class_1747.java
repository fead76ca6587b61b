package net.minecraft;

/** Stand-in for Minecraft 1.20.1's BlockItem: only what this mod calls. */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 method_7711() { return block; }  // getBlock

    /** Places the block's placement state where the context says, then uses up one item. */
    @Override
    public class_1269 method_7884(class_1838 context) {  // useOnBlock
        class_1750 placement = new class_1750(context);
        class_2680 state = placement.method_7716() ? block.method_9605(placement) : null;
        if (state == null) {
            return class_1269.field_5814;
        }
        class_1937 world = placement.method_8045();
        class_2338 pos = placement.method_8037();
        world.method_8652(pos, state, 11);
        block.method_9567(world, pos, state, placement.method_8036(), placement.method_8041());
        // Minecraft spares the stack in creative; this stub always decrements.
        placement.method_8041().method_7934(1);
        return class_1269.method_29236(world.field_9236);
    }
}
