package net.minecraft;

/** Stand-in for Minecraft 1.20.1's WorldView: only what this mod calls. */
public interface class_4538 extends class_1920 {
    boolean method_8608();  // isClient

    default boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }  // isAir

    default boolean method_22351(class_2338 pos) { return method_8316(pos).method_39360(class_3612.field_15910); }  // isWater

    class_5455 method_30349();  // getRegistryManager
}
