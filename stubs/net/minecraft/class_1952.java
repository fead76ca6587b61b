package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft 1.20.1's MobSpawnerEntry: only what this mod calls. */
// The entity's NBT and optional spawn rules.
public class class_1952 {
    private final class_2487 nbt;
    private final Optional<?> customSpawnRules;

    public class_1952(class_2487 nbt, Optional<?> customSpawnRules) {
        this.nbt = nbt;
        this.customSpawnRules = customSpawnRules;
    }

    public class_2487 method_38093() { return nbt; }  // getNbt

    public Optional<?> method_38097() { return customSpawnRules; }  // getCustomSpawnRules
}
