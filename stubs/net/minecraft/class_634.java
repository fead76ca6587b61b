package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ClientPlayNetworkHandler: only what this mod calls. */
public class class_634 {
    private final class_1863 recipeManager;

    /** The recipes the server would send on join; the host hands over the server's manager. */
    public class_634(class_1863 recipeManager) {
        this.recipeManager = recipeManager;
    }

    public class_1863 method_2877() { return recipeManager; }  // getRecipeManager
}
