package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ServerChunkManager: only what this mod calls. */
public class class_3215 extends class_2802 {
    private final class_3218 world;
    public final class_3898 field_17254;  // threadedAnvilChunkStorage

    class_3215(class_3218 world) {
        this.world = world;
        this.field_17254 = new class_3898(world);
    }

    @Override
    public boolean method_12123(int x, int z) { return world.chunks.containsKey(class_1937.chunkKey(x, z)); }  // isChunkLoaded
}
