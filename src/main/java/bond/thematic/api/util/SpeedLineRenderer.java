/*
 * Draws twelve tapered, fading ribbons around a point, trailing opposite a direction, as a
 * flashing speed-line effect. renderSingleSpeedLine derives each line's spread, length, width and
 * colour from its index and the wall clock. renderLineQuad then emits both faces through
 * addVertex. Because angle and colour are read from System.currentTimeMillis, the lines rotate and
 * flicker with no stored state, and intensity scales length, width and alpha together.
 */
package bond.thematic.api.util;

import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix4f;

public class SpeedLineRenderer {

    public static void renderSpeedLines(class_4587 matrices, class_4597 vertexConsumers,
                                        class_243 entityPos, class_243 direction, float intensity, int light) {
        // Get render layer
        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23593());
        
        // Get transformation matrix
        Matrix4f positionMatrix = matrices.method_23760().method_23761();
        
        // Create multiple lines
        for (int i = 0; i < 12; i++) {
            renderSingleSpeedLine(positionMatrix, vertexConsumer, entityPos, direction, intensity, i, light);
        }
    }
    
    private static void renderSingleSpeedLine(Matrix4f matrix, class_4588 vertexConsumer,
                                             class_243 centerPos, class_243 direction, float intensity, int index, int light) {
        // Calculate offset to spread lines around the entity
        float angleOffset = (index * 30.0f) + (float) (System.currentTimeMillis() * 0.01 % 360);
        // Index 5 gets radius 0.3 + 2*0.2 = 0.7 and length factor 1 + 1*0.5 = 1.5. The mod-3 and
        // mod-4 cycles repeat only every 12 indices, so each of the twelve lines gets its own
        // pair.
        float radiusVariation = 0.3f + (index % 3) * 0.2f;
        float lengthVariation = 1.0f + (index % 4) * 0.5f;
        
        // Position offset around the entity
        double offsetX = Math.cos(Math.toRadians(angleOffset)) * radiusVariation;
        // Heights step by 0.3 from -0.6 at index 0 to +0.6 at index 4, then repeat.
        double offsetY = (index % 5) * 0.3f - 0.6f;
        double offsetZ = Math.sin(Math.toRadians(angleOffset)) * radiusVariation;
        
        class_243 startPos = centerPos.method_1031(offsetX, offsetY, offsetZ);
        // The end lies behind the start, against direction. For index 5 at intensity 1 with a unit
        // direction it is 2 * 1.5 = 3 units away.
        class_243 endPos = startPos.method_1019(direction.method_1021(-2.0f * lengthVariation * intensity));
        
        // Line width
        float startWidth = 0.08f * intensity;
        float endWidth = 0.02f * intensity;
        
        // Perpendicular vector for the width
        class_243 up = new class_243(0, 1, 0);
        // direction × (0,1,0) is (-dz, 0, dx), a horizontal axis perpendicular to direction; the
        // ribbon's width lies along it.
        class_243 right = direction.method_1036(up).method_1029();
        
        // White/yellow flash colors
        float[] color = getFlashColor(index, intensity);
        
        // Render quad strip
        renderLineQuad(matrix, vertexConsumer, startPos, endPos, right, startWidth, endWidth, color, light);
    }
    
    private static void renderLineQuad(Matrix4f matrix, class_4588 vertexConsumer,
                                      class_243 start, class_243 end, class_243 right,
                                      float startWidth, float endWidth, float[] color, int light) {
        // Corners of the tapered line
        class_243 startRight = start.method_1019(right.method_1021(startWidth));
        class_243 startLeft = start.method_1020(right.method_1021(startWidth));
        class_243 endRight = end.method_1019(right.method_1021(endWidth));
        class_243 endLeft = end.method_1020(right.method_1021(endWidth));
        
        // Alpha variation for flash effect
        float startAlpha = color[3];
        // Alpha falls to zero at the far end, so each line fades out toward its tail.
        float endAlpha = 0.0f;
        
        // Front face
        addVertex(matrix, vertexConsumer, startLeft, color[0], color[1], color[2], startAlpha, light);
        addVertex(matrix, vertexConsumer, startRight, color[0], color[1], color[2], startAlpha, light);
        addVertex(matrix, vertexConsumer, endRight, color[0], color[1], color[2], endAlpha, light);
        
        addVertex(matrix, vertexConsumer, startLeft, color[0], color[1], color[2], startAlpha, light);
        addVertex(matrix, vertexConsumer, endRight, color[0], color[1], color[2], endAlpha, light);
        addVertex(matrix, vertexConsumer, endLeft, color[0], color[1], color[2], endAlpha, light);
        
        // Back face
        addVertex(matrix, vertexConsumer, endRight, color[0], color[1], color[2], endAlpha, light);
        addVertex(matrix, vertexConsumer, startRight, color[0], color[1], color[2], startAlpha, light);
        addVertex(matrix, vertexConsumer, startLeft, color[0], color[1], color[2], startAlpha, light);
        
        addVertex(matrix, vertexConsumer, endLeft, color[0], color[1], color[2], endAlpha, light);
        addVertex(matrix, vertexConsumer, endRight, color[0], color[1], color[2], endAlpha, light);
        addVertex(matrix, vertexConsumer, startLeft, color[0], color[1], color[2], startAlpha, light);
    }
    
    private static void addVertex(Matrix4f matrix, class_4588 vertexConsumer, class_243 pos,
                                 float red, float green, float blue, float alpha, int light) {
        vertexConsumer.method_22918(matrix, (float) pos.field_1352, (float) pos.field_1351, (float) pos.field_1350)
                     .method_22915(red, green, blue, alpha)
                     .method_22916(light)
                     .method_1344();
    }
    
    private static float[] getFlashColor(int index, float intensity) {
        // Animate colors over time
        double time = (System.currentTimeMillis() * 0.005);
        // variation swings between 0.4 and 1.0 at 5 radians per second. Each index is offset by
        // one radian, so neighbouring lines flicker out of step.
        float variation = (float) Math.sin(time + index) * 0.3f + 0.7f;
        
        float red, green, blue;
        switch (index % 4) {
            case 0 -> { // Warm white
                red = 1.0f;
                green = 1.0f;
                blue = 0.8f + variation * 0.2f;
            }
            case 1 -> { // Pure white
                red = 1.0f;
                green = 1.0f;
                blue = 1.0f;
            }
            case 2 -> { // Yellowish
                red = 1.0f;
                green = 0.9f + variation * 0.1f;
                blue = 0.3f + variation * 0.3f;
            }
            default -> { // Bluish
                red = 0.8f + variation * 0.2f;
                green = 0.9f + variation * 0.1f;
                blue = 1.0f;
            }
        }
        
        // Alpha based on intensity and variation
        float alpha = 0.7f * intensity * variation;
        
        return new float[]{red, green, blue, alpha};
    }
}
