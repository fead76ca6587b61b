package net.minecraft;

/** Stand-in for Minecraft 1.20.1's BlockTags: only what this mod calls. */
// Each tag holds its vanilla members that exist here.
public final class class_3481 {
    private static final class_5321<class_2378<class_2248>> BLOCK = class_5321.method_29179(new class_2960("block"));
    public static final class_6862<class_2248> field_15471 = class_6862.method_40092(BLOCK, new class_2960("planks")).add(class_2246.OAK_PLANKS);  // PLANKS
    public static final class_6862<class_2248> field_15475 = class_6862.method_40092(BLOCK, new class_2960("logs")).add(class_2246.OAK_LOG);  // LOGS
}
