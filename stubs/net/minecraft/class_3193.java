package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ChunkHolder: only what this mod calls. */
public class class_3193 {
    private final class_2818 chunk;

    class_3193(class_2818 chunk) {
        this.chunk = chunk;
    }

    public class_2818 method_16144() { return chunk; }  // getWorldChunk
}
