package net.minecraft;

/** Stand-in for Minecraft 1.20.1's LootNumberProvider: only what this mod calls. */
// A number drawn with the world's random.
public interface class_5658 {
    float method_32454(class_8567 context);  // nextFloat

    default int method_366(class_8567 context) {  // nextInt
        return Math.round(method_32454(context));
    }
}
