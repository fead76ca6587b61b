package net.minecraft;

import bond.thematic.api.callbacks.BreatheUnderwaterCallback;
import bond.thematic.api.transformers.AcrobaticInject;
import bond.thematic.api.transformers.StatInject;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;

/** Stand-in for Minecraft 1.20.1's PlayerEntity: only what this mod calls. */
// Its hands and armor are inventory slots, ticked with the inventory each tick; it keeps the messages sent to it, its
// item cooldowns and its experience.
public abstract class class_1657 extends class_1309 implements AcrobaticInject, StatInject {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 itemCooldownManager = new class_1796();
    public class_1703 field_7512;  // currentScreenHandler: the open menu, null when none
    private int screenHandlerSyncId;
    /** Every message sent to the player, chat and action bar alike, oldest first. */
    public final List<class_2561> messages = new ArrayList<>();
    public int field_7495;  // totalExperience
    private final ConcurrentHashMap<class_2960, Integer> modifiedStats = new ConcurrentHashMap<>();

    static {
        // The player type's default attributes, as vanilla's attribute registry has them: living ones plus attack damage 1.
        class_1299.field_6097.setAttributes(class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26866());
    }

    protected class_1657(class_1937 world, UUID uuid, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        method_5826(uuid);
    }

    /** The mod's per-player stat changes by stat id; its player mixin adds this member. */
    @Override
    public ConcurrentHashMap<class_2960, Integer> modifiedStats() { return modifiedStats; }

    public abstract boolean method_7337();  // isCreative

    @Override
    public abstract boolean method_7325();  // isSpectator

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }  // getName

    @Override
    public class_2561 method_5476() { return method_5477(); }  // getDisplayName

    @Override
    public String method_5820() { return name; }  // getEntityName

    public class_1661 method_31548() { return inventory; }  // getInventory

    /** openHandledScreen: closes the open menu, makes the factory's under the next sync id (1-100) and keeps it open. */
    public OptionalInt method_17355(class_3908 factory) {
        if (field_7512 != null) field_7512.method_7595(this);
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        field_7512 = factory.method_17357(screenHandlerSyncId, inventory, this);
        return field_7512 == null ? OptionalInt.empty() : OptionalInt.of(screenHandlerSyncId);
    }

    public class_1796 method_7357() { return itemCooldownManager; }  // getItemCooldownManager

    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }  // sendMessage

    /**
     * Only the total changes here, while vanilla also raises the experience level and progress.
     */
    public void method_7255(int experience) { field_7495 = Math.max(0, field_7495 + experience); }  // addExperience

    public boolean method_7270(class_1799 stack) { return inventory.method_7394(stack); }  // giveItemStack

    /** dropItem: the stack as an item entity at chest height, spawned on the server; 40 ticks pass before pickup. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        // Keeps the item entity's random toss and ignores retainOwnership, while vanilla throws
        // the item along the look and sets the thrower.
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        item.method_6982(40);
        if (!method_37908().field_9236) method_37908().method_8649(item);
        return item;
    }

    /**
     * attack: hits the target with the player's attack damage; when a living target is hurt, the main-hand item's
     * postHit runs, as on a melee hit.
     */
    public void method_7324(class_1297 target) {
        if (!target.method_5732()) return;
        // Plain attack damage, unlike vanilla, which adds cooldown scaling, critical hits,
        // enchantment bonus, knockback and sweeps.
        float amount = (float) method_26825(class_5134.field_23721);
        class_1799 stack = method_6047();
        if (target.method_5643(method_48923().method_48802(this), amount) && target instanceof class_1309 living
                && !stack.method_7960() && !method_37908().field_9236) {
            stack.method_7909().method_7873(stack, living, this);
        }
    }

    /** interact: a player uses a hand on the entity; spectators do nothing. */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        return method_7325() ? class_1269.field_5811 : entity.method_5688(this, hand);
    }

    /**
     * checkFallFlying: a player in the air, neither gliding nor under water, starts gliding when Fabric's ALLOW lets it
     * and a CUSTOM listener glides it (the stand-in has no vanilla elytra).
     */
    public boolean method_23668() {
        if (method_24828() || fallFlying || method_5869() || !EntityElytraEvents.ALLOW.invoker().allowElytraFlight(this)
                || !EntityElytraEvents.CUSTOM.invoker().useCustomElytra(this, false)) return false;
        method_23669();
        return true;
    }

    public void method_23669() { fallFlying = true; }  // startFallFlying

    public void method_23670() { fallFlying = false; }  // stopFallFlying

    /** spawnSweepAttackParticles: a sweep particle in front of the player, on the server. */
    public void method_7263() {
        double dx = -Math.sin(method_36454() * 0.017453292F), dz = Math.cos(method_36454() * 0.017453292F);
        if (method_37908() instanceof class_3218 world) {
            world.method_14199(class_2398.field_11227, method_23317() + dx, method_23318() + method_17682() * 0.5, method_23321() + dz, 0, dx, 0.0, dz, 0.0);
        }
    }

    /** Creative and spectator players take no damage, as their abilities make them invulnerable. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {  // damage
        // Refuses every source, unlike vanilla, where damage that bypasses invulnerability, such
        // as the void, still hurts creative players.
        return !method_7337() && !method_7325() && super.method_5643(source, amount);
    }

    @Override
    public boolean method_6094() {  // canBreatheInWater
        return BreatheUnderwaterCallback.EVENT.invoker().canBreathe(method_6118(class_1304.field_6174), this);  // mod mixin hook
    }

    /** Standing eye height 1.62, crouching 1.27, as in vanilla. */
    @Override
    public float method_18381(class_4050 pose) {  // getEyeHeight
        // Swimming, gliding and riptide poses get 1.62 here, where vanilla uses 0.4.
        return pose == class_4050.field_18081 ? 1.27F : 1.62F;
    }

    /** getEquippedStack: the selected hotbar slot, the off-hand slot or an armor slot of the inventory. */
    @Override
    public class_1799 method_6118(class_1304 slot) {
        if (slot == class_1304.field_6173) return inventory.method_7391();
        if (slot == class_1304.field_6171) return inventory.field_7544.get(0);
        return inventory.field_7548.get(slot.method_5927());
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {  // equipStack
        method_37410(stack);
        class_1799 old;
        if (slot == class_1304.field_6173) old = inventory.field_7547.set(inventory.field_7545, stack);
        else if (slot == class_1304.field_6171) old = inventory.field_7544.set(0, stack);
        else old = inventory.field_7548.set(slot.method_5927(), stack);
        method_6116(slot, old, stack);
    }

    /**
     * tick: as a living entity; then every inventory stack gets its inventoryTick, a live non-spectator player on the
     * server touches the entities near it (onPlayerCollision, which picks up items) and cooldowns run down.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        method_18380(method_5715() ? class_4050.field_18081 : class_4050.field_18076);  // updatePose
        inventory.method_7381();
        if (!method_37908().field_9236 && method_5805() && !method_7325()) {
            for (class_1297 entity : method_37908().method_8333(this, method_5829().method_1009(1.0, 0.5, 1.0), e -> !e.method_31481())) {
                entity.method_5694(this);
            }
        }
        itemCooldownManager.method_7903();
    }
}
