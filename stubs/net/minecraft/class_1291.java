package net.minecraft;

/** Stand-in for Minecraft 1.20.1's StatusEffect: only what this mod calls. */
// Registered in class_7923.field_41174; an effect that acts while it lasts overrides the two update hooks, which
// StatusEffectInstance calls each tick.
public class class_1291 {
    private final class_4081 category;
    private final int color;

    public class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    /** canApplyUpdateEffect: whether the effect acts on this tick; plain effects never do. */
    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    /** applyUpdateEffect: what the effect does to the entity when it acts. */
    public void method_5572(class_1309 entity, int amplifier) {
    }

    /** onApplied: what the effect does when the entity gets it; plain effects do nothing. */
    void applied(class_1309 entity, int amplifier) { }

    /** onRemoved: what the effect undoes when the entity loses it. */
    void removed(class_1309 entity, int amplifier) { }
}
