package net.minecraft;

/** Stand-in for Minecraft 1.20.1's BlockRenderView: only what this mod calls. */
public interface class_1920 extends class_1922 {
    boolean method_8311(class_2338 pos);  // isSkyVisible
}
