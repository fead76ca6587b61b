/*
 * Defines a short-lived living entity that stands in for its owner and removes itself once
 * field_6012 passes 2. On its first update where the owner resolves to a living entity, it takes
 * that owner's field_42108 as its overrideAnimator. When the owner is a player, equipment queries
 * are answered from that player's slots. The owner is kept both as a UUID and as a cached
 * reference. It travels in the saved data under "Owner" and in the spawn packet as the owner's
 * network id.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.inventory.MirageInventory;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_3218;
import net.minecraft.class_8046;
import net.minecraft.class_8080;

import org.jetbrains.annotations.Nullable;

public class EntityMirage extends class_1309 implements class_8046 {
    /**
     * Holds the armor list returned by method_5661 and filled by method_5673; it is saved and
     * restored under "Inventory".
     */
    private final MirageInventory inventory = new MirageInventory(this);
    /**
     * ownerUuid is the lasting identity; owner only caches the resolved entity and is re-resolved
     * from the UUID when it is null or removed.
     */
    @Nullable
    private UUID ownerUuid;
    @Nullable
    private class_1297 owner;
    private boolean leftOwner;
    private boolean shot;

    /**
     * Starts as a fresh instance and is replaced by the owner's animator once; it stays public so
     * other code can read the shared state.
     */
    public class_8080 overrideAnimator;

    /**
     * Makes the animator copy happen once; it is saved, so a reloaded mirage does not copy again.
     */
    private boolean init = false;

    public EntityMirage(class_1937 world) {
        super(ThematicEntities.MIRAGE, world);
        this.field_5960 = true;
        this.method_5875(true);
        this.overrideAnimator = new class_8080();
    }

    @Override
    public boolean method_5655() {
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The mirage only exists for a couple of ticks
        if (this.field_6012 > 2) {
            this.method_5650(class_1297.class_5529.field_27001);
        }
        // If the owner cannot be resolved yet, the copy is retried on every later update until it
        // succeeds.
        if (this.method_24921() instanceof class_1309 living && !init) {
            this.overrideAnimator = living.field_42108;
            this.init = true;
        }
    }

    @Override
    protected void method_48565(float posDelta) {}

    @Override
    public void method_6007() {}

    @Override
    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    @Override
    protected void method_5693() {
        super.method_5693();
    }

    @Override
    public Iterable<class_1799> method_5661() {
        return this.inventory.armor;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        // Slot queries show the owner player's live equipment, not the stored inventory; any other
        // owner, or none, yields the empty stack.
        if (this.method_24921() instanceof class_1657 player) return player.method_6118(slot);
        else return class_1799.field_8037;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43473();
    }

    @Override
    public boolean method_5733() {
        return false;
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        this.method_37410(stack);
        // Only slots whose type is field_6178 are stored, at index method_5927; other slots go no
        // further than method_37410. The previous stack returned by set is passed as the old value
        // to method_6116.
        if (slot.method_5925() == class_1304.class_1305.field_6178) {
            this.method_6116(slot, this.inventory.armor.set(slot.method_5927(), stack), stack);
        }
    }

    @Override
    public void method_5711(byte status) {}

    public void setOwner(@Nullable class_1297 entity) {
        // A null entity is ignored, so an owner once set cannot be cleared through this method.
        if (entity != null) {
            this.ownerUuid = entity.method_5667();
            this.owner = entity;
        }
    }

    @Nullable
    public class_1297 method_24921() {
        // The cached entity is used while it is not removed. Otherwise the UUID is looked up in
        // the server world, and the result is cached even when null, so a failed lookup is retried
        // on the next call. On the client, with no cached owner, null is returned.
        if (this.owner != null && !this.owner.method_31481()) {
            return this.owner;
        } else if (this.ownerUuid != null && this.method_37908() instanceof class_3218) {
            this.owner = ((class_3218)this.method_37908()).method_14190(this.ownerUuid);
            return this.owner;
        } else {
            return null;
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        // The owner is written only when known, and LeftOwner only when true; readers treat a
        // missing key as false.
        if (this.ownerUuid != null) {
            nbt.method_25927("Owner", this.ownerUuid);
        }

        if (this.leftOwner) {
            nbt.method_10556("LeftOwner", true);
        }

        nbt.method_10556("HasBeenShot", this.shot);
        nbt.method_10556("Init", this.init);
        class_2512.method_48310(nbt);
        nbt.method_10566("Inventory", this.inventory.writeNbt(new class_2499()));
    }

    protected boolean isOwner(class_1297 entity) {
        // With no ownerUuid, equals against null is false, so no entity counts as the owner.
        return entity.method_5667().equals(this.ownerUuid);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        if (nbt.method_25928("Owner")) {
            this.ownerUuid = nbt.method_25926("Owner");
            // Clearing the cache makes method_24921 resolve the newly loaded UUID instead of a
            // stale entity.
            this.owner = null;
        }
        this.leftOwner = nbt.method_10577("LeftOwner");
        this.shot = nbt.method_10577("HasBeenShot");
        this.init = nbt.method_10577("Init");
        // Type 10 selects compound tags, the element type that writeNbt is expected to produce for
        // each stack.
        this.inventory.readNbt(nbt.method_10554("Inventory", 10));
    }

    @Override
    public class_2596<class_2602> method_18002() {
        class_1297 entity = this.method_24921();
        // The packet carries the owner's network id, or 0 without an owner; method_31471 reads it
        // back on the receiving side.
        return new class_2604(this, entity == null ? 0 : entity.method_5628());
    }

    @Override
    public void method_31471(class_2604 packet) {
        super.method_31471(packet);
        class_1297 entity = this.method_37908().method_8469(packet.method_11166());
        // If the id does not match a loaded entity, the current owner is kept unchanged.
        if (entity != null) {
            this.setOwner(entity);
        }
    }
}
