package net.minecraft;

/** Stand-in for Minecraft 1.20.1's DamageTypes: only what this mod calls. */
// Keys of the vanilla damage types.
public interface class_8111 {
    class_5321<class_8110> field_42323 = class_5321.method_29180(class_7924.field_42534, new class_2960("mob_projectile"));  // MOB_PROJECTILE
}
