package bond.thematic.api.registries.armors.ability;

import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ScoreboardComponents;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.registries.keybind.ThematicKeybind;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.thrown.ProjectileParticleEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2481;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * One ability of a suit. Its state (the counter that serves as cooldown, active countdown and hold
 * meter, the active flag, the held key) lives in the entity's ability data, keyed by the ability id.
 * Options come from the scoreboard's ability options, which hold getDefaultData overridden field by field.
 */
public class ThematicAbility {
    /** How an ability is used: no key, a press, a key held down, or a press that turns it on and off. */
    public enum AbilityType { PASSIVE, PRESS, HOLD, TOGGLE }

    /**
     * Fixed at construction; the id is the key prefix for all of this ability's entries in the
     * ability data.
     */
    private final String id;
    private final AbilityType type;
    /**
     * Passive key until setKeybind changes it; getKeyBinding looks this name up.
     */
    private String keybind = "key.thematic.passive";
    /**
     * Per-instance options, such as level and visibility. These are separate from the scoreboard
     * options that getOptions reads for cooldown, duration, range, damage and amplifier.
     */
    public AbilityOptions options = new AbilityOptions();
    private AbilityAssets assets = new AbilityAssets();

    public ThematicAbility(String id, AbilityType type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    /**
     * A new class_2960 on each call, in the "thematic" namespace, so compare results with equals.
     * The id must be a valid path for the class_2960 constructor.
     */
    public class_2960 getIdentifier() {
        return new class_2960("thematic", id);
    }

    public AbilityType getType() {
        return type;
    }

    public String getKeybind() {
        return keybind;
    }

    public void setKeybind(String keybind) {
        this.keybind = keybind;
    }

    public AbilityOptions options() {
        return options;
    }

    public AbilityAssets assets() {
        return assets;
    }

    public void setAssets(AbilityAssets assets) {
        this.assets = assets;
    }

    public int getLevel() {
        return options.level();
    }

    /** Registers server-side listeners; called once for each registered ability. */
    public void serverEvents() {
    }

    /** Registers client-side listeners; called once for each registered ability. */
    public void localEvents() {
    }

    /** On the server, a toggle ability's press turns it off (its cooldown starts) or, off cooldown, on. */
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // Only TOGGLE abilities act here, and only when the world is not the client's.
        if (type != AbilityType.TOGGLE || playerEntity.method_37908().field_9236) return;
        // Turning off is never held back by the cooldown: the counter is set to the full cooldown.
        // Turning on needs the counter at zero or below, and leaves it at 0 while active.
        if (isActive(playerEntity, id)) setActive(playerEntity, cooldown(playerEntity), false);
        else if (getCooldown(playerEntity) <= 0) setActive(playerEntity, 0, true);
    }

