package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ScreenHandlerType: only what this mod calls. */
// Makes a menu of its kind.
public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    /** Feature flags are not told apart here, so the required set is not kept. */
    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
    }

    public T method_17766(int syncId, class_1661 playerInventory) { return factory.method_17767(syncId, playerInventory); }  // create

    /** Factory: the menu for a sync id and the opening player's inventory. */
    public interface class_3918<T extends class_1703> {
        T method_17767(int syncId, class_1661 playerInventory);  // create
    }
}
