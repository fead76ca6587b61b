package net.minecraft;

/** Stand-in for Minecraft 1.20.1's MobEntity: only what this mod calls. */
// A living entity with a target, a look control and a navigation that walks it straight to where it was sent.
public abstract class class_1308 extends class_1309 {
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333(this);
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26828() {  // createMobAttributes
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0).method_26867(class_5134.field_23722);
    }

    public class_1408 method_5942() { return navigation; }  // getNavigation

    public class_1333 method_5988() { return lookControl; }  // getLookControl

    public int method_5978() { return 40; }  // getMaxLookPitchChange

    public int method_5986() { return 75; }  // getMaxHeadRotation

    /** initialize: a freshly spawned mob keeps the group data it was given. */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
        return entityData;
    }

    public void method_5980(class_1309 target) { this.target = target; }  // setTarget

    /** getTarget. */
    public class_1309 method_5968() { return target; }

    /** playSpawnEffects: only particles in vanilla. */
    public void method_5990() { }

    /** interact: a live mob hands the use on to interactMob. */
    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Vanilla first handles a held lead and a spawn egg before interactMob. This stub goes
        // straight to interactMob.
        return method_5805() ? method_5992(player, hand) : class_1269.field_5811;
    }

    /** interactMob: nothing happens unless a subclass says so. */
    public class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    /** setBaby: only mobs that grow up keep it. */
    public void method_7217(boolean baby) { }

    /** A mob riding this one controls it. */
    @Override
    public class_1309 method_5642() { return method_31483() instanceof class_1308 mob ? mob : null; }

    /** After the living tick, the server moves the mob along its path and turns its head. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236 && method_5805()) {
            navigation.tick();
            lookControl.tick();
        }
    }
}
