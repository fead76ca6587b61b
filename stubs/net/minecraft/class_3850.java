package net.minecraft;

/** Stand-in for Minecraft 1.20.1's VillagerData: only what this mod calls. */
// A villager's biome type (profession and level are not kept).
public class class_3850 {
    private final class_3854 type;

    public class_3850(class_3854 type) {
        this.type = type;
    }

    public class_3854 method_16919() { return type; }  // getType
}
