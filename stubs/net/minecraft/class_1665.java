package net.minecraft;

/** Stand-in for Minecraft 1.20.1's PersistentProjectileEntity: only what this mod calls. */
// An arrow-like projectile: flies by its velocity, with drag 0.99 and gravity 0.05 a tick, hits the first entity or block on its way,
// sticks in blocks until the block it hit changes, can be picked up, and despawns after 1200 ticks in the ground.
public abstract class class_1665 extends class_1676 {
    private static final class_3414 ARROW_HIT = class_3414.method_47908(new class_2960("entity.arrow.hit"));

    public class_1665.class_1666 field_7572 = class_1665.class_1666.field_7592;  // pickupType
    public int field_7576;  // inGroundTime
    private boolean inGround;
    private class_2338 inBlockPos;
    private class_2680 inBlockState;
    private int life;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    /** Shot by the owner from just below its eyes; players may pick it up again. */
    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
        this(type, world);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        method_7432(owner);
        if (owner instanceof class_1657) field_7572 = class_1665.class_1666.field_7593;
    }

    public void method_7433(boolean noClip) { this.field_5960 = noClip; }  // setNoClip

    public boolean method_7441() { return field_5960; }  // isNoClip

    /** asItemStack: the stack a player gets back on pickup. */
    protected abstract class_1799 method_7445();

    protected float method_7436() { return 0.6F; }  // getDragInWater (the stand-in drags by 0.99 in water too)

    protected class_3414 method_7440() { return ARROW_HIT; }  // getHitSound

    protected void method_7450(class_1309 target) { }  // onHit

    @Override
    public void method_5773() {
        super.method_5773();
        if (inGround && method_37908().method_8320(inBlockPos) != inBlockState) inGround = false;
        if (inGround && !method_7441()) {
            field_7576++;
            if (!method_37908().field_9236 && ++life >= 1200) method_31472();
            return;
        }
        field_7576 = 0;
        class_243 pos = method_19538();
        class_243 next = pos.method_1019(method_18798());
        class_239 hit = method_37908().method_17742(new class_3959(pos, next, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        if (hit.method_17783() != class_239.class_240.field_1333) next = hit.method_17784();
        class_3966 entityHit = method_7434(pos, next);
        if (entityHit != null) hit = entityHit;
        if (hit.method_17783() != class_239.class_240.field_1333 && !method_7441()) {
            method_7488(hit);
            this.field_6007 = true;
        }
        if (!method_31481()) method_33574(method_19538().method_1019(method_18798()));
        method_18799(method_18798().method_1021(0.99F));
        if (!method_5740() && !method_7441()) method_18799(method_18798().method_1023(0, 0.05, 0));
        class_1675.method_7484(this, 1.0F);
    }

    /** getEntityCollision: the nearest entity this can hit between the two points. */
    protected class_3966 method_7434(class_243 from, class_243 to) {
        return class_1675.entityCollision(this, from, to, this::method_26958);
    }

    /** The hit entity takes damage by the speed (2 per block per tick); a refused hit bounces the projectile back. */
    @Override
    protected void method_7454(class_3966 hit) {
        class_1297 target = hit.method_17782();
        class_1297 owner = method_24921();
        // Base damage is fixed at 2 with no crit bonus, while vanilla scales by the arrow's damage
        // value and adds random extra when critical.
        float damage = (float) Math.ceil(method_18798().method_1033() * 2.0);
        // DamageSources has no arrow source in this stand-in; the thrown source takes its place.
        if (target.method_5643(method_48923().method_48811(this, owner == null ? this : owner), damage)) {
            if (target instanceof class_1309 living) method_7450(living);
            method_5783(method_7440(), 1.0F, 1.0F);
            method_31472();
        } else {
            // Only reverses here, while vanilla also turns it around and, once nearly still, drops
            // it as an item and discards it.
            method_18799(method_18798().method_1021(-0.1));
        }
    }

    /** Sticks just in front of the hit point, and stays stuck while the block it hit is unchanged. */
    @Override
    protected void method_24920(class_3965 hit) {
        super.method_24920(hit);
        inBlockPos = hit.method_17777();
        inBlockState = method_37908().method_8320(inBlockPos);
        class_243 toHit = hit.method_17784().method_1020(method_19538());
        method_18799(toHit);
        method_33574(method_19538().method_1020(toHit.method_1029().method_1021(0.05)));
        method_5783(method_7440(), 1.0F, 1.0F);
        inGround = true;
    }

    /** tryPickup: allowed projectiles go into the player's inventory. */
    protected boolean method_34713(class_1657 player) {
        return field_7572 == class_1665.class_1666.field_7593 && player.method_31548().method_7394(method_7445());
    }

    /** A projectile in the ground (or passing through blocks) is picked up on touch. */
    @Override
    public void method_5694(class_1657 player) {
        if (!method_37908().field_9236 && (inGround || method_7441()) && method_34713(player)) method_31472();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("inGround", inGround);
        nbt.method_10567("pickup", (byte) field_7572.ordinal());
        nbt.method_10569("life", life);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        inGround = nbt.method_10577("inGround");
        // Value 2, vanilla's creative-only permission, which this enum lacks, loads as DISALLOWED.
        field_7572 = class_1665.class_1666.values()[nbt.method_10571("pickup") == 1 ? 1 : 0];
        life = nbt.method_10550("life");
    }

    /** PickupPermission. */
    public enum class_1666 {
        field_7592,  // DISALLOWED
        field_7593;  // ALLOWED
    }
}
