package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EntityModelLayer: only what this mod calls. */
// A model's id and the layer name under it; no model files are read here.
public class class_5601 {
    /**
     * Unlike Minecraft, the id and name are dropped, so layers compare by identity.
     */
    public class_5601(class_2960 id, String name) { }
}
