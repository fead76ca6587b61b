package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.EntityRegistry;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3856;
import net.minecraft.class_3966;

/**
 * A thrown shield. It flies along the throw and hits the first entity in its way; after a hit, a
 * block or its outward flight, it flies back to its thrower, who gets the shield stack back in the
 * empty off hand, else in the inventory. With no thrower left it drops the stack where it is.
 */
public class EntityShieldThrown extends class_1676 implements class_3856 {
    private static final float DAMAGE = 8.0F;
    /**
     * The speed is in blocks per tick, both outward and on the way back.
     */
    private static final double SPEED = 1.5;
    /**
     * At 1.5 blocks a tick, the outward flight is at most about 22.5 blocks.
     */
    private static final int OUTWARD_TICKS = 15;
    private class_1799 stack = class_1799.field_8037;
    private boolean returning;

    public EntityShieldThrown(class_1299<? extends EntityShieldThrown> type, class_1937 world) {
        super(type, world);
    }

    public EntityShieldThrown(class_1937 world, class_1657 owner, class_1799 stack) {
        this(EntityRegistry.SHIELD_THROWN, world);
        method_7432(owner);
        this.stack = stack;
    }

    /** Launches the shield from the player's eyes along the look and adds it to the world. */
    public void throwShield(class_1657 playerEntity, class_1799 stack) {
        // The stack is held from the throw on; it is the one returned or dropped.
        this.stack = stack;
        method_33574(playerEntity.method_33571());
        // The throw has no spread, and the roll angle is 0.
        method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, (float) SPEED, 0.0F);
        playerEntity.method_37908().method_8649(this);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Only the server steers, moves and returns the shield.
        if (!(method_37908() instanceof class_3218)) return;
        class_1297 owner = method_24921();
        if (returning) {
            // If the thrower is gone or dead, the stack is dropped in place, so it is never lost.
            if (!(owner instanceof class_1657 player) || !player.method_5805()) {
                method_5699(stack, 0.0F);
                method_31472();
                return;
            }
            class_243 toOwner = player.method_33571().method_1020(method_19538());
            // Within one tick's travel it is handed over, so it cannot overshoot the thrower's
            // eyes.
            if (toOwner.method_1033() < SPEED) {
                giveBack(player);
                return;
            }
            // On the way back, no collision is checked; it passes through what is in between.
            method_18799(toOwner.method_1029().method_1021(SPEED));
        } else {
            class_239 hit = class_1675.method_49997(this, this::method_26958);
            if (hit.method_17783() != class_239.class_240.field_1333) {
                method_7488(hit);
                // The shield snaps to the hit point and turns back without moving further this
                // tick.
                method_33574(hit.method_17784());
                returning = true;
                return;
            } else if (field_6012 >= OUTWARD_TICKS) {
                returning = true;
            }
        }
        // The shield moves by its velocity by hand, as the base tick does not move it.
        method_33574(method_19538().method_1019(method_18798()));
    }

    /** The shield it carries, which the client draws as a flying item. */
    @Override
    public class_1799 method_7495() {
        return stack;
    }

    @Override
    protected void method_7454(class_3966 hit) {
        // The damage is a fixed 8, credited to the thrower.
        hit.method_17782().method_5643(method_48923().method_48811(this, method_24921()), DAMAGE);
    }

    private void giveBack(class_1657 player) {
        // The empty off hand is tried first, then the inventory. What does not fit is dropped at
        // the player.
        if (player.method_6118(class_1304.field_6171).method_7960()) {
            player.method_5673(class_1304.field_6171, stack);
        } else if (!player.method_31548().method_7394(stack)) {
            player.method_7328(stack, false);
        }
        method_31472();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The stack and the returning flag are saved, so a reload resumes the flight with the same
        // shield.
        nbt.method_10566("Shield", stack.method_7953(new class_2487()));
        nbt.method_10556("Returning", returning);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        stack = class_1799.method_7915(nbt.method_10562("Shield"));
        returning = nbt.method_10577("Returning");
    }
}
