package net.minecraft;

/** Stand-in for Minecraft 1.20.1's HitResult: only what this mod calls. */
public abstract class class_239 {
    protected final class_243 pos;

    protected class_239(class_243 pos) {
        this.pos = pos;
    }

    public abstract class_239.class_240 method_17783();  // getType

    public class_243 method_17784() { return pos; }  // getPos

    /** Type: MISS, BLOCK, ENTITY. */
    public enum class_240 {
        field_1333, field_1332, field_1331;
    }
}
