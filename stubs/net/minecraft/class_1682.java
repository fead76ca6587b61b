package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ThrownEntity: only what this mod calls. */
// A thrown item: it flies by its velocity with drag 0.99 and falls by its gravity (0.03) a tick, hitting what is in its way.
public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!flyAndHit()) return;
        // Unlike Minecraft, water drag (0.8) is ignored.
        method_18799(method_18798().method_1021(0.99));
        if (!method_5740()) method_18799(method_18798().method_1023(0, method_7490(), 0));
    }

    protected float method_7490() { return 0.03F; }  // getGravity
}
