package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ParticleTextureSheet: only what this mod calls. */
public interface class_3999 {
    class_3999 field_17829 = named("PARTICLE_SHEET_TRANSLUCENT");
    class_3999 field_17831 = named("CUSTOM");

    private static class_3999 named(String name) {
        return new class_3999() {
            @Override
            public String toString() { return name; }
        };
    }
}
