package net.minecraft;

/** Stand-in for Minecraft 1.20.1's SmeltingRecipe: only what this mod calls. */
public class class_3861 extends class_1874 {
    public class_3861(class_2960 id, class_1856 input, class_1799 output, float experience, int cookTime) {
        super(class_3956.field_17546, id, input, output, experience, cookTime);
    }
}
