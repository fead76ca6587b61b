package net.minecraft;

/** Stand-in for Minecraft 1.20.1's VertexConsumerProvider: only what this mod calls. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /**
     * Hands out its buffer for every layer and keeps the layers asked for, in order (Minecraft
     * draws them when the frame ends); nothing is drawn.
     */
    class class_4598 implements class_4597 {  // Immediate
        private final class_4588 buffer = new class_4588() { };
        public final java.util.List<class_1921> layers = new java.util.ArrayList<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            layers.add(layer);
            return buffer;
        }
    }
}
