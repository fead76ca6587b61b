/** Stand-in for Cardinal Components API v5's RespawnCopyStrategy: only what this mod calls. */
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_2487;

@FunctionalInterface
public interface RespawnCopyStrategy<C extends Component> {
    RespawnCopyStrategy<Component> ALWAYS_COPY = (from, to, lossless, keepInventory) -> copy(from, to);
    /** Copies when the inventory is kept too: a lossless respawn or the keepInventory rule. */
    RespawnCopyStrategy<Component> INVENTORY = (from, to, lossless, keepInventory) -> {
        if (lossless || keepInventory) copy(from, to);
    };
    RespawnCopyStrategy<Component> NEVER_COPY = (from, to, lossless, keepInventory) -> { };

    /** lossless is true when returning from the End rather than after a death. */
    void copyForRespawn(C from, C to, boolean lossless, boolean keepInventory);

    /** Copies through NBT: the old component writes, the new one reads. */
    static <C extends Component> void copy(C from, C to) {
        class_2487 tag = new class_2487();
        from.writeToNbt(tag);
        to.readFromNbt(tag);
    }
}
