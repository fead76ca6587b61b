package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ServerCommandSource: only what this mod calls. */
// An entity's source keeps its anchor.
public class class_2168 {
    private final class_2183.class_2184 entityAnchor;

    public class_2168(class_2183.class_2184 entityAnchor) {
        this.entityAnchor = entityAnchor;
    }

    public class_2183.class_2184 method_9219() { return entityAnchor; }  // getEntityAnchor
}
