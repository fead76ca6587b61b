/*
 * A decorative phone that can stand on the floor or hang on a wall. Its state holds a facing, a
 * waterlogged flag and a PhoneShape. At placement, the shape is chosen from the axis of the
 * context direction. The shape and facing then select one of five fixed boxes for the outline. The
 * waterlogged flag decides which fluid state is reported and whether a water tick is scheduled on
 * neighbour updates.
 */
package bond.thematic.mod.block.decoration;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3542;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class BlockPhone extends class_2248 implements class_3737 {
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * Left unassigned here and set in the static block at the end of the class, together with
     * SHAPE.
     */
    public static final class_2746 WATERLOGGED;
    public static final class_2754<PhoneShape> SHAPE;

    /**
     * Boxes are in sixteenths of a block; the ground box is shared by every facing.
     */
    private static final class_265 SHAPE_GROUND = class_2248.method_9541(4, 0.25, 4.1, 12, 5.25, 11.9);
    /**
     * Each wall box hugs the side opposite its facing: SHAPE_N spans z 12.6 to 16, so a
     * north-facing wall phone sits against the south edge of its cell.
     */
    private static final class_265 SHAPE_N = class_2248.method_9541(6.5, 5.6, 12.6, 9.4, 12.5, 16);
    private static final class_265 SHAPE_E = class_2248.method_9541(0, 5.6, 6.5, 3.4, 12.5, 9.45);
    private static final class_265 SHAPE_S = class_2248.method_9541(6.5, 5.6, 0, 9.4, 12.5, 3.4);
    private static final class_265 SHAPE_W = class_2248.method_9541(12.5, 5.6, 6.5, 16, 12.5, 9.45);

    public BlockPhone(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(SHAPE, PhoneShape.GROUND)
                .method_11657(WATERLOGGED, false)
        );
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property set in the constructor and in placement has to be listed here for those
        // setters to accept it.
        builder.method_11667(FACING, WATERLOGGED, SHAPE);
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // For waterlogged states, a water tick is scheduled at this position with water's own
        // delay so the water reacts to the neighbour change; the state itself is left to super.
        if (state.method_11654(WATERLOGGED)) {
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 direction = ctx.method_8038();
        class_2338 blockPos = ctx.method_8037();
        class_3610 fluidState = ctx.method_8045().method_8316(blockPos);

        // A direction on the Y axis gives GROUND, any other gives WALL; clicking with an east
        // direction, for example, yields WALL facing east.
        PhoneShape shape = (direction.method_10166() == class_2350.class_2351.field_11052) ? PhoneShape.GROUND : PhoneShape.WALL;
        class_2350 facing = (shape == PhoneShape.GROUND) ? ctx.method_8042().method_10153() : direction;

        class_2680 state = this.method_9564()
                .method_11657(SHAPE, shape)
                .method_11657(FACING, facing)
                .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);

        // Returning null rejects the placement when method_26184 says the state cannot stay at
        // blockPos.
        return state.method_26184(ctx.method_8045(), blockPos) ? state : null;
    }

    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(FACING);
        boolean isWall = state.method_11654(SHAPE) == PhoneShape.WALL;

        // A GROUND state gets SHAPE_GROUND whatever its facing; the default arm covers any facing
        // value outside the four cases.
        return switch (facing) {
            case field_11043 -> isWall ? SHAPE_N : SHAPE_GROUND;
            case field_11035 -> isWall ? SHAPE_S : SHAPE_GROUND;
            case field_11039 -> isWall ? SHAPE_W : SHAPE_GROUND;
            case field_11034 -> isWall ? SHAPE_E : SHAPE_GROUND;
            default -> SHAPE_GROUND;
        };
    }

    /**
     * GROUND serialises as "floor", so saved states and resource files use "floor" and "wall", not
     * the constant names.
     */
    public enum PhoneShape implements class_3542 {
        WALL("wall"),
        GROUND("floor");

        private final String name;

        PhoneShape(String name) {
            this.name = name;
        }

        public String method_15434() {
            return this.name;
        }

        public String toString() {
            return this.name;
        }
    }

    static {
        WATERLOGGED = class_2741.field_12508;
        SHAPE = class_2754.method_11850("shape", PhoneShape.class);
    }
}
