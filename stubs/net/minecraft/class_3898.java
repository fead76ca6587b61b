package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft 1.20.1's ThreadedAnvilChunkStorage: only what this mod calls. */
public class class_3898 {
    private final class_3218 world;

    class_3898(class_3218 world) {
        this.world = world;
    }

    /** entryIterator: a holder for each loaded chunk of the world. */
    public Iterable<class_3193> method_17264() {
        // New holders are made on every call here, where Minecraft hands out the ChunkHolder
        // objects it keeps.
        return world.chunks.values().stream().map(class_3193::new).toList();
    }
}
