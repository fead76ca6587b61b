package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EntityRendererFactory: only what this mod calls. */
@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> method_32172(class_5618 context);  // create

    /** Context: what a renderer is built with. */
    class class_5618 {
        private final class_759 heldItemRenderer = new class_759();
        private final class_1092 modelManager = new class_1092();

        /** getPart: the model part baked from the layer; no model files are read here, so a bare part. */
        public class_630 method_32167(class_5601 layer) { return new class_630(); }

        public class_759 method_43338() { return heldItemRenderer; }  // getHeldItemRenderer

        public class_1092 method_48481() { return modelManager; }  // getModelManager
    }
}