    /** Called every tick while the suit is worn; the base counts the cooldown down. */
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // With tickCooldown false the counter keeps its value this tick.
        if (tickCooldown) decrementCooldown(playerEntity);
    }

    public boolean isBlocked(class_1309 livingEntity) {
        return false;
    }

    public boolean resetOnEquip() {
        return true;
    }

    public void toggleOnEvent(class_1309 livingEntity) {
    }

    public void toggleOffEvent(class_1309 livingEntity) {
    }

    /**
     * A fresh default on each call. Overrides supply the values put into the scoreboard as a
     * server starts.
     */
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().build();
    }

    /** The scoreboard's options: this ability's defaults with the fields set there replaced. */
    public DefaultOptions getOptions(class_1309 entity) {
        // Looks the scoreboard up on every call. Each of the getters below repeats the lookup
        // rather than caching it.
        return ScoreboardComponents.ABILITY_VALUES.get(entity.method_37908().method_8428()).getOptions(getIdentifier());
    }

    public int cooldown(class_1309 entity) {
        return getOptions(entity).cooldown();
    }

    public int duration(class_1309 entity) {
        return getOptions(entity).duration();
    }

    public double range(class_1309 entity) {
        return getOptions(entity).range();
    }

    public double damage(class_1309 entity) {
        return getOptions(entity).damage();
    }

    public int amplifier(class_1309 entity) {
        return getOptions(entity).amplifier();
    }

    public static AbilityDataComponent data(class_1309 entity) {
        return EntityComponents.ABILITY_DATA.get(entity);
    }

    public static Random random() {
        return Thematic.random();
    }

    public int getCooldown(class_1309 entity) {
        return getCooldown(entity, id);
    }

    /**
     * An entry that is missing or not an int counts as 0, so an ability never used is off
     * cooldown.
     */
    public static int getCooldown(class_1309 entity, String id) {
        class_2520 value = data(entity).get(id + "Cooldown");
        return value instanceof class_2497 nbtInt ? nbtInt.method_10701() : 0;
    }

    public void setCooldown(class_1657 playerEntity, int cooldown) {
        setCooldown(playerEntity, cooldown, id);
    }

    /**
     * Writes the counter of the id given, which may belong to another ability. No floor at zero.
     */
    public void setCooldown(class_1309 entity, int cooldown, String id) {
        data(entity).set(id + "Cooldown", class_2497.method_23247(cooldown));
    }

    /**
     * No clamp; a negative amount can take the counter below zero.
     */
    public void incrementCooldown(class_1309 entity, int amount) {
        setCooldown(entity, getCooldown(entity) + amount, id);
    }

    public void decrementCooldown(class_1657 playerEntity) {
        decrementCooldown(playerEntity, 1);
    }

    /** Counts down by the amount, stopping at zero. */
    public void decrementCooldown(class_1657 playerEntity, int amount) {
        // Stops at zero: a counter of 3 counted down by 5 becomes 0. A counter already at or below
        // 0 is left as it is.
        int cooldown = getCooldown(playerEntity);
        if (cooldown > 0) setCooldown(playerEntity, Math.max(0, cooldown - amount), id);
    }

    public static boolean isActive(class_1309 entity, String id) {
        return getBoolean(entity, id + "IsActive");
    }

    /** Sets the counter to ticks and the active flag; turning off runs the toggle-off event. */
    public static void setActive(class_1309 entity, String id, int ticks, boolean active) {
        // This static form runs no toggle events; only the instance setActive below runs them.
        data(entity).set(id + "Cooldown", class_2497.method_23247(ticks));
        storeBoolean(entity, id + "IsActive", active);
    }

    public void setActive(class_1309 entity, int ticks, boolean active) {
        // The on event runs even if the ability is already active. The off event runs only when it
        // was active, so a second turn-off does not repeat it. Both run before the new state is
        // written, so inside them isActive still reads the old value.
        if (active) toggleOnEvent(entity);
        else if (isActive(entity, id)) toggleOffEvent(entity);
        setActive(entity, id, ticks, active);
    }

    /** The shared countdown of a timed mode: at zero it ends and the cooldown starts. */
    public void temporarilyActive(class_1657 playerEntity, ThematicAbility ability) {
        // Acts on the given ability, not on this. When the active flag is set and the counter has
        // reached 0, the mode ends and the counter becomes the cooldown. Otherwise the counter
        // counts down by 1. Example: turned on with 100 ticks, the mode lasts 100 ticks, then a
        // cooldown of 200 counts down to 0.
        if (isActive(playerEntity, ability.getId()) && ability.getCooldown(playerEntity) <= 0) {
            ability.setActive(playerEntity, ability.cooldown(playerEntity), false);
        } else {
            ability.decrementCooldown(playerEntity);
        }
    }

    public static boolean isHeldDown(class_1309 entity, String id) {
        return getBoolean(entity, id + "HeldDown");
    }

    public static void setHeldDown(class_1309 entity, String id, boolean held) {
        storeBoolean(entity, id + "HeldDown", held);
    }

    public static void stopHolding(class_1657 playerEntity, String id) {
        setHeldDown(playerEntity, id, false);
    }

    public static void storeBoolean(class_1309 entity, String key, boolean value) {
        // Stored as byte tags; getBoolean is true only for the true tag, so a missing entry reads
        // false.
        data(entity).set(key, value ? class_2481.field_21027 : class_2481.field_21026);
    }

    public static boolean getBoolean(class_1309 entity, String key) {
        return class_2481.field_21027.equals(data(entity).get(key));
    }

    /** True when the entity's worn suit carries an ability with this id. */
    public static boolean hasAbility(class_1309 entity, String id) {
        return hasAbility(ThematicHelper.getArmor(entity), id);
    }

    public static boolean hasAbility(ThematicArmor armor, String id) {
        // A null suit, meaning none worn, has no abilities.
        return armor != null && armor.getAbility(id) != null;
    }

    /** The living entities in a box of the given extents around the player, the player left out. */
    public static List<class_1309> aoeTargets(class_1657 playerEntity, double x, double y, double z) {
        // Leaves out the player, entities that are not alive, and those canHit rejects.
        return playerEntity.method_37908().method_8390(class_1309.class, playerEntity.method_5829().method_1009(x, y, z),
                entity -> entity != playerEntity && entity.method_5805() && canHit(playerEntity, entity));
    }

    public static List<class_1309> aoeTargets(class_1657 playerEntity, double range) {
        return aoeTargets(playerEntity, range, range, range);
    }

    /** The nearest target in the box; with mustSee it must also be in the player's sight. */
    public class_1309 selectTarget(class_1657 playerEntity, double x, double y, double z, boolean mustSee) {
        class_1309 closest = null;
        for (class_1309 entity : aoeTargets(playerEntity, x, y, z)) {
            if (mustSee && !playerEntity.method_6057(entity)) continue;
            // A target only replaces the current one when strictly closer, so on a tie the one
            // found first stays.
            if (closest == null || playerEntity.method_5858(entity) < playerEntity.method_5858(closest)) closest = entity;
        }
        return closest;
    }

    public static boolean canHit(class_1657 playerEntity, class_1309 target) {
        return target.thematic$canHit(playerEntity);
    }

    public void storeInteger(class_1309 entity, String key, int value) {
        data(entity).set(key, class_2497.method_23247(value));
    }

    public int getInteger(class_1309 entity, String key) {
        class_2520 value = data(entity).get(key);
        return value instanceof class_2497 nbtInt ? nbtInt.method_10701() : 0;
    }

    public void decreaseInteger(class_1309 entity, String key, int amount) {
        // No floor: a missing entry starts at 0, so decreasing it by 3 gives -3.
        storeInteger(entity, key, getInteger(entity, key) - amount);
    }

    /** An int kept in the persistent data, which outlives a change of suit. */
    public int getPersistentInteger(class_1309 entity, String key) {
        // Missing or non-int entries read 0, as in getInteger.
        class_2520 value = EntityComponents.PERSISTENT_DATA_COMPONENT.get(entity).get(key);
        return value instanceof class_2497 nbtInt ? nbtInt.method_10701() : 0;
    }

    /** Remembers an entity by its id, to be found again in the same world. */
    public void storeEntity(class_1309 entity, String key, class_1297 stored) {
        // Keeps only the entity's int id. It can be found again only in a world where that id is
        // still in use, and getEntity returns null when nothing was stored.
        storeInteger(entity, key, stored.method_5628());
    }

    public static class_1297 getEntity(class_1309 entity, String key, class_1937 world) {
        class_2520 value = data(entity).get(key);
        return value instanceof class_2497 nbtInt ? world.method_8469(nbtInt.method_10701()) : null;
    }

    public void storeBlockHit(class_1309 entity, class_243 pos, String key) {
        class_2487 tag = new class_2487();
        tag.method_10549("x", pos.field_1352);
        tag.method_10549("y", pos.field_1351);
        tag.method_10549("z", pos.field_1350);
        data(entity).set(key, tag);
    }

    public class_243 getBlockHit(class_1309 entity, String key) {
        // Null when the key is missing or does not hold a compound tag.
        return data(entity).get(key) instanceof class_2487 tag ? new class_243(tag.method_10574("x"), tag.method_10574("y"), tag.method_10574("z")) : null;
    }

    // Particle helpers

    /**
     * From the server, one particle at an offset from the player given in model pixels (1/16 block,
     * x to the side, turned with the player's yaw), moving with the given velocity.
     */
    public static void createParticle(class_1657 playerEntity, class_2394 particle, double offsetX, double offsetY, double offsetZ, double velocityX, double velocityY, double velocityZ) {
        // Only a server world can send the particle; elsewhere nothing happens.
        if (!(playerEntity.method_37908() instanceof class_3218 world)) return;
        double yaw = Math.toRadians(playerEntity.method_36454());
        // The side/front offset is turned by the yaw, then made into blocks. Example: yaw 90°,
        // offsetX 16, offsetZ 0 gives x = 0 and z = 1 block. offsetY is only divided by 16, not
        // turned.
        double x = (offsetX * Math.cos(yaw) - offsetZ * Math.sin(yaw)) / 16, z = (offsetX * Math.sin(yaw) + offsetZ * Math.cos(yaw)) / 16;
        // With a count of 0, the three values after it act as the particle's velocity, scaled by
        // the final 1.
        world.method_14199(particle, playerEntity.method_23317() + x, playerEntity.method_23318() + offsetY / 16, playerEntity.method_23321() + z, 0, velocityX, velocityY, velocityZ, 1);
    }

    /**
     * From the server, a particle projectile from the shooter's eyes along its look at the speed:
     * its trail spreads by spread, it damages and applies the effects to what it passes through,
     * and is gone after lifetime ticks.
     */
    public static void shootParticle(class_1309 shooter, class_2394 particle, float spread, float damage, int lifetime, float speed, AbilityEffect... effects) {
        if (shooter.method_37908().field_9236) return;
        // The effects are copied into a mutable list of their own.
        ProjectileParticleEntity projectile = new ProjectileParticleEntity(shooter.method_37908(), shooter, particle, spread, damage, lifetime, new ArrayList<>(List.of(effects)));
        // Placed at the eye position before being launched along the shooter's pitch and yaw. The
        // last 0 gives no random spread to its path.
        projectile.method_33574(shooter.method_33571());
        projectile.method_24919(shooter, shooter.method_36455(), shooter.method_36454(), 0.0F, speed, 0.0F);
        shooter.method_37908().method_8649(projectile);
    }

    // Press abilities

    /** Times delayed work of press abilities, in wall-clock time, on daemon threads; the work goes to the server thread. */
    public static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2, runnable -> {
        // Every thread in the pool gets this same name.
        Thread thread = new Thread(runnable, "thematic-ability-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    /** Plays the named player animation, see AnimationManager. */
    public static void triggerAnimation(class_1657 playerEntity, String animation) {
        AnimationManager.triggerAnimation(playerEntity, animation);
    }

    public static void incrementCooldown(class_1309 entity, int amount, String id) {
        data(entity).set(id + "Cooldown", class_2497.method_23247(getCooldown(entity, id) + amount));
    }

    /** Stat boosts that count while the ability is active (read by StatUtils); none by default. */
    public HashMap<Stat, Integer> getEffectedStats() {
        // Null rather than an empty map, so callers must check for null.
        return null;
    }

    /** True when the ability works on the player's locked target. */
    public boolean requiresTarget() {
        return false;
    }

    /** The damage types the wearer is immune to; none by default. */
    public List<class_6880<class_8110>> getImmunities(class_1309 livingEntity) {
        // A new mutable list on each call; callers may add to it.
        return new ArrayList<>();
    }

    /** The player's locked target, or null. */
    public class_1297 getTarget(class_1657 playerEntity) {
        return EntityComponents.TARGET.get(playerEntity).getTarget(playerEntity.method_37908());
    }

    // Items, equipment and weapons

    /** Whether the HUD lists the ability; the "isVisible" option, true by default. */
    public boolean isVisible() {
        return options.isVisible();
    }

    /** The ability's name on the HUD, greyed out while blocked. */
    public class_2561 display(class_1657 playerEntity, boolean isBlocked) {
        // Translation key is "ability.thematic." followed by the id.
        class_5250 name = class_2561.method_43471("ability.thematic." + id);
        return isBlocked ? name.method_27692(class_124.field_1080) : name;
    }

    /** True when stuns do not hold the wearer while the suit has this ability. */
    public boolean stunImmunity(class_1309 livingEntity) {
        return false;
    }

    /** The player's ability inventory of that name (see InventoryComponent); null for other entities. */
    public class_1263 getInventory(class_1309 livingEntity, String name) {
        // Only players have ability inventories.
        return livingEntity instanceof class_1657 player ? EntityComponents.INVENTORIES.get(player).getInventory(name) : null;
    }

    // The client: keys, HUD and rendering

    /** The key the ability is bound to; none for a passive. */
    public ThematicKeybind getKeyBinding() {
        // With the default keybind this is the passive key's entry.
        return ThematicKeybinds.getKeybind(keybind);
    }

    /** Shown before the name while cooling down; empty gives the hourglass. */
    public class_2561 prefix(class_1657 playerEntity) {
        return class_2561.method_43473();
    }

    /** Shown after the name; null gives the seconds of cooldown left. */
    public class_2561 suffix(class_1657 playerEntity) {
        return null;
    }

    /** A layer the ability adds to every suit's renderer; none by default. */
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return null;
    }

    /** Draws the ability's overlay texture over the whole screen. */
    public void renderOverlay(class_332 context, class_2960 texture, int scaledWidth, int scaledHeight) {
        // The region and texture size both equal the screen size, so the whole texture is drawn
        // once, stretched over the screen.
        context.method_25291(texture, 0, 0, -90, 0.0F, 0.0F, scaledWidth, scaledHeight, scaledWidth, scaledHeight);
    }
}
