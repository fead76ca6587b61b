package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** Stand-in for Minecraft 1.20.1's MatrixStack: only what this mod calls. */
// A stack of position matrices.
public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.addLast(new class_4665(new Matrix4f()));
    }

    /** Pushes a copy of the top entry. */
    public void method_22903() {  // push
        stack.addLast(new class_4665(new Matrix4f(stack.getLast().position)));
    }

    public void method_22904(double x, double y, double z) {  // translate
        stack.getLast().position.translate((float) x, (float) y, (float) z);
    }

    public void method_22905(float x, float y, float z) {  // scale
        stack.getLast().position.scale(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {  // multiply
        stack.getLast().position.rotate(rotation);
    }

    public void method_22909() {  // pop
        stack.removeLast();
    }

    public class_4665 method_23760() { return stack.getLast(); }  // peek

    public static class class_4665 {
        /**
         * No normal matrix here, where Minecraft's entries keep one that rotate and scale also
         * update.
         */
        private final Matrix4f position;

        class_4665(Matrix4f position) {
            this.position = position;
        }

        public Matrix4f method_23761() { return position; }  // getPositionMatrix
    }
}
