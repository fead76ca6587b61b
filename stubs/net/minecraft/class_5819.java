package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Random: only what this mod calls. */
// Backed by java.util.Random.
public interface class_5819 {
    int method_43048(int bound);  // nextInt

    float method_43057();  // nextFloat

    double method_43058();  // nextDouble

    static class_5819 method_43047() { return new Impl(new java.util.Random()); }  // create

    /** The one implementation. */
    record Impl(java.util.Random random) implements class_5819 {
        @Override
        public int method_43048(int bound) { return random.nextInt(bound); }

        @Override
        public float method_43057() { return random.nextFloat(); }

        @Override
        public double method_43058() { return random.nextDouble(); }
    }
}
