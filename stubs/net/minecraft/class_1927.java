package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Explosion: only what this mod calls. */
// An explosion of a power at a point: the entities within twice the power take explosion damage and are pushed away,
// both scaled by their distance and by how much of them the blocks leave exposed. No blocks break.
public class class_1927 {
    private final class_1937 world;
    final class_1297 entity;
    private final double x, y, z;
    private final float power;

    public class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power) {
        this.world = world;
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
    }

    /** The living entity behind it: the exploding entity itself, or a projectile's living owner. */
    class_1309 causingEntity() {
        if (entity instanceof class_1309 living) return living;
        return entity instanceof class_1676 projectile && projectile.method_24921() instanceof class_1309 owner ? owner : null;
    }

    /** collectBlocksAndDamageEntities: hurts and pushes each entity in reach (the exploding entity aside). */
    public void method_8348() {
        float reach = power * 2.0F;
        class_243 center = new class_243(x, y, z);
        class_238 box = new class_238(Math.floor(x - reach - 1), Math.floor(y - reach - 1), Math.floor(z - reach - 1),
                Math.floor(x + reach + 1), Math.floor(y + reach + 1), Math.floor(z + reach + 1));
        // Spectators and explosion-immune entities are hit here too, while Minecraft skips both.
        for (class_1297 target : world.method_8333(entity, box, e -> true)) {
            double distance = Math.sqrt(target.method_19538().method_1025(center)) / reach;
            if (distance > 1.0) continue;
            class_243 away = new class_243(target.method_23317() - x, target.method_23320() - y, target.method_23321() - z);
            if (away.method_1033() == 0) continue;
            double impact = (1.0 - distance) * method_17752(center, target);
            target.method_5643(world.method_48963().method_48807(this), (float) (int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            // The push gets no blast-protection cut here, while Minecraft shrinks it for living
            // entities.
            target.method_18799(target.method_18798().method_1019(away.method_1029().method_1021(impact)));
        }
    }

    /** getExposure: the share of points on the entity's box that see the center with no block between. */
    public static float method_17752(class_243 source, class_1297 entity) {
        class_238 box = entity.method_5829();
        double dx = 1.0 / ((box.field_1320 - box.field_1323) * 2.0 + 1.0), dy = 1.0 / ((box.field_1325 - box.field_1322) * 2.0 + 1.0);
        double dz = 1.0 / ((box.field_1324 - box.field_1321) * 2.0 + 1.0);
        double offX = (1.0 - Math.floor(1.0 / dx) * dx) / 2.0, offZ = (1.0 - Math.floor(1.0 / dz) * dz) / 2.0;
        int seen = 0, all = 0;
        for (double a = 0; a <= 1; a += dx) {
            for (double b = 0; b <= 1; b += dy) {
                for (double c = 0; c <= 1; c += dz) {
                    class_243 point = new class_243(box.field_1323 + a * (box.field_1320 - box.field_1323) + offX, box.field_1322 + b * (box.field_1325 - box.field_1322),
                            box.field_1321 + c * (box.field_1324 - box.field_1321) + offZ);
                    class_3959 context = new class_3959(point, source, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, entity);
                    if (entity.method_37908().method_17742(context).method_17783() == class_239.class_240.field_1333) seen++;
                    all++;
                }
            }
        }
        return (float) seen / all;
    }
}
