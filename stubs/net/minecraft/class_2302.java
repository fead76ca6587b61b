package net.minecraft;

/** Stand-in for Minecraft 1.20.1's CropBlock: only what this mod calls. */
// A crop of ages 0 to 7 that bone meal grows by 2 to 5 ages at a time.
public class class_2302 extends class_2248 implements class_2256 {
    public class_2302(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(class_2741.field_12550); }

    /** isFertilizable: while it is not fully grown. */
    @Override
    public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) { return state.method_11654(class_2741.field_12550) < 7; }

    @Override
    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) { return true; }  // canGrow

    /** grow: 2 to 5 ages older, at most 7. */
    @Override
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        int age = Math.min(7, state.method_11654(class_2741.field_12550) + 2 + random.method_43048(4));
        world.method_8652(pos, state.method_11657(class_2741.field_12550, age), 2);
    }
}
