package net.minecraft;

import org.joml.Quaternionf;

/** Stand-in for Minecraft 1.20.1's RotationAxis: only what this mod calls. */
@FunctionalInterface
public interface class_7833 {
    class_7833 field_40715 = rad -> new Quaternionf().rotationY(-rad);  // NEGATIVE_Y
    class_7833 field_40716 = rad -> new Quaternionf().rotationY(rad);  // POSITIVE_Y

    Quaternionf rotation(float rad);
}
