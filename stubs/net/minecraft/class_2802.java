package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ChunkManager: only what this mod calls. */
public abstract class class_2802 {
    public abstract boolean method_12123(int x, int z);  // isChunkLoaded
}
