package net.minecraft;

/** Stand-in for Minecraft 1.20.1's VillagerDataContainer: only what this mod calls. */
public interface class_3851 {
    void method_7195(class_3850 data);  // setVillagerData

    class_3850 method_7231();  // getVillagerData
}
