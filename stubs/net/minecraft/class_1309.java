package net.minecraft;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.transformers.AbilityHitInject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;

/** Stand-in for Minecraft 1.20.1's LivingEntity: only what this mod calls. */
// Health, attributes, status effects and equipment in plain fields; damage lowers health as 1.20.1 works it out, and an
// entity at 0 health dies and is removed 20 ticks later. It falls with gravity and air drag.
public abstract class class_1309 extends class_1297 implements AbilityHitInject {
    private final Map<class_1320, class_1324> attributes = new LinkedHashMap<>();
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private float absorption;
    private final Map<class_1304, class_1799> lastEquipment = new EnumMap<>(class_1304.class);
    private float lastDamageTaken;
    private int deathTime;
    private int air = 300;
    private class_1268 activeHand = class_1268.field_5808;
    private class_1799 activeItem = class_1799.field_8037;
    private int itemUseTimeLeft;
    /** Set while gliding; the player starts it, and it stops on the ground or when Fabric's elytra events no longer let it. */
    protected boolean fallFlying;

    public boolean field_6282;  // jumping: the jump input, held
    public float field_6212;  // sidewaysSpeed
    public float field_6241;  // headYaw
    public float field_6250;  // forwardSpeed
    public class_8080 field_42108 = new class_8080();  // limbAnimator

