package net.minecraft;

/** Stand-in for Minecraft 1.20.1's AbstractCookingRecipe: only what this mod calls. */
// One input slot (slot 0) to one output.
public abstract class class_1874 implements class_1860<class_1263> {
    protected final class_3956<?> type;
    protected final class_2960 id;
    protected final class_1856 input;
    protected final class_1799 output;
    protected final float experience;
    protected final int cookTime;

    /**
     * Minecraft's constructor also takes a group and a cooking category; this one does not.
     */
    public class_1874(class_3956<?> type, class_2960 id, class_1856 input, class_1799 output, float experience, int cookTime) {
        this.type = type;
        this.id = id;
        this.input = input;
        this.output = output;
        this.experience = experience;
        this.cookTime = cookTime;
    }

    @Override
    public boolean method_8115(class_1263 inventory, class_1937 world) { return input.test(inventory.method_5438(0)); }  // matches

    @Override
    public class_1799 method_8110(class_5455 registryManager) { return output; }  // getOutput

    @Override
    public class_2960 method_8114() { return id; }  // getId

    @Override
    public class_3956<?> method_17716() { return type; }  // getType

    public float method_8171() { return experience; }  // getExperience
}
