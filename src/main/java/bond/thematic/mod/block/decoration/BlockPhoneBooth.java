/*
 * A two-block-tall phone booth made of a lower and an upper half that carry the same facing.
 * Placement returns only the lower half, and only when there is room above. The upper half is then
 * written one block up, copying the lower half's facing. Neighbour updates along the Y axis clear
 * a half once its partner is gone, and an upper half can only stay on top of a lower half.
 * Breaking is handled on the server only; in creative, breaking the upper half also removes the
 * lower half.
 */
package bond.thematic.mod.block.decoration;

import java.util.stream.Stream;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_247;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2756;
import net.minecraft.class_3532;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class BlockPhoneBooth extends class_2248 {
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * The code treats field_12607 as the lower half: placement puts it at the clicked position and
     * field_12609 one block above.
     */
    public static final class_2754<class_2756> HALF = class_2741.field_12533;

    /**
     * Lower-half outlines are three 2.5-pixel walls reaching outside the cell on three sides, with
     * the facing side left open. SHAPE_N has walls at x -2.5..0, x 16..18.5 and z 16..18.5, so its
     * open side is at low z. Boxes are joined pairwise with method_1072; each stream is non-empty,
     * so get() always has a value.
     */
    private static final class_265 SHAPE_N = Stream.of(
            class_2248.method_9541(16, 0, -2.5, 18.5, 16, 16),
            class_2248.method_9541(-2.5, 0, -2.5, 0, 16, 16),
            class_2248.method_9541(-2.5, 0, 16, 18.5, 16, 18.5)
        )
        .reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366))
        .get();
    private static final class_265 SHAPE_E = Stream.of(
            class_2248.method_9541(0, 0, -2.5, 18.5, 16, 0),
            class_2248.method_9541(0, 0, 16, 18.5, 16, 18.5),
            class_2248.method_9541(-2.5, 0, -2.5, 0, 16, 18.5)
        )
        .reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366))
        .get();
    private static final class_265 SHAPE_S = Stream.of(
            class_2248.method_9541(16, 0, 0, 18.5, 16, 18.5),
            class_2248.method_9541(-2.5, 0, 0, 0, 16, 18.5),
            class_2248.method_9541(-2.5, 0, -2.5, 18.5, 16, 0)
        )
        .reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366))
        .get();
    private static final class_265 SHAPE_W = Stream.of(
            class_2248.method_9541(-2.5, 0, -2.5, 16, 16, 0),
            class_2248.method_9541(-2.5, 0, 16, 16, 16, 18.5),
            class_2248.method_9541(16, 0, -2.5, 18.5, 16, 18.5)
        )
        .reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366))
        .get();

    /**
     * Upper-half outlines use eight boxes: four walls ringing all sides from y 16 to 22.5, a slab
     * from 22.5 to 26.5, and the three walls of the matching lower shape repeated at y 0 to 16.
     * Because these are relative to the upper block, they also cover the space above the booth.
     */
    private static final class_265 SHAPE_N_TOP = Stream.of(
            class_2248.method_9541(-2.5, 16, 0, 0, 22.5, 16),
            class_2248.method_9541(16, 16, 0, 18.5, 22.5, 16),
            class_2248.method_9541(-2.5, 16, -2.5, 18.5, 22.5, 0),
            class_2248.method_9541(-2.5, 16, 16, 18.5, 22.5, 18.5),
            class_2248.method_9541(-2.5, 22.5, 0, 18.5, 26.5, 16),
            class_2248.method_9541(-2.5, 0, 16, 18.5, 16, 18.5),
            class_2248.method_9541(16, 0, -2.5, 18.5, 16, 16),
            class_2248.method_9541(-2.5, 0, -2.5, 0, 16, 16)
        )
        .reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366))
        .get();
    private static final class_265 SHAPE_E_TOP = Stream.of(
            class_2248.method_9541(0, 16, 16, 16, 22.5, 18.5),
            class_2248.method_9541(0, 16, -2.5, 16, 22.5, 0),
            class_2248.method_9541(16, 16, -2.5, 18.5, 22.5, 18.5),
            class_2248.method_9541(-2.5, 16, -2.5, 0, 22.5, 18.5),
            class_2248.method_9541(0, 22.5, -2.5, 16, 26.5, 18.5),
            class_2248.method_9541(-2.5, 0, -2.5, 0, 16, 18.5),
            class_2248.method_9541(0, 0, -2.5, 18.5, 16, 0),
            class_2248.method_9541(0, 0, 16, 18.5, 16, 18.5)
        )
        .reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366))
        .get();
    private static final class_265 SHAPE_S_TOP = Stream.of(
            class_2248.method_9541(-2.5, 16, 0, 0, 22.5, 16),
            class_2248.method_9541(16, 16, 0, 18.5, 22.5, 16),
            class_2248.method_9541(-2.5, 16, 16, 18.5, 22.5, 18.5),
            class_2248.method_9541(-2.5, 16, -2.5, 18.5, 22.5, 0),
            class_2248.method_9541(-2.5, 22.5, 0, 18.5, 26.5, 16),
            class_2248.method_9541(-2.5, 0, -2.5, 18.5, 16, 0),
            class_2248.method_9541(16, 0, 0, 18.5, 16, 18.5),
            class_2248.method_9541(-2.5, 0, 0, 0, 16, 18.5)
        )
        .reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366))
        .get();
    private static final class_265 SHAPE_W_TOP = Stream.of(
            class_2248.method_9541(0, 16, 16, 16, 22.5, 18.5),
            class_2248.method_9541(0, 16, -2.5, 16, 22.5, 0),
            class_2248.method_9541(-2.5, 16, -2.5, 0, 22.5, 18.5),
            class_2248.method_9541(16, 16, -2.5, 18.5, 22.5, 18.5),
            class_2248.method_9541(0, 22.5, -2.5, 16, 26.5, 18.5),
            class_2248.method_9541(16, 0, -2.5, 18.5, 16, 18.5),
            class_2248.method_9541(-2.5, 0, -2.5, 16, 16, 0),
            class_2248.method_9541(-2.5, 0, 16, 16, 16, 18.5)
        )
        .reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366))
        .get();

    public BlockPhoneBooth(class_4970.class_2251 settings) {
        super(settings);
        // The default is a north-facing lower half; placement overrides the facing.
        this.method_9590(this.method_9564().method_11657(HALF, class_2756.field_12607)
                                           .method_11657(FACING, class_2350.field_11043)
        );
    }

    public static void placeAt(class_1936 world, class_2680 state, class_2338 pos, int flags) {
        // The same state is written twice, once with each HALF value, using the caller's flags for
        // both writes.
        class_2338 blockPos = pos.method_10084();

        world.method_8652(pos, withWaterloggedState(world, pos, state.method_11657(HALF, class_2756.field_12607)), flags);
        world.method_8652(blockPos, withWaterloggedState(world, blockPos, state.method_11657(HALF, class_2756.field_12609)), flags);
    }

    /**
     * States without the class_2741.field_12508 property come back unchanged; otherwise that
     * property is set from world.method_22351(pos).
     */
    public static class_2680 withWaterloggedState(class_4538 world, class_2338 pos, class_2680 state) {
        return state.method_28498(class_2741.field_12508)
                ? state.method_11657(class_2741.field_12508, world.method_22351(pos))
                : state;
    }

    protected static void onBreakInCreative(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        class_2756 doubleBlockHalf = state.method_11654(HALF);

        // Only breaking an upper half does anything here, and only if the block below is this
        // block's lower half.
        if (doubleBlockHalf == class_2756.field_12609) {
            class_2338 blockPos = pos.method_10074();
            class_2680 blockState = world.method_8320(blockPos);
            if (blockState.method_27852(state.method_26204()) && (blockState.method_11654(HALF)) == class_2756.field_12607) {
                // The lower half is replaced with field_10382's default when its fluid matches
                // class_3612.field_15910, and otherwise with field_10124's default.
                class_2680 replacement = blockState.method_26227().method_39360(class_3612.field_15910) ? class_2246.field_10382.method_9564() : class_2246.field_10124.method_9564();
                world.method_8652(blockPos, replacement, 35);
                // Event 2001 is raised with the lower half's raw id from method_9507, so the
                // effect reflects the removed lower block.
                world.method_8444(player, 2001, blockPos, class_2248.method_9507(blockState));
            }
        }

    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, HALF);
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        class_2756 doubleBlockHalf = state.method_11654(HALF);
        // Fires only for Y-axis updates that point toward the partner half. A lower half reacts
        // only to field_11036 and an upper half to the other Y direction. For example, a lower
        // half at y=64 whose upper half at y=65 is gone finds a neighbour that is not this block
        // and turns into field_10124's default state.
        if (direction.method_10166() == class_2350.class_2351.field_11052 && (doubleBlockHalf == class_2756.field_12607) == (direction == class_2350.field_11036)
                && (!neighborState.method_27852(this) || neighborState.method_11654(HALF) == doubleBlockHalf)) {
            return class_2246.field_10124.method_9564();
        } else {
            // A lower half also clears when updated from field_11033 and method_26184 reports that
            // it can no longer stay.
            return doubleBlockHalf == class_2756.field_12607 && direction == class_2350.field_11033 && !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
        }
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 blockPos = ctx.method_8037();
        class_1937 world = ctx.method_8045();

        class_2350 direction = ctx.method_8042().method_10153();

        // Two conditions are checked: the y must be below world.method_31600() - 1, and the
        // position above must be replaceable for this context. Otherwise null cancels the
        // placement. Only the lower half is returned; method_9567 adds the upper half.
        if (blockPos.method_10264() < world.method_31600() - 1 && world.method_8320(blockPos.method_10084()).method_26166(ctx)) {
            return this.method_9564().method_11657(FACING, direction).method_11657(HALF, class_2756.field_12607);
        } else {
            return null;
        }
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
        class_2338 blockPos = pos.method_10084();
        class_2350 direction = state.method_11654(FACING);

        // The facing is copied from the placed lower half so both halves stay aligned; flag 3 is
        // passed to method_8652.
        world.method_8652(blockPos, this.method_9564().method_11657(HALF, class_2756.field_12609).method_11657(FACING, direction), 3);
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Lower halves defer to super; an upper half is valid only directly above a lower half of
        // this block.
        if (state.method_11654(HALF) != class_2756.field_12609) {
            return super.method_9558(state, world, pos);
        } else {
            class_2680 blockState = world.method_8320(pos.method_10074());
            return blockState.method_27852(this) && blockState.method_11654(HALF) == class_2756.field_12607;
        }
    }

    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Client-side calls skip straight to super. On the server, creative players go through
        // onBreakInCreative, which clears the lower half when the upper is broken. Other players
        // get method_9511 with a null block entity and their method_6047 stack.
        if (!world.field_9236) {
            if (player.method_7337()) {
                onBreakInCreative(world, pos, state, player);
            } else {
                method_9511(state, world, pos, null, player, player.method_6047());
            }
        }

        super.method_9576(world, pos, state, player);
    }

    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity, class_1799 tool) {
        // Super receives field_10124's default state instead of the booth state, so anything super
        // derives from that argument sees that state.
        super.method_9556(world, player, pos, class_2246.field_10124.method_9564(), blockEntity, tool);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(FACING);

        boolean isLower = state.method_11654(HALF) == class_2756.field_12607;

        if (facing == class_2350.field_11043) {
            return isLower ? SHAPE_N : SHAPE_N_TOP;
        } else if (facing == class_2350.field_11035) {
            return isLower ? SHAPE_S : SHAPE_S_TOP;
        } else if (facing == class_2350.field_11039) {
            return isLower ? SHAPE_W : SHAPE_W_TOP;
        } else if (facing == class_2350.field_11034) {
            return isLower ? SHAPE_E : SHAPE_E_TOP;
        }

        // Reached for any facing other than the four checked, giving the lower north shape even
        // for an upper half.
        return SHAPE_N;
    }

    // Both halves share the lower block's position for their render seed
    public long method_9535(class_2680 state, class_2338 pos) {
        // The upper half steps down one block before hashing. An upper half at (3,65,7) hashes
        // (3,64,7), the same as its lower half.
        return class_3532.method_15371(pos.method_10263(), pos.method_10087(state.method_11654(HALF) == class_2756.field_12607 ? 0 : 1).method_10264(), pos.method_10260());
    }
}
