package net.minecraft;

/** Stand-in for Minecraft 1.20.1's BoneMealItem: only what this mod calls. */
public class class_1752 extends class_1792 {
    public class_1752(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {  // useOnBlock
        class_1937 world = context.method_8045();
        if (method_7720(context.method_8041(), world, context.method_8037())) {
            return class_1269.method_29236(world.field_9236);
        }
        // Minecraft tries useOnGround on water next; this stub passes at once.
        return class_1269.field_5811;
    }

    /** Grows a fertilizable block (on the server) and uses up one bone meal; false if the block can't be fertilized. */
    public static boolean method_7720(class_1799 stack, class_1937 world, class_2338 pos) {  // useOnFertilizable
        class_2680 state = world.method_8320(pos);
        if (state.method_26204() instanceof class_2256 plant && plant.method_9651(world, pos, state, world.field_9236)) {
            if (world instanceof class_3218 serverWorld) {
                if (plant.method_9650(world, world.method_8409(), pos, state)) {
                    plant.method_9652(serverWorld, world.method_8409(), pos, state);
                }
                stack.method_7934(1);
            }
            return true;
        }
        return false;
    }

    /** Bone meal used on water: uses up one bone meal (the underwater plants it scatters are not modelled). */
    public static boolean method_7719(class_1799 stack, class_1937 world, class_2338 pos, class_2350 facing) {  // useOnGround
        if (!world.method_22351(pos)) {
            return false;
        }
        if (!world.field_9236) {
            stack.method_7934(1);
        }
        return true;
    }
}
