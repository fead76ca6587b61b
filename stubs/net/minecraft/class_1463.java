package net.minecraft;

/** Stand-in for Minecraft 1.20.1's RabbitEntity: only what this mod calls. */
public class class_1463 extends class_1429 {
    public class_1463(class_1299<? extends class_1463> type, class_1937 world) {
        super(type, world);
    }
}