    /** Starts with the type's default attributes (living ones when the type has none) at full health. */
    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = type.attributes() != null ? type.attributes() : method_26827().method_26866();
        defaults.createInstances(attributes);
        this.health = method_6063();
    }

    public static class_5132.class_5133 method_26827() {  // createLivingAttributes
        return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718).method_26867(class_5134.field_23719)
                .method_26867(class_5134.field_23724).method_26867(class_5134.field_23725);
    }

    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }  // getAttributeInstance

    /** getAttributeValue: the attribute's value, or 0 when the entity lacks it. */
    public double method_26825(class_1320 attribute) {
        class_1324 instance = attributes.get(attribute);
        return instance == null ? 0 : instance.method_6194();
    }

    @Override
    public boolean method_5709() { return true; }  // isLiving

    @Override
    public boolean method_5805() { return !method_31481() && health > 0; }  // isAlive

    @Override
    public boolean method_5810() { return method_5805() && !method_7325(); }  // isPushable

    @Override
    public boolean method_5863() { return !method_31481(); }  // canHit

    // --- health and damage ---

    public float method_6032() { return health; }  // getHealth

    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }  // setHealth

    public float method_6063() { return (float) method_26825(class_5134.field_23716); }  // getMaxHealth

    public float method_6067() { return absorption; }  // getAbsorptionAmount

    public void method_6073(float amount) { this.absorption = Math.max(0, amount); }  // setAbsorptionAmount

    /** An entity never hits itself (the mod's hit mixin adds this member). */
    @Override
    public boolean thematic$canHit(class_1309 attacker) { return attacker != this; }

    public void method_6025(float amount) {  // heal
        if (health > 0) method_6033(health + amount);
    }

    /**
     * Hurts by the amount as applyDamage works it out and returns true. Invulnerable, removed, dead or client-side
     * entities take nothing, nor fire immune ones fire; within the 10 ticks after a hit only the part above that hit
     * lands. A fresh hit with an attacker, unless an explosion, knocks the entity back from it.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {  // damage
        if (method_5655() || method_31481() || method_37908().field_9236 || health <= 0) return false;
        if (method_5753() && source.method_48789(class_8103.field_42246)) return false;
        if (HitEntityCallback.EVENT.invoker().onHit(source.method_5529(), this, source, amount)) return false;  // mod mixin hook
        if (EventBus.DAMAGE.invoker().onDamage(this, source, amount)) return false;  // mod mixin hook
        boolean fresh = field_6008 <= 10;
        if (!fresh) {
            if (amount <= lastDamageTaken) return false;
            applyDamage(source, amount - lastDamageTaken);
        } else {
            field_6008 = 20;
            applyDamage(source, amount);
        }
        lastDamageTaken = amount;
        class_1297 attacker = source.method_5529();
        if (fresh && attacker != null && !class_8109.isIn(source, "is_explosion")) {
            double dx = attacker.method_23317() - method_23317(), dz = attacker.method_23321() - method_23321();
            while (dx * dx + dz * dz < 1.0E-4) {
                dx = (Math.random() - Math.random()) * 0.01;
                dz = (Math.random() - Math.random()) * 0.01;
            }
            method_6005(0.4F, dx, dz);
        }
        // Vanilla first tries a totem of undying and skips the death when one is used. This stub
        // always dies.
        if (health <= 0) method_6078(source);
        return true;
    }

    /**
     * applyDamage: armor lowers the amount (unless the type bypasses it), then Resistance by 20% a level (none from
     * level 5); what is left, if above 0, empties absorption first and then lowers health.
     */
    private void applyDamage(class_1282 source, float amount) {
        if (!class_8109.isIn(source, "bypasses_armor")) {
            float armor = (float) method_26825(class_5134.field_23724), toughness = (float) method_26825(class_5134.field_23725);
            amount *= 1.0F - Math.max(armor * 0.2F, Math.min(armor - amount / (2.0F + toughness / 4.0F), 20.0F)) / 25.0F;
        }
        class_1293 resistance = method_6112(class_1294.field_5907);
        if (resistance != null) amount = Math.max(amount * (25 - (resistance.method_5578() + 1) * 5) / 25.0F, 0.0F);
        // Vanilla also lowers the damage by protection enchantments after Resistance. This stub
        // skips them.
        if (amount <= 0) return;
        float absorbed = Math.min(amount, absorption);
        absorption -= absorbed;
        if (amount > absorbed) method_6033(health - (amount - absorbed));
    }

    /** handleFallDamage: the distance beyond 3 blocks, rounded up, of fall damage. */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        // Vanilla also takes the Jump Boost level plus one off the distance. This stub ignores
        // Jump Boost.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
        return damage > 0 && method_5643(source, damage);
    }

    /** onDeath: the entity stops using items and gliding and, on the server, drops its loot; it is removed 20 ticks later. */
    public void method_6078(class_1282 source) {
        method_6021();
        fallFlying = false;
        // Vanilla also drops experience and equipment and honours the doMobLoot game rule. This
        // stub only rolls the loot table.
        if (!method_37908().field_9236) dropLoot();
    }

    /** What its type's loot table (entities/&lt;id&gt;) gives, dropped where it died. */
    private void dropLoot() {
        class_2960 id = class_7923.field_41177.method_10221(method_5864());
        class_52 table = method_5682().method_3857().getLootTable(new class_2960(id.method_12836(), "entities/" + id.method_12832()));
        if (table == null) return;
        class_8567 context = new class_8567.class_8568((class_3218) method_37908()).method_51874(class_181.field_1226, this)
                .method_51874(class_181.field_24424, method_19538()).method_51875(class_173.field_1173);
        for (class_1799 stack : table.method_51878(context)) method_5699(stack, 0.0F);
    }

    public void method_6005(double strength, double x, double z) {  // takeKnockback
        strength *= 1.0 - method_26825(class_5134.field_23718);
        if (strength <= 0) return;
        this.field_6007 = true;
        class_243 velocity = method_18798();
        double length = Math.sqrt(x * x + z * z);
        double dx = length < 1.0E-4 ? 0 : x / length * strength, dz = length < 1.0E-4 ? 0 : z / length * strength;
        method_18800(velocity.field_1352 / 2.0 - dx, method_24828() ? Math.min(0.4, velocity.field_1351 / 2.0 + strength) : velocity.field_1351,
                velocity.field_1350 / 2.0 - dz);
    }

    public boolean method_18395(class_1309 target) { return target.method_5805(); }  // canTarget

    /** Whether nothing solid lies between the eyes of both entities. */
    public boolean method_6057(class_1297 entity) {  // canSee
        if (entity.method_37908() != method_37908()) return false;
        class_3959 context = new class_3959(method_33571(), entity.method_33571(), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this);
        return method_37908().method_17742(context).method_17783() == class_239.class_240.field_1333;
    }

    /** getAir: air runs down under water unless the entity can breathe there (no drowning in the stand-in). */
    public int method_5669() { return air; }

    public boolean method_6094() { return false; }  // canBreatheInWater

    // --- status effects ---

    public Collection<class_1293> method_6026() { return effects.values(); }  // getStatusEffects

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }  // hasStatusEffect

    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }  // getStatusEffect

    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }  // addStatusEffect

    /** Adds the effect, or merges it into the one the entity has; true when anything changed. */
    public boolean method_37222(class_1293 effect, class_1297 source) {  // addStatusEffect
        class_1293 old = effects.get(effect.method_5579());
        if (old == null) {
            effects.put(effect.method_5579(), effect);
            effect.method_5579().applied(this, effect.method_5578());
            return true;
        }
        if (!old.method_5590(effect)) return false;
        old.method_5579().removed(this, old.method_5578());
        old.method_5579().applied(this, old.method_5578());
        return true;
    }

    /** setStatusEffect: puts the effect in, undoing what the one it replaces did first. */
    public void method_26082(class_1293 effect, class_1297 source) {
        class_1293 old = effects.put(effect.method_5579(), effect);
        if (old != null) old.method_5579().removed(this, effect.method_5578());
        effect.method_5579().applied(this, effect.method_5578());
    }

    public boolean method_6016(class_1291 effect) {  // removeStatusEffect
        class_1293 old = effects.remove(effect);
        if (old != null) effect.removed(this, old.method_5578());
        return old != null;
    }

    /** Each effect runs one tick; the server drops the ones that ran out. */
    protected void method_6050() {  // tickStatusEffects
        for (class_1293 effect : new ArrayList<>(effects.values())) {
            if (!effect.method_5585(this, () -> { }) && !method_37908().field_9236) method_6016(effect.method_5579());
        }
    }

    // --- equipment and hands ---

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }  // getEquippedStack

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {  // equipStack
        method_37410(stack);
        method_6116(slot, equipment.put(slot, stack), stack);
    }

    /** onEquipStack: vanilla only plays the equip sound here. */
    public void method_6116(class_1304 slot, class_1799 oldStack, class_1799 newStack) {
        EventBus.EQUIP.invoker().onEquip(this, slot, oldStack, newStack);  // mod mixin hook
    }

    /** processEquippedStack: nothing to fix up in a stand-in stack. */
    public void method_37410(class_1799 stack) { }

    /** The four armor stacks, feet to head. */
    @Override
    public Iterable<class_1799> method_5661() {  // getArmorItems
        List<class_1799> armor = new ArrayList<>();
        for (class_1304 slot : class_1304.values()) {
            if (slot.method_5925() == class_1304.class_1305.field_6178) armor.add(method_6118(slot));
        }
        return armor;
    }

    public class_1799 method_5998(class_1268 hand) {  // getStackInHand
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }  // getMainHandStack

    /** Right-handed unless a subclass says otherwise. */
    public class_1306 method_6068() { return class_1306.field_6183; }  // getMainArm

    /** sendEquipmentBreakStatus: tells watchers a piece broke, which only shows particles. */
    public void method_20235(class_1304 slot) { }

    /** sendToolBreakStatus: the same for the tool in a hand. */
    public void method_20236(class_1268 hand) { }

    /** Swinging is only an animation here. */
    public void method_6104(class_1268 hand) { method_23667(hand, false); }  // swingHand

    public void method_23667(class_1268 hand, boolean fromServerPlayer) { }  // swingHand

    /** setCurrentHand: starts using the stack in that hand for its item's use time. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        this.activeItem = stack;
        this.activeHand = hand;
        this.itemUseTimeLeft = stack.method_7909().method_7881(stack);
    }

    /** isUsingItem. */
    public boolean method_6115() { return !activeItem.method_7960(); }

    /** clearActiveItem: stops using the item. */
    public void method_6021() {
        this.activeItem = class_1799.field_8037;
        this.itemUseTimeLeft = 0;
    }

    public class_1799 method_6030() { return activeItem; }  // getActiveItem

    public class_1268 method_6058() { return activeHand; }  // getActiveHand

    /** stopUsingItem: the item is told how much use time was left (a bow shoots here), then no longer used. */
    public void method_6075() {
        if (method_6115()) activeItem.method_7909().method_7840(activeItem, method_37908(), this, itemUseTimeLeft);
        method_6021();
    }

    /** The used item runs its usage tick until the use time is over or the stack leaves the hand. */
    private void tickActiveItem() {
        if (!method_6115()) return;
        if (method_5998(activeHand) != activeItem) {
            method_6021();
            return;
        }
        activeItem.method_7909().method_7852(method_37908(), this, activeItem, itemUseTimeLeft);
        // When the use time runs out, vanilla finishes the use, so food is eaten. This stub only
        // stops using the item.
        if (--itemUseTimeLeft <= 0) method_6021();
    }

    // --- movement ---

    public boolean method_6128() { return fallFlying; }  // isFallFlying

    public boolean method_6109() { return false; }  // isBaby

    /** tickMovement: travels with the movement input. */
    public void method_6007() {
        method_6091(new class_243(field_6212, 0, field_6250));
    }

    /**
     * travel: moves by the velocity, then falls by 0.08 a tick (0.01 with Slow Falling, which forgets the fall; Levitation
     * lifts instead) unless it has no gravity, with air drag: 0.98 upright, 0.91 sideways (0.546 on the ground).
     */
    public void method_6091(class_243 movementInput) {
        double gravity = 0.08;
        if (method_18798().field_1351 <= 0 && method_6059(class_1294.field_5906)) {
            gravity = 0.01;
            field_6017 = 0;
        }
        // Vanilla takes the ground friction from the block underfoot, so ice glides. This stub
        // always uses 0.6.
        float drag = method_24828() ? 0.6F * 0.91F : 0.91F;
        // The movement input is ignored here. Vanilla first speeds the velocity up by it, scaled
        // by the movement speed.
        method_5784(class_1313.field_6308, method_18798());
        class_243 v = method_18798();
        double vy = method_6059(class_1294.field_5902) ? v.field_1351 + (0.05 * (method_6112(class_1294.field_5902).method_5578() + 1) - v.field_1351) * 0.2
                : method_5740() ? v.field_1351 : v.field_1351 - gravity;
        method_18800(v.field_1352 * drag, vy * 0.98F, v.field_1350 * drag);
    }

    protected void method_48565(float posDelta) { }  // updateLimbs: animation only

    /**
     * tick: after the entity tick, the hurt cooldown runs down, the dead count to their removal,
     * effects and the used item tick, gliding is checked and the entity moves.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236) updateEquipmentModifiers();
        if (field_6008 > 0) field_6008--;
        if (health <= 0 && ++deathTime >= 20 && !method_37908().field_9236) method_5650(class_1297.class_5529.field_26998);
        air = method_5869() && !method_6094() ? air - 1 : Math.min(300, air + 4);
        method_6050();
        tickActiveItem();
        LivingTickCallback.EVENT.invoker().onTick(this);  // mod mixin hook
        if (fallFlying && (method_24828() || !EntityElytraEvents.ALLOW.invoker().allowElytraFlight(this)
                || !EntityElytraEvents.CUSTOM.invoker().useCustomElytra(this, true))) fallFlying = false;
        method_6007();
    }

    /** sendEquipmentChanges: a stack that changed in its slot takes its attribute modifiers off, the new one puts its on. */
    private void updateEquipmentModifiers() {
        for (class_1304 slot : class_1304.values()) {
            class_1799 old = lastEquipment.getOrDefault(slot, class_1799.field_8037), now = method_6118(slot);
            if (class_1799.method_7973(old, now)) continue;
            old.method_7926(slot).forEach((attribute, modifier) -> { if (method_5996(attribute) != null) method_5996(attribute).remove(modifier); });
            now.method_7926(slot).forEach((attribute, modifier) -> { if (method_5996(attribute) != null) method_5996(attribute).add(modifier); });
            lastEquipment.put(slot, now.method_7972());
        }
    }

    // --- NBT ---

    @Override
    public void method_5652(class_2487 nbt) {  // writeCustomDataToNbt
        // Vanilla also saves absorption, effects, attributes and more. Only these two values
        // survive a save here.
        nbt.method_10548("Health", health);
        nbt.method_10556("FallFlying", fallFlying);
    }

    @Override
    public void method_5749(class_2487 nbt) {  // readCustomDataFromNbt
        if (nbt.method_10545("Health")) method_6033(nbt.method_10583("Health"));
        fallFlying = nbt.method_10577("FallFlying");
    }
}
