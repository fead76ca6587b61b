package net.minecraft;

import org.joml.Quaternionf;

/** Stand-in for Minecraft 1.20.1's Camera: only what this mod calls. */
// At the origin, unturned: no frame moves it.
public class class_4184 {
    private final class_243 pos = class_243.field_1353;
    private final Quaternionf rotation = new Quaternionf();

    public class_243 method_19326() { return pos; }  // getPos

    public Quaternionf method_23767() { return rotation; }  // getRotation
}
