package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ChickenEntity: only what this mod calls. */
public class class_1428 extends class_1429 {
    public class_1428(class_1299<? extends class_1428> type, class_1937 world) {
        super(type, world);
    }
}
