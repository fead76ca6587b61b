package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's EntityLike: only what this mod calls. */
public interface class_5568 {
    int method_5628();  // getId

    UUID method_5667();  // getUuid

    class_238 method_5829();  // getBoundingBox

    class_2338 method_24515();  // getBlockPos
}
