package net.minecraft;

/** Stand-in for Minecraft 1.20.1's VillagerType: only what this mod calls. */
// The biome look of a villager.
public class class_3854 {
    public static final class_3854 field_17073 = new class_3854("plains");  // PLAINS

    private final String name;

    public class_3854(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
