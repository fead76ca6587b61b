/*
 * Defines a slow, drifting smoke particle whose constructor randomizes its lifetime and adds a
 * small upward push. Its per-tick update skips about half of the calls; the rest jitter the
 * velocity and then move the particle. Three nested factories each build one with the sprite
 * provider they were given, pass a different value to method_3083 and set a fixed green, purple or
 * blue tint through method_3084. Randomness comes from the shared Thematic.random, and the skip
 * check uses Math.random.
 */
package bond.thematic.api.registries.particle.sprite;

import bond.thematic.mod.Thematic;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class ColoredSmokeParticle extends class_4003 {
    ColoredSmokeParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ){
        super(world, x, y, z);
        method_3087(3.0f);
        method_3080(0.25F, 0.25F);
        // nextInt(256) yields 0 to 255, so field_3847 ends up between 80 and 335 inclusive.
        field_3847 = Thematic.random.nextInt(256) + 80;
        field_3844 = 3.0E-6F;
        field_3852 = velocityX;
        // nextFloat() / 500 adds between 0 and just under 0.002 to the requested vertical
        // velocity, so each particle rises a little faster than asked.
        field_3869 = velocityY + Thematic.random.nextFloat() / 500.0F;
        field_3850 = velocityZ;
    }

    @Override
    public void method_3070() {
        // The previous-position copies happen before the early return, so on a skipped tick
        // previous and current match and the particle holds still rather than repeating its last
        // step.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        // Only advances on roughly half of the ticks
        if (Math.random() > 0.5) {
            return;
        }
        // field_3866 only advances on ticks that pass the coin flip, so the limit in field_3847
        // covers about twice as many calls; a limit of 200 lasts around 400 updates. The
        // post-increment compares the old count, and an alpha (field_3841) at or below zero also
        // ends the particle.
        if (this.field_3866++ < this.field_3847 && !(this.field_3841 <= 0.0F)) {
            double diffusionStrength = 0.00125;
            // Each axis gets a uniform nudge in ±0.000625 (0.00125 × ±0.5), and the nudges add up
            // across updates as a random walk rather than resetting.
            this.field_3852 += (Thematic.random.nextFloat() - 0.5) * diffusionStrength;
            this.field_3869 += (Thematic.random.nextFloat() - 0.5) * diffusionStrength;
            this.field_3850 += (Thematic.random.nextFloat() - 0.5) * diffusionStrength;
            this.method_3069(this.field_3852, this.field_3869, this.field_3850);

        } else {
            // Reached once the count hits the limit or alpha is gone; no further movement happens
            // after this.
            this.method_3085();
        }
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class GreenGasFactory implements class_707<class_2400> {
        private final FabricSpriteProvider spriteProvider;

        public GreenGasFactory(FabricSpriteProvider spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            ColoredSmokeParticle coloredSmokeParticle = new ColoredSmokeParticle(world, x, y, z, velocityX, velocityY, velocityZ);
            // Green uses 0.6 here, while the purple and blue factories use 0.8.
            coloredSmokeParticle.method_3083(0.6F);
            coloredSmokeParticle.method_18140(spriteProvider);
            // Green, 0xABF387; channels are 0 to 255 divided by 255, as in ExpandingCircleParticle.
            coloredSmokeParticle.method_3084(0xAB / 255.0f, 0xF3 / 255.0f, 0x87 / 255.0f);
            return coloredSmokeParticle;
        }
    }

    @Environment(EnvType.CLIENT)
    public static class PurpleGasFactory implements class_707<class_2400> {
        private final FabricSpriteProvider spriteProvider;

        public PurpleGasFactory(FabricSpriteProvider spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            ColoredSmokeParticle coloredSmokeParticle = new ColoredSmokeParticle(world, x, y, z, velocityX, velocityY, velocityZ);
            coloredSmokeParticle.method_3083(0.8F);
            coloredSmokeParticle.method_18140(this.spriteProvider);
            // Purple, 84, 12 and 120 out of 255.
            coloredSmokeParticle.method_3084(84.0f / 255.0f, 12.0f / 255.0f, 120.0f / 255.0f);
            return coloredSmokeParticle;
        }
    }
    @Environment(EnvType.CLIENT)
    public static class BlueGasFactory implements class_707<class_2400> {
        private final FabricSpriteProvider spriteProvider;

        public BlueGasFactory(FabricSpriteProvider spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            ColoredSmokeParticle coloredSmokeParticle = new ColoredSmokeParticle(world, x, y, z, velocityX, velocityY, velocityZ);
            coloredSmokeParticle.method_3083(0.8F);
            coloredSmokeParticle.method_18140(this.spriteProvider);
            // Blue, 0, 80 and 255 out of 255.
            coloredSmokeParticle.method_3084(0.0f, 80.0f / 255.0f, 1.0f);
            return coloredSmokeParticle;
        }
    }
}
