package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's AbstractClientPlayerEntity: only what this mod calls. */
public abstract class class_742 extends class_1657 {
    public final class_638 field_17892;  // clientWorld
    /** The game mode the server's player list reports for it; the host copies it from the server twin. */
    public class_1934 gameMode = class_1934.field_9215;

    protected class_742(class_638 world, UUID uuid, String name) {
        super(world, uuid, name);
        this.field_17892 = world;
    }

    @Override
    public boolean method_7337() { return gameMode == class_1934.field_9220; }  // isCreative

    @Override
    public boolean method_7325() { return gameMode == class_1934.field_9219; }  // isSpectator
}
