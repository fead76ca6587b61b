package net.minecraft;

/** Stand-in for Minecraft 1.20.1's StatusEffectInstance: only what this mod calls. */
// An effect with its duration in ticks (-1: infinite), amplifier and display flags; LivingEntity ticks it down through update.
public class class_1293 {
    private final class_1291 type;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public class_1293(class_1291 type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible) {
        this(type, duration, amplifier, ambient, visible, visible);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    /** A copy of the instance, as the game's effect packet gives the client. */
    public class_1293(class_1293 that) {
        this(that.type, that.duration, that.amplifier, that.ambient, that.showParticles, that.showIcon);
    }

    public class_1291 method_5579() { return type; }  // getEffectType

    public int method_5584() { return duration; }  // getDuration

    public int method_5578() { return amplifier; }  // getAmplifier

    public boolean method_48559() { return duration == -1; }  // isInfinite

    /** lastsShorterThan: a finite duration below the other's, or the other is infinite. */
    private boolean lastsShorterThan(class_1293 that) { return !method_48559() && (duration < that.duration || that.method_48559()); }

    /**
     * upgrade: merges a new instance of the same effect into this one, as adding an effect the entity already has
     * does: a higher amplifier wins, or a longer duration at the same amplifier. Returns whether anything changed.
     */
    public boolean method_5590(class_1293 that) {
        boolean changed = false;
        // A weaker instance that lasts longer is dropped here; the game keeps it as a hidden
        // effect that takes over when this one ends.
        if (that.amplifier > amplifier || that.amplifier == amplifier && lastsShorterThan(that)) {
            amplifier = that.amplifier;
            duration = that.duration;
            changed = true;
        }
        if (!that.ambient && ambient || changed) {
            ambient = that.ambient;
            changed = true;
        }
        if (that.showParticles != showParticles || that.showIcon != showIcon) {
            showParticles = that.showParticles;
            showIcon = that.showIcon;
            changed = true;
        }
        return changed;
    }

    /** update: one tick of the effect on the entity; returns whether it still lasts. */
    public boolean method_5585(class_1309 entity, Runnable overwriteCallback) {
        if (method_48559() || duration > 0) {
            if (type.method_5552(method_48559() ? entity.field_6012 : duration, amplifier)) type.method_5572(entity, amplifier);
            if (!method_48559()) duration--;
        }
        return method_48559() || duration > 0;
    }
}
