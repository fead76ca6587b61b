package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's ClientPlayerEntity: only what this mod calls. */
public class class_746 extends class_742 {
    /** The client's own player (host constructor): same UUID and name as its server twin. */
    public class_746(class_638 world, UUID uuid, String name) {
        super(world, uuid, name);
    }
}
