package net.minecraft;

/** Stand-in for Minecraft 1.20.1's BlockEntityProvider: only what this mod calls. */
// A block that carries a block entity.
public interface class_2343 {
    class_2586 method_10123(class_2338 pos, class_2680 state);  // createBlockEntity

    /** getTicker: what ticks the block entity each world tick; none by default. */
    default <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }
}
