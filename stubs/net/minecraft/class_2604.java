package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's EntitySpawnS2CPacket: only what this mod calls. */
// A plain holder of what it carries.
public class class_2604 implements class_2596<class_2602> {
    private final UUID uuid;
    private final double x, y, z;
    private final float pitch, yaw;
    private final int entityData;

    public class_2604(class_1297 entity) {
        this(entity, 0);
    }

    public class_2604(class_1297 entity, int entityData) {
        this.uuid = entity.method_5667();
        this.x = entity.method_23317();
        this.y = entity.method_23318();
        this.z = entity.method_23321();
        // Kept as floats; Minecraft packs angles into bytes.
        this.pitch = entity.method_36455();
        this.yaw = entity.method_36454();
        this.entityData = entityData;
    }

    public int method_11166() { return entityData; }  // getEntityData
}
