/*
 * Geometry helpers for area effects. The three circle methods sweep offsets around a centre and
 * keep those whose horizontal distance is under radius + 0.5. They return block positions, living
 * entities found near those columns, or randomly spaced points, all at the centre's y level.
 * getTopBlock separately measures a column of air above a start height.
 */
package bond.thematic.api.util;

import bond.thematic.mod.Thematic;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3532;

public final class GadgetUtil {

    public static List<class_2338> applyCircle(class_243 pos, int radius){
        List<class_2338> circlePositions = new ArrayList<>();
        // With radius 2, offset (2,1) is at sqrt(5) ≈ 2.24 < 2.5 and is kept, while (2,2) at 2.83
        // is dropped. Radius 0 gives only the centre block, and a negative radius gives an empty
        // list.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                double distance = pos.method_1022(new class_243(pos.field_1352 + dx, pos.field_1351, pos.field_1350 + dz));
                if (distance < radius + 0.5) {
                    circlePositions.add(new class_2338(class_3532.method_15357(pos.field_1352 + dx), class_3532.method_15357(pos.field_1351), class_3532.method_15357(pos.field_1350 + dz)));
                }
            }
        }
        return circlePositions;
    }

    /**
     * Queries a 2.5 wide box per column in the circle; boxes overlap, so an entity already found
     * is skipped.
     */
    public static List<class_1309> effectCircle(class_1937 world, class_243 pos, int radius){
        List<class_1309> entities = new ArrayList<>();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                double distance = pos.method_1022(new class_243(pos.field_1352 + dx, pos.field_1351, pos.field_1350 + dz));
                if (distance < radius + 0.5) {
                    // Each box runs from the column offset 2.5 units in +x, +y and +z only, so it
                    // is not centred on the column. The contains check keeps each entity once.
                    world.method_18467(class_1309.class, new class_238((pos.field_1352 + dx), pos.field_1351, pos.field_1350 + dz, (pos.field_1352 + dx + 2.5), pos.field_1351 + 2.5, pos.field_1350 + dz + 2.5)).stream().filter(e -> !entities.contains(e)).forEach(entities::add);
                }
            }
        }
        return entities;
    }

    public static List<class_243> applyCircleRandomIncrement(class_243 pos, int radius){
        List<class_243> circlePositions = new ArrayList<>();
        // Each step is a fresh Thematic.random.nextFloat(0.01F, 0.2F) on both axes, so the number
        // of points and their spacing change from call to call.
        for (float dx = -radius; dx <= radius; dx+= Thematic.random.nextFloat(0.01F, 0.2F)) {
            for (float dz = -radius; dz <= radius; dz+= Thematic.random.nextFloat(0.01F, 0.2F)) {
                double distance = pos.method_1022(new class_243(pos.field_1352 + dx, pos.field_1351, pos.field_1350 + dz));
                if (distance < radius + 0.5) {
                    circlePositions.add(new class_243((pos.field_1352 + dx), pos.field_1351, (pos.field_1350 + dz)));
                }
            }
        }
        return circlePositions;
    }

    /**
     * Counts air blocks upward from startY and returns that height offset, not an absolute y; it
     * stops at the world's top.
     */
    public static int getTopBlock(class_1937 world, int x, int startY, int z) {
        int y = 0;
        // If startY is air and startY+1 is solid, the result is 1; if startY itself is solid, the
        // result is 0. The height check runs first, so no block at or above the top is read.
        while (startY+y < world.method_31600() && world.method_8320(new class_2338(x, startY+y, z)).method_26215()) {
            y++;
        }
        return y;
    }
}
