package net.minecraft;

import bond.thematic.api.abilities.press.AbilityQuantumTunneling;
import bond.thematic.api.callbacks.FallCallback;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft 1.20.1's Entity: only what this mod calls. */
// Keeps world, position, velocity, rotation, passengers and a removal reason in plain fields. Moving adds the velocity to
// the position; a block that blocks movement stops it on every side, and a fall it stops deals fall damage. Fire and lava
// set it burning.
public abstract class class_1297 implements class_1275, class_5568 {
    private static int nextId = 1;

    private final class_1299<?> type;
    private final class_1937 world;
    private final int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    private class_238 boundingBox;
    private class_1297.class_5529 removalReason;
    private boolean onGround, noGravity, sneaking, sprinting, invulnerable;
    private int fireTicks = -1;
    private boolean onFireFlag;
    private class_4050 pose = class_4050.field_18076;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();

    public boolean field_5960;  // noClip
    public double field_5971;  // lastRenderY
    public class_5819 field_5974 = class_5819.method_43047();  // random
    public boolean field_5976;  // horizontalCollision
    public boolean field_5985;  // ignoreCameraFrustum
    public boolean field_6007;  // velocityDirty
    public int field_6008;  // timeUntilRegen
    public class_2945 field_6011;  // dataTracker
    public int field_6012;  // age
    public double field_6036;  // prevY
    public boolean field_6037;  // velocityModified
    public float field_6017;  // fallDistance

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_6011 = new class_2945(this);
        this.method_5814(0, 0, 0);
        this.method_5693();
    }

    /** initDataTracker: subclasses start tracking their values here; called from the constructor. */
    protected void method_5693() { }

    // --- world, identity, type ---

    public class_1937 method_37908() { return world; }  // getWorld

    public class_1937 method_5770() { return world; }  // getEntityWorld

    public MinecraftServer method_5682() { return world.method_8503(); }  // getServer

    /** getType: the entity type this entity was made with. */
    public class_1299<?> method_5864() { return type; }

    @Override
    public int method_5628() { return id; }  // getId

    @Override
    public UUID method_5667() { return uuid; }  // getUuid

    /** setUuid (players take the uuid they log in with). */
    public void method_5826(UUID uuid) { this.uuid = uuid; }

    public class_8109 method_48923() { return world.method_48963(); }  // getDamageSources

    public class_2168 method_5671() { return new class_2168(class_2183.class_2184.field_9853); }  // getCommandSource

    /** The team the scoreboard holds this entity's name in, or null. */
    public class_270 method_5781() { return world.method_8428().method_1164(method_5820()); }  // getScoreboardTeam

    /** getEntityName: the name the scoreboard knows the entity by (its uuid; players use their name). */
    public String method_5820() { return uuid.toString(); }

    /** getName: the type's translated name. */
    @Override
    public class_2561 method_5477() {
        // A custom name is ignored here; the game returns it instead of the type's name when one
        // is set.
        class_2960 id = class_7923.field_41177.method_10221(type);
        return class_2561.method_43471("entity." + id.method_12836() + "." + id.method_12832());
    }

    public boolean method_5733() { return false; }  // shouldRenderName

    /** shouldRender: within 64 times the box's average side of the camera. */
    public boolean method_5727(double x, double y, double z) {
        double range = (method_17681() * 2 + method_17682()) / 3.0 * 64.0;
        return method_5649(x, y, z) < range * range;
    }

    public boolean method_5709() { return false; }  // isLiving

    public boolean method_5805() { return !method_31481(); }  // isAlive

    public boolean method_7325() { return false; }  // isSpectator

    public boolean method_5732() { return true; }  // isAttackable

    public boolean method_5863() { return false; }  // canHit: whether projectiles and the crosshair can hit it

    public boolean method_5810() { return false; }  // isPushable

    public boolean method_5655() { return invulnerable; }  // isInvulnerable

    public boolean method_5753() { return false; }  // isFireImmune

    /** Movement is worked out by the server, or by the client of a player steering the entity. */
    public boolean method_5787() { return method_5642() instanceof class_1657 ? world.field_9236 : !world.field_9236; }  // isLogicalSideForUpdatingMovement

    // --- removal ---

    public void method_5650(class_1297.class_5529 reason) {  // remove
        if (removalReason == null) removalReason = reason;
        // Any reason ends riding here; the game stops this entity riding only for reasons that
        // destroy it, such as KILLED and DISCARDED.
        method_5848();
        for (class_1297 passenger : new ArrayList<>(passengers)) passenger.method_5848();
    }

    public void method_31472() { method_5650(class_1297.class_5529.field_26999); }  // discard

    public boolean method_31481() { return removalReason != null; }  // isRemoved

    // --- position and rotation ---

    public double method_23317() { return x; }  // getX

    public double method_23318() { return y; }  // getY

    public double method_23321() { return z; }  // getZ

    public double method_23320() { return y + method_18381(pose); }  // getEyeY

    public class_243 method_19538() { return new class_243(x, y, z); }  // getPos

    public class_243 method_33571() { return new class_243(x, method_23320(), z); }  // getEyePos

    @Override
    public class_2338 method_24515() {  // getBlockPos
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** setPos: moves the entity and its bounding box. */
    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.boundingBox = method_33332();
    }

    public void method_5814(double x, double y, double z) { method_23327(x, y, z); }  // setPosition

    public void method_33574(class_243 pos) { method_23327(pos.field_1352, pos.field_1351, pos.field_1350); }  // setPosition

    public void method_29495(class_243 pos) { method_33574(pos); }  // refreshPositionAfterTeleport

    public void method_43391(double x, double y, double z) { }  // updateTrackedPosition: no network to track for

    public void method_5641(double x, double y, double z, float yaw, float pitch) {  // updatePositionAndAngles
        method_23327(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {  // refreshPositionAndAngles
        method_5641(x, y, z, yaw, pitch);
        this.field_6036 = y;
    }

    public float method_36454() { return yaw; }  // getYaw

    public float method_36455() { return pitch; }  // getPitch

    public void method_36456(float yaw) { this.yaw = yaw; }  // setYaw

    /**
     * Clamped to -90..90 here; the game's setter keeps any finite value as given.
     */
    public void method_36457(float pitch) { this.pitch = Math.max(-90.0F, Math.min(90.0F, pitch)); }  // setPitch

    /** The unit vector the entity looks along, from its pitch and yaw. */
    public class_243 method_5720() {  // getRotationVector
        double p = pitch * 0.017453292F;
        double w = -yaw * 0.017453292F;
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    /**
     * tickDelta is ignored; the game blends the previous and current rotation by it.
     */
    public class_243 method_5828(float tickDelta) { return method_5720(); }  // getRotationVec

    public class_2350 method_5735() {  // getHorizontalFacing
        switch (((int) Math.floor(yaw / 90.0 + 0.5)) & 3) {
            case 0: return class_2350.field_11035;
            case 1: return class_2350.field_11039;
            case 2: return class_2350.field_11043;
            default: return class_2350.field_11034;
        }
    }

    /** Turns the entity so the anchor (feet or eyes) faces the target. */
    public void method_5702(class_2183.class_2184 anchor, class_243 target) {  // lookAt
        double fromY = anchor == class_2183.class_2184.field_9851 ? method_23320() : y;
        double dx = target.field_1352 - x, dy = target.field_1351 - fromY, dz = target.field_1350 - z;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        method_36457((float) -Math.toDegrees(Math.atan2(dy, horizontal)));
        // Not wrapped to -180..180 as in the game, so the yaw spans -270 to 90: a target along -x
        // with dz just below 0 gives about -270, not 90.
        method_36456((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
    }

    public double method_5649(double x, double y, double z) {  // squaredDistanceTo
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }  // squaredDistanceTo

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }  // distanceTo

    // --- size and pose ---

    public float method_17682() { return type.method_17686(); }  // getHeight

    /** getWidth. */
    public float method_17681() { return type.method_17685(); }

    @Override
    public class_238 method_5829() { return boundingBox; }  // getBoundingBox

    /** The box of the type's size standing at the current position. */
    protected class_238 method_33332() {  // calculateBoundingBox
        double half = method_17681() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + method_17682(), z + half);
    }

    public class_4050 method_18376() { return pose; }  // getPose

    /** setPose. */
    public void method_18380(class_4050 pose) {
        if (this instanceof class_1657 player && pose != this.pose) EventBus.POSE_CHANGE.invoker().onPoseChange(player, this.pose, pose);  // mod mixin hook
        this.pose = pose;
    }

    /** Eye height is 85% of the height, as for most vanilla entities. */
    public float method_18381(class_4050 pose) { return method_17682() * 0.85F; }  // getEyeHeight

    // --- velocity and movement ---

    public class_243 method_18798() { return velocity; }  // getVelocity

    public void method_18799(class_243 velocity) { this.velocity = velocity; }  // setVelocity

    public void method_18800(double x, double y, double z) { method_18799(new class_243(x, y, z)); }  // setVelocity

    public void method_5762(double x, double y, double z) {  // addVelocity
        method_18799(velocity.method_1031(x, y, z));
        this.field_6007 = true;
    }

    /** Adds the input, turned by the yaw and scaled by speed, to the velocity. */
    public void method_5724(float speed, class_243 input) {  // updateVelocity
        double length = input.method_1027();
        if (length < 1.0E-7) return;
        class_243 v = (length > 1.0 ? input.method_1029() : input).method_1021(speed);
        double sin = Math.sin(yaw * 0.017453292F), cos = Math.cos(yaw * 0.017453292F);
        method_18799(velocity.method_1031(v.field_1352 * cos - v.field_1350 * sin, v.field_1351, v.field_1350 * cos + v.field_1352 * sin));
    }

    /**
     * Moves by the offset, clipped by the whole boxes of the blocks that block movement (unless noClip): up or down
     * first, then along the longer horizontal axis, then the other. A clipped axis stops the velocity along it; clipped
     * going down, the entity is on the ground, and landing deals the fall damage of the distance fallen. Then the entity
     * touches the blocks it is in.
     */
    public void method_5784(class_1313 type, class_243 movement) {  // move
        double[] d = {movement.field_1352, movement.field_1351, movement.field_1350};
        // Each blocking block is a whole unit cube here and there is no step-up; the game collides
        // with each block's own shape and climbs up to the step height.
        List<class_238> blocks = field_5960 ? List.of() : class_2338.method_29715(boundingBox.method_1009(Math.abs(d[0]), Math.abs(d[1]), Math.abs(d[2])))
                .filter(pos -> world.method_8320(pos).method_51367())
                .filter(pos -> !(this instanceof class_1657 p && ThematicHelper.getAbility(p, "quantum_tunneling") instanceof AbilityQuantumTunneling q && ThematicAbility.isActive(p, q.getId()) && !q.shouldMaintainCollision(p, pos)))  // mod mixin hook
                .map(class_238::new).toList();
        class_238 box = boundingBox;
        for (int axis : Math.abs(d[0]) < Math.abs(d[2]) ? new int[] {1, 2, 0} : new int[] {1, 0, 2}) {
            for (class_238 block : blocks) d[axis] = clip(box, block, axis, d[axis]);
            box = box.method_989(axis == 0 ? d[0] : 0, axis == 1 ? d[1] : 0, axis == 2 ? d[2] : 0);
        }
        boolean ground = d[1] != movement.field_1351 && movement.field_1351 < 0;
        method_23327(x + d[0], y + d[1], z + d[2]);
        this.field_5976 = d[0] != movement.field_1352 || d[2] != movement.field_1350;
        if (!onGround && ground) FallCallback.EVENT.invoker().onFall(this);  // mod mixin hook
        this.onGround = ground;
        velocity = new class_243(d[0] != movement.field_1352 ? 0 : velocity.field_1352, d[1] != movement.field_1351 ? 0 : velocity.field_1351, d[2] != movement.field_1350 ? 0 : velocity.field_1350);
        if (ground && field_6017 > 0) method_5747(field_6017, 1.0F, method_48923().method_48827());
        field_6017 = ground ? 0 : field_6017 - (float) Math.min(d[1], 0);
        method_5852();
    }

    /** How far the box may go along the axis (0 x, 1 y, 2 z) before it meets the block, if they overlap on the other two. */
    private static double clip(class_238 box, class_238 block, int axis, double offset) {
        double[] b = {box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324};
        double[] o = {block.field_1323, block.field_1322, block.field_1321, block.field_1320, block.field_1325, block.field_1324};
        for (int a = 0; a < 3; a++) if (a != axis && (o[a + 3] <= b[a] + 1.0E-7 || o[a] >= b[a + 3] - 1.0E-7)) return offset;
        if (offset > 0 && o[axis] >= b[axis + 3] - 1.0E-7) offset = Math.min(offset, o[axis] - b[axis + 3]);
        if (offset < 0 && o[axis + 3] <= b[axis] + 1.0E-7) offset = Math.max(offset, o[axis + 3] - b[axis]);
        return Math.abs(offset) < 1.0E-7 ? 0 : offset;
    }

    /** handleFallDamage: plain entities take none. */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { return false; }

    public boolean method_24828() { return onGround; }  // isOnGround

    public boolean method_5740() { return noGravity; }  // hasNoGravity

    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }  // setNoGravity

    public boolean method_5715() { return sneaking; }  // isSneaking

    /** setSneaking (the host sets it from input). */
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public boolean method_5624() { return sprinting; }  // isSprinting

    /** setSprinting (the host sets it from input). */
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }

    /**
     * checkBlockCollision: fire it is in adds to its burning (8 seconds on entering) and deals in_fire damage; out of fire
     * and lava the burning count resets, and water or rain puts it out.
     */
    protected void method_5852() {
        class_238 box = boundingBox.method_1014(-1.0E-7);
        boolean inFire = class_2338.method_29715(box).anyMatch(pos -> world.method_8320(pos).method_27852(class_2246.field_10036));
        if (inFire) {
            if (!method_5753() && ++fireTicks == 0) method_5639(8);
            method_5643(method_48923().fixed("in_fire"), 1.0F);
        } else if (!isInLava() && fireTicks <= 0) {
            fireTicks = -1;
        }
        if (method_5809() && method_5637()) fireTicks = -1;
    }

    protected void method_5712(class_2338 pos, class_2680 state) { }  // playStepSound: no sound output

    // --- water and fire ---

    private boolean isWaterAt(double atY) {
        class_2338 pos = new class_2338((int) Math.floor(x), (int) Math.floor(atY), (int) Math.floor(z));
        return world.method_8320(pos).method_27852(class_2246.field_10382);
    }

    public boolean method_5869() { return isWaterAt(method_23320()); }  // isSubmergedInWater

    /** Rained on: the world keeps only thunder, which brings rain, and the sky must be open above. */
    private boolean isRainedOn() { return world.method_8546() && world.method_8311(method_24515()); }

    public boolean method_5721() { return isWaterAt(y) || isRainedOn(); }  // isTouchingWaterOrRain

    public boolean method_5637() { return isWaterAt(y) || isRainedOn(); }  // isWet

    public boolean method_5809() { return !method_5753() && (fireTicks > 0 || world.field_9236 && onFireFlag); }  // isOnFire

    private boolean isInLava() { return class_2338.method_29715(boundingBox).anyMatch(pos -> world.method_8320(pos).method_27852(class_2246.field_10164)); }

    public void method_5639(int seconds) {  // setOnFireFor
        if (!method_5753()) fireTicks = Math.max(fireTicks, seconds * 20);
    }

    /** setOnFire: only the burning flag the client reads; the server sets it from the fire ticks each tick. */
    public void method_33572(boolean onFire) { onFireFlag = onFire; }

    public void method_5646() { fireTicks = 0; }  // extinguish

    // --- riding ---

    public class_1297 method_5854() { return vehicle; }  // getVehicle

    public List<class_1297> method_5685() { return passengers; }  // getPassengerList

    public boolean method_5782() { return !passengers.isEmpty(); }  // hasPassengers

    public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); }  // getFirstPassenger

    /** No entity controls another unless a subclass says so. */
    public class_1309 method_5642() { return null; }  // getControllingPassenger

    public boolean method_42148() { return method_5642() != null; }  // hasControllingPassenger

    public boolean method_5873(class_1297 entity, boolean force) {  // startRiding
        if (entity == this || entity == vehicle) return false;
        method_5848();
        this.vehicle = entity;
        entity.passengers.add(this);
        return true;
    }

    /** updatePassengerPosition: the passenger sits at three quarters of this entity's height. */
    public void method_5865(class_1297 passenger) { passenger.method_5814(x, y + method_17682() * 0.75, z); }

    /** tickRiding: a passenger ticks after its vehicle, then sits on it again, its fall forgotten. */
    public void method_5842() {
        velocity = class_243.field_1353;
        method_5773();
        if (vehicle != null) vehicle.method_5865(this);
        field_6017 = 0;
    }

    public void method_5848() {  // stopRiding
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    // --- interaction ---

    /** Plain entities take no damage. */
    public boolean method_5643(class_1282 source, float amount) { return false; }  // damage

    public void method_5694(class_1657 player) { }  // onPlayerCollision

    /** interact: a player uses a hand on the entity; plain entities pass. */
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    public void method_5711(byte status) { }  // handleStatus

    public void method_5783(class_3414 sound, float volume, float pitch) {  // playSound
        world.method_43128(null, x, y, z, sound, class_3419.field_15254, volume, pitch);
    }

    /** Drops the stack as an item entity at the feet, raised by yOffset. */
    public class_1542 method_5699(class_1799 stack, float yOffset) {  // dropStack
        if (stack.method_7960() || world.field_9236) return null;
        class_1542 item = new class_1542(world, x, y + yOffset, z, stack);
        item.method_6988();
        world.method_8649(item);
        return item;
    }

    public Iterable<class_1799> method_5661() { return List.of(); }  // getArmorItems

    public void method_5673(class_1304 slot, class_1799 stack) { }  // equipStack

    /** Raycasts blocks from the eyes along the look vector (water is a plain block here, so fluids need no handling). */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {  // raycast
        class_243 start = method_33571();
        class_243 end = start.method_1019(method_5828(tickDelta).method_1021(maxDistance));
        // includeFluids is ignored; the game passes a fluid mode chosen by it.
        return world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
    }

    // --- network ---

    public class_2596<class_2602> method_18002() { return new class_2604(this); }  // createSpawnPacket

    /** The host copies entities to the client itself, so the packet adds nothing here. */
    public void method_31471(class_2604 packet) { }  // onSpawnPacket

    // --- ticking ---

    /**
     * tick: age goes up; fire burns down, dealing on_fire damage once a second (four times as fast and
     * harmless for the fire immune); lava sets the entity burning for 15 seconds with lava damage.
     */
    public void method_5773() {
        this.field_6036 = y;
        this.field_5971 = y;
        this.field_6012++;
        // Fire also burns down on the client here; the game's client just zeroes the fire ticks
        // each tick and reads the synced flag.
        if (fireTicks > 0 && method_5753()) fireTicks = Math.max(0, fireTicks - 4);
        else if (fireTicks > 0) {
            if (fireTicks % 20 == 0 && !isInLava()) method_5643(method_48923().fixed("on_fire"), 1.0F);
            fireTicks--;
        }
        if (isInLava()) {
            if (!method_5753()) {
                method_5639(15);
                method_5643(method_48923().fixed("lava"), 4.0F);
            }
            field_6017 *= 0.5F;
        }
        if (!world.field_9236) onFireFlag = fireTicks > 0;
    }

    // --- NBT ---

    /** readNbt: reads what writeNbt wrote; absent keys leave the current value. */
    public void method_5651(class_2487 nbt) {
        // These PosX, MotionX, Yaw and Pitch keys are this stub's own; the game reads Pos, Motion
        // and Rotation as lists, so game-saved entity data keeps its defaults here.
        if (nbt.method_10545("PosX")) method_23327(nbt.method_10574("PosX"), nbt.method_10574("PosY"), nbt.method_10574("PosZ"));
        if (nbt.method_10545("MotionX")) method_18800(nbt.method_10574("MotionX"), nbt.method_10574("MotionY"), nbt.method_10574("MotionZ"));
        if (nbt.method_10545("Yaw")) method_36456(nbt.method_10583("Yaw"));
        if (nbt.method_10545("Pitch")) method_36457(nbt.method_10583("Pitch"));
        fireTicks = nbt.method_10550("Fire");
        onGround = nbt.method_10577("OnGround");
        noGravity = nbt.method_10577("NoGravity");
        invulnerable = nbt.method_10577("Invulnerable");
        if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
        method_5749(nbt);
    }

    public void method_5652(class_2487 nbt) { }  // writeCustomDataToNbt

    public void method_5749(class_2487 nbt) { }  // readCustomDataFromNbt

    /** Why an entity left the world. */
    public enum class_5529 {
        field_26998,  // KILLED
        field_26999,  // DISCARDED
        field_27001;  // UNLOADED_WITH_PLAYER
    }
}
