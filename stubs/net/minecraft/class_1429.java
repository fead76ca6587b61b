package net.minecraft;

/** Stand-in for Minecraft 1.20.1's AnimalEntity: only what this mod calls. */
public abstract class class_1429 extends class_1296 {
    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }
}
