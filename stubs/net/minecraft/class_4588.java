package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/** Stand-in for Minecraft 1.20.1's VertexConsumer: only what this mod calls. */
// Vertices go nowhere: nothing is drawn.
public interface class_4588 {
    default void method_1344() { }  // next

    default class_4588 method_22912(double x, double y, double z) { return this; }  // vertex

    default class_4588 method_22913(float u, float v) { return this; }  // texture

    default class_4588 method_22915(float red, float green, float blue, float alpha) { return this; }  // color

    default class_4588 method_22916(int light) { return this; }  // light

    /** vertex, with the position first moved by the matrix. */
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector4f pos = matrix.transform(new Vector4f(x, y, z, 1.0F));
        return method_22912(pos.x(), pos.y(), pos.z());
    }
}
