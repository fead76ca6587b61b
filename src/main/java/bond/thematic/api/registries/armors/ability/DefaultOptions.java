/*
 * Holds an ability's baseline numbers (cooldown, duration, range, damage and amplifier) and a
 * disabled flag. Instances come only from the nested Builder, because the constructor is private.
 * Any number the builder is not given stays -1, and disabled starts false. After construction the
 * fields are public and mutable, and the setters and toggleDisabled change them in place.
 */
package bond.thematic.api.registries.armors.ability;

public class DefaultOptions {
    public int cooldown;
    public int duration;
    public double range;
    public double damage;
    public int amplifier;
    public boolean disabled;

    private DefaultOptions(Builder builder) {
        this.cooldown = builder.cooldown;
        this.duration = builder.duration;
        this.range = builder.range;
        this.damage = builder.damage;
        this.amplifier = builder.amplifier;
        this.disabled = builder.disabled;
    }

    public int cooldown() {
        return this.cooldown;
    }

    public int duration() {
        return this.duration;
    }

    public double damage() {
        return this.damage;
    }

    public double range() {
        return this.range;
    }

    public int amplifier() {
        return this.amplifier;
    }

    /**
     * Takes an int although range is stored as a double. A fractional range can only be set
     * through the builder or the public field.
     */
    public void setRange(int range) {
        this.range = range;
    }

    public void setCooldown(int cooldown) {
        this.cooldown = cooldown;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Flips the flag, so two calls restore the original state.
     */
    public void toggleDisabled() {
        this.disabled = !this.disabled;
    }

    @Override
    public String toString() {
        return "DefaultOptions{" +
                "cooldown=" + cooldown +
                ", duration=" + duration +
                ", range=" + range +
                ", damage=" + damage +
                ", amplifier=" + amplifier +
                ", disabled=" + disabled +
                '}';
    }

    public boolean disabled() {
        return this.disabled;
    }

    /**
     * Each setter returns this so calls can be chained. build() copies the current values, so one
     * builder can produce several instances, and later changes to the builder leave built
     * instances untouched.
     */
    public static class Builder {
        // Set default values
        private int cooldown = -1;    // Default cooldown value
        private int duration = -1;    // Default duration value
        private double range = -1;    // Default range value
        private double damage = -1; // Default damage value
        private int amplifier = -1;  // Default amplifier value
        private boolean disabled = false;

        public Builder cooldown(int cooldown) {
            this.cooldown = cooldown;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder range(double range) {
            this.range = range;
            return this;
        }

        public Builder damage(double damage) {
            this.damage = damage;
            return this;
        }

        public Builder amplifier(int amplifier) {
            this.amplifier = amplifier;
            return this;
        }

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public DefaultOptions build() {
            return new DefaultOptions(this);
        }
    }
}
