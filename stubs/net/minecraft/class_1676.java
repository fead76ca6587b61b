package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's ProjectileEntity: only what this mod calls. */
// A thrown or shot entity with an owner.
public abstract class class_1676 extends class_1297 implements class_8046 {
    private UUID ownerUuid;
    private class_1297 owner;
    private boolean leftOwner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 entity) {  // setOwner
        this.owner = entity;
        this.ownerUuid = entity == null ? null : entity.method_5667();
    }

    /** getOwner: the cached owner, or on a server the entity of the saved uuid. */
    @Override
    public class_1297 method_24921() {
        if (owner != null && !owner.method_31481()) return owner;
        if (ownerUuid != null && method_37908() instanceof class_3218 world) owner = world.method_14190(ownerUuid);
        return owner;
    }

    public boolean method_34714(class_1297 entity) { return entity.method_5667().equals(ownerUuid); }  // isOwner

    /**
     * setVelocity: launches along the shooter's pitch and yaw (roll added to the pitch) at the
     * speed, plus the shooter's own motion; the stand-in adds no random spread.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double rad = 0.017453292F;
        class_243 dir = new class_243(-Math.sin(yaw * rad) * Math.cos(pitch * rad), -Math.sin((pitch + roll) * rad), Math.cos(yaw * rad) * Math.cos(pitch * rad));
        class_243 v = dir.method_1029().method_1021(speed);
        class_243 sv = shooter.method_18798();
        method_18800(v.field_1352 + sv.field_1352, v.field_1351 + (shooter.method_24828() ? 0 : sv.field_1351), v.field_1350 + sv.field_1350);
        class_1675.method_7484(this, 1.0F);
    }

    /** onCollision: hands an entity or block hit to its handler. */
    protected void method_7488(class_239 hit) {
        if (hit.method_17783() == class_239.class_240.field_1331) method_7454((class_3966) hit);
        else if (hit.method_17783() == class_239.class_240.field_1332) method_24920((class_3965) hit);
    }

    protected void method_7454(class_3966 hit) { }  // onEntityHit

    /** The flight step thrown things and fireballs share: on the server it hits what is in its way; unless that ended it, it moves by its velocity. */
    boolean flyAndHit() {
        if (!method_37908().field_9236) {
            class_239 hit = class_1675.method_49997(this, this::method_26958);
            if (hit.method_17783() != class_239.class_240.field_1333) method_7488(hit);
        }
        if (method_31481()) return false;
        method_33574(method_19538().method_1019(method_18798()));
        return true;
    }

    protected void method_24920(class_3965 hit) { }  // onBlockHit

    /** canHit: live hittable entities other than spectators; the owner only once the projectile has left it. */
    protected boolean method_26958(class_1297 entity) {
        if (!entity.method_5805() || entity.method_7325() || !entity.method_5863()) return false;
        class_1297 shooter = method_24921();
        // Only the owner itself is spared, while vanilla also spares anything sharing a vehicle
        // with it.
        return shooter == null || leftOwner || entity != shooter;
    }

    /** The projectile has left its owner once their boxes (the owner's grown by 1) no longer touch. */
    @Override
    public void method_5773() {
        if (!leftOwner) {
            class_1297 shooter = method_24921();
            // Vanilla instead checks this box, stretched by the velocity and grown by 1, for the
            // owner or its vehicle.
            leftOwner = shooter == null || !shooter.method_5829().method_1014(1.0).intersects(method_5829());
        }
        super.method_5773();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
        nbt.method_10556("LeftOwner", leftOwner);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        if (nbt.method_25928("Owner")) {
            ownerUuid = nbt.method_25926("Owner");
            owner = null;
        }
        leftOwner = nbt.method_10577("LeftOwner");
    }
}
