package net.minecraft;

/** Stand-in for Minecraft 1.20.1's FireballEntity: only what this mod calls. */
// Flies by its velocity, which its power vector adds to each tick before drag (0.95); a hit sends it along the
// attacker's look. Whatever it meets ends it in an explosion of its ExplosionPower; an entity hit takes 6 first.
public class class_1674 extends class_1676 {
    private int explosionPower = 1;
    private class_243 power = class_243.field_1353;

    public class_1674(class_1299<? extends class_1674> type, class_1937 world) {
        super(type, world);
    }

    /** Shot by the owner from its position, pushed each tick by a tenth of the unit (dx, dy, dz). */
    public class_1674(class_1937 world, class_1309 owner, double dx, double dy, double dz, int explosionPower) {
        this(class_1299.field_6066, world);
        method_5808(owner.method_23317(), owner.method_23318(), owner.method_23321(), owner.method_36454(), owner.method_36455());
        method_7432(owner);
        this.explosionPower = explosionPower;
        class_243 d = new class_243(dx, dy, dz);
        if (d.method_1027() != 0) power = d.method_1029().method_1021(0.1);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Drag stays 0.95 in water, where vanilla uses 0.8.
        if (flyAndHit()) method_18799(method_18798().method_1019(power).method_1021(0.95));
    }

    /** damage: an attacker's hit sends the fireball, as the attacker's own, along its look and pushes it that way. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        class_1297 attacker = source.method_5529();
        if (method_5655() || attacker == null) return false;
        if (!method_37908().field_9236) {
            method_18799(attacker.method_5720());
            power = attacker.method_5720().method_1021(0.1);
            method_7432(attacker);
        }
        return true;
    }

    /** The fireball explodes where it is on any hit and ends. */
    @Override
    protected void method_7488(class_239 hit) {
        super.method_7488(hit);
        if (method_37908().field_9236) return;
        method_37908().method_8437(this, method_23317(), method_23318(), method_23321(), explosionPower, class_1937.class_7867.field_40890);
        method_31472();
    }

    /** The entity hit takes 6 fireball damage (unattributed_fireball without an owner). */
    @Override
    protected void method_7454(class_3966 hit) {
        class_1297 owner = method_24921();
        hit.method_17782().method_5643(method_48923().create(owner == null ? "unattributed_fireball" : "fireball", this, owner == null ? this : owner), 6.0F);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10567("ExplosionPower", (byte) explosionPower);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("ExplosionPower")) explosionPower = nbt.method_10571("ExplosionPower");
    }
}
