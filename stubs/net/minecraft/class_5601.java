package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EntityModelLayer: only what this mod calls. */
// A model's id and the layer name under it.
public class class_5601 {
    private final class_2960 id;
    private final String name;

    public class_5601(class_2960 id, String name) {
        this.id = id;
        this.name = name;
    }
}
