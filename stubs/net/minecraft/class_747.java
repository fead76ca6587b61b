package net.minecraft;

/** Stand-in for Minecraft 1.20.1's SimpleNamedScreenHandlerFactory: only what this mod calls. */
// A menu factory with a title.
public final class class_747 implements class_3908 {
    private final class_3914 baseFactory;
    private final class_2561 name;

    public class_747(class_3914 baseFactory, class_2561 name) {
        this.baseFactory = baseFactory;
        this.name = name;
    }

    @Override
    public class_2561 method_5476() { return name; }  // getDisplayName

    @Override
    public class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player) {  // createMenu
        return baseFactory.method_17357(syncId, playerInventory, player);
    }
}
