package net.minecraft;

/** Stand-in for Minecraft 1.20.1's RecipeType: only what this mod calls. */
public interface class_3956<T extends class_1860<?>> {
    class_3956<class_3861> field_17546 = method_17726("smelting");  // SMELTING

    /** Registers a new recipe type under the id in the RECIPE_TYPE registry. */
    static <T extends class_1860<?>> class_3956<T> method_17726(String id) {  // register
        return class_2378.method_10230(class_7923.field_41188, new class_2960(id), new class_3956<T>() {
            @Override
            public String toString() {
                return id;
            }
        });
    }
}
