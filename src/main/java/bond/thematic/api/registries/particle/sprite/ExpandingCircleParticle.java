/*
 * Defines a camera-facing quad that grows linearly from startScale to endScale while fading from
 * full opacity to zero over 20 ticks. Each update snapshots the previous position, advances the
 * counter, recomputes scale and alpha, and moves by the stored velocity. Rendering interpolates
 * the position relative to the camera, rotates a unit square by the camera rotation, scales it by
 * the particle size, and emits four vertices that span the whole 0 to 1 texture range with the
 * current tint. The Factory stores 0 to 255 color channels and both scales, and converts the
 * channels to float tints when it builds each particle.
 */
package bond.thematic.api.registries.particle.sprite;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ExpandingCircleParticle extends class_4003 {
    private final float startScale;
    private final float endScale;
    /**
     * Scale added per tick so that the last update lands exactly on endScale.
     */
    private final float scaleIncrement;

    ExpandingCircleParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, float startScale, float endScale) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.startScale = startScale;
        this.endScale = endScale;
        this.field_3847 = 20; // Particle lifetime in ticks
        // With startScale 0.5 and endScale 2.5 this is (2.5 − 0.5) / 20 = 0.1 per tick; an
        // endScale below startScale gives a negative step, so the quad shrinks instead.
        this.scaleIncrement = (endScale - startScale) / this.field_3847;
        this.field_17867 = startScale;
        this.field_3844 = 0.0F; // No gravity effect
        this.field_3841 = 1.0F; // Full opacity
    }

    @Override
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // The post-increment compares the old count, so updates run for old values 0 to 19 and
        // leave the counter at 1 to 20. With the numbers above, count 10 gives scale 0.5 + 0.1 ×
        // 10 = 1.5 and alpha 1 − 10 / 20 = 0.5. The twentieth update reaches endScale at alpha 0,
        // and the next call removes the particle.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }

        // Increase scale for each tick
        this.field_17867 = this.startScale + this.scaleIncrement * this.field_3866;

        // Adjust the alpha for the fading effect
        this.field_3841 = 1.0F - (float) this.field_3866 / this.field_3847;

        // The move comes after the previous-position snapshot, so rendering interpolates across
        // exactly this step.
        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
    }

    public class_3999 method_18122() {
        return class_3999.field_17831;
    }

    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 cameraPosition = camera.method_19326();
        // Interpolates between the previous and current positions by tickDelta, then subtracts the
        // camera position to give camera-relative coordinates for the vertices.
        float offsetX = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPosition.method_10216());
        float offsetY = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPosition.method_10214());
        float offsetZ = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPosition.method_10215());
        Quaternionf cameraRotation;

        cameraRotation = camera.method_23767();


        float particleSize = method_18132(tickDelta);
        int light = method_3068(tickDelta);
        // A unit square in the z = 0 plane with corners at ±1, so after scaling the half-width
        // equals particleSize.
        Vector3f[] corners = new Vector3f[]{new Vector3f(-1.0F, -1.0F, 0.0F), new Vector3f(-1.0F, 1.0F, 0.0F), new Vector3f(1.0F, 1.0F, 0.0F), new Vector3f(1.0F, -1.0F, 0.0F)};
        for(int index = 0; index < 4; ++index) {
            Vector3f corner = corners[index];
            // The order is rotate, then scale, then translate; translating first would swing the
            // offset around the camera instead of placing the quad at the particle.
            corner.rotate(cameraRotation);
            corner.mul(particleSize);
            corner.add(offsetX, offsetY, offsetZ);
        }

        // Full texture instead of the sprite's atlas region
        float uMin = 0;
        float uMax = 1.0F;
        float vMin = 0;
        float vMax = 1.0f;
        // Corner 0 at (−1, −1) takes UV (1, 1) and corner 2 at (1, 1) takes (0, 0), so U runs
        // opposite to the local x axis. Every vertex carries the same color, the current alpha and
        // the light value read above.
        vertexConsumer.method_22912(corners[0].x(), corners[0].y(), corners[0].z()).method_22913(uMax, vMax).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
        vertexConsumer.method_22912(corners[1].x(), corners[1].y(), corners[1].z()).method_22913(uMax, vMin).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
        vertexConsumer.method_22912(corners[2].x(), corners[2].y(), corners[2].z()).method_22913(uMin, vMin).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
        vertexConsumer.method_22912(corners[3].x(), corners[3].y(), corners[3].z()).method_22913(uMin, vMax).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;
        private final int red;
        private final int green;
        private final int blue;
        private final float startScale;
        private final float endScale;

        public Factory(class_4002 spriteProvider, int red, int green, int blue, float startScale, float endScale) {
            this.spriteProvider = spriteProvider;
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.startScale = startScale;
            this.endScale = endScale;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            ExpandingCircleParticle particle = new ExpandingCircleParticle(world, x, y, z, velocityX, velocityY, velocityZ, this.startScale, this.endScale);

            particle.method_3084(red / 255.0f, green / 255.0f, blue / 255.0f); // Color from 0-255 channels

            return particle;
        }
    }
}
