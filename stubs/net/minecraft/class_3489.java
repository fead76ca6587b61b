package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ItemTags: only what this mod calls. */
// Members are added through class_6862.add.
public interface class_3489 {
    class_6862<class_1792> field_23212 = class_6862.method_40092(class_7924.field_41197, new class_2960("minecraft", "logs_that_burn"));  // LOGS_THAT_BURN
    class_6862<class_1792> field_42616 = class_6862.method_40092(class_7924.field_41197, new class_2960("minecraft", "smelts_to_glass"));  // SMELTS_TO_GLASS
}
