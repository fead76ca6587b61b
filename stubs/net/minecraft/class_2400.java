package net.minecraft;

/** Stand-in for Minecraft 1.20.1's DefaultParticleType: only what this mod calls. */
// A type that is its own effect.
public class class_2400 extends class_2396<class_2400> implements class_2394 {
    public class_2400(boolean alwaysShow) {
        super(alwaysShow);
    }

    @Override
    public class_2400 method_10295() { return this; }  // getType
}
