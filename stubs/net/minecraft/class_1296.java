package net.minecraft;

/** Stand-in for Minecraft 1.20.1's PassiveEntity: only what this mod calls. */
// A mob that is born a baby and grows up after 24000 ticks.
public abstract class class_1296 extends class_1308 {
    private int breedingAge;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    /** createChild: a new entity of this type. */
    public class_1296 method_5613(class_3218 world, class_1296 partner) {
        return (class_1296) method_5864().method_5883(world);
    }

    @Override
    public boolean method_6109() { return breedingAge < 0; }  // isBaby

    @Override
    public void method_7217(boolean baby) { breedingAge = baby ? -24000 : 0; }  // setBaby

    @Override
    public void method_5773() {
        super.method_5773();
        // Counts up only; the game also counts positive ages down.
        if (breedingAge < 0) breedingAge++;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Age", breedingAge);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        breedingAge = nbt.method_10550("Age");
    }
}
