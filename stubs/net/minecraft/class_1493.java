package net.minecraft;

/** Stand-in for Minecraft 1.20.1's WolfEntity: only what this mod calls. */
public class class_1493 extends class_1321 implements class_5354 {
    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
    }
}
