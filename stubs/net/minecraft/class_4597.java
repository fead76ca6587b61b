package net.minecraft;

/** Stand-in for Minecraft 1.20.1's VertexConsumerProvider: only what this mod calls. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Hands out its buffer for every layer; nothing is drawn. */
    class class_4598 implements class_4597 {  // Immediate
        private final class_4588 buffer = new class_4588() { };

        @Override
        public class_4588 getBuffer(class_1921 layer) { return buffer; }
    }
}
