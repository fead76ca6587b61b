package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Fluids: only what this mod calls. */
public class class_3612 {
    // EMPTY: the fluid of every block that holds none.
    static final class_3611 field_15906 = new class_3611() {
        @Override
        public int method_15789(class_4538 world) { return 0; }
    };
    public static final class_3609 field_15910 = new class_3609() {  // WATER
        @Override
        public int method_15789(class_4538 world) { return 5; }
    };
}
