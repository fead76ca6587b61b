package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's TameableEntity: only what this mod calls. */
// An animal that can be tamed by a player, its owner.
public abstract class class_1321 extends class_1429 implements class_8046 {
    private boolean tamed;
    private UUID ownerUuid;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6181() { return tamed; }  // isTamed

    public void method_6173(boolean tamed) { this.tamed = tamed; }  // setTamed

    public void method_6174(UUID uuid) { this.ownerUuid = uuid; }  // setOwnerUuid

    /** setOwner: tames the animal for the player. */
    public void method_6170(class_1657 player) {
        method_6173(true);
        method_6174(player.method_5667());
    }

    /** getOwner: the owning player while in this world. */
    @Override
    public class_1297 method_24921() {
        if (ownerUuid == null) return null;
        for (class_1657 player : method_37908().method_18456()) {
            if (ownerUuid.equals(player.method_5667())) return player;
        }
        return null;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
        nbt.method_10556("Tame", tamed);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("Owner")) ownerUuid = nbt.method_25926("Owner");
        // Vanilla keeps no Tame tag; it counts the animal tamed once an Owner is read.
        tamed = nbt.method_10577("Tame");
    }
}
