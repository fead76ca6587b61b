package net.minecraft;

/** Stand-in for Minecraft 1.20.1's DamageType: only what this mod calls. */
// A kind of damage, known by its message id.
public class class_8110 {
    private final String msgId;

    public class_8110(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public String toString() { return "DamageType[" + msgId + "]"; }
}
