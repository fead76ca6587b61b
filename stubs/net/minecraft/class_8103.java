package net.minecraft;

/** Stand-in for Minecraft 1.20.1's DamageTypeTags: only what this mod calls. */
// Members are the damage types (class_8110 values) put in with class_6862.add; DamageSources puts vanilla's fire types
// in IS_FIRE.
public interface class_8103 {
    class_6862<class_8110> field_42246 = class_6862.method_40092(class_7924.field_42534, new class_2960("is_fire"));  // IS_FIRE
}
