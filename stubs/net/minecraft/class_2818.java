package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1's WorldChunk: only what this mod calls. */
// A 16x16 column's block entities.
public class class_2818 {
    final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    class_2818() {
    }

    public Map<class_2338, class_2586> method_12214() { return blockEntities; }  // getBlockEntities
}
