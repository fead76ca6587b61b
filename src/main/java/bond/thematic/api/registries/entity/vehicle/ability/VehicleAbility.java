package bond.thematic.api.registries.entity.vehicle.ability;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.entity.vehicle.ThematicVehicleEntity;
import bond.thematic.api.registries.keybind.ThematicKeybind;
import bond.thematic.api.registries.keybind.ThematicKeybinds;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2497;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/**
 * One ability of a vehicle, used by its rider. The vehicle assigns its key while ridden; cooldown
 * and active flag live in the vehicle's own ability data, the held key in the rider's.
 */
public class VehicleAbility {
    /** How the rider uses it: a press, or a key held down. */
    public enum AbilityType { PRESS, HOLD }

    private final String id;
    private final AbilityType type;
    /**
     * Starts on the passive key until the vehicle assigns one.
     */
    private String keybind = "key.thematic.passive";

    public VehicleAbility(String id, AbilityType type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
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

    /** The key the vehicle gave the ability; none while unassigned. */
    public ThematicKeybind getKeyBinding() {
        // The key is looked up by name on each call, so setKeybind takes effect at once.
        return ThematicKeybinds.getKeybind(keybind);
    }

    public boolean isVisible() {
        return true;
    }

    public void press(class_1657 playerEntity, ThematicVehicleEntity vehicle) {
    }

    /** Called every tick while a player rides the vehicle; the base counts the cooldown down. */
    public void tick(class_1657 playerEntity, ThematicVehicleEntity vehicle) {
        // The cooldown drops by one per ridden tick and is left alone at 0, so it pauses while
        // nobody rides.
        int cooldown = getCooldown(vehicle);
        // Stored as an int under id + "Cooldown" in the vehicle's data; for example, 40 becomes
        // 39.
        if (cooldown > 0) ThematicAbility.data(vehicle).set(id + "Cooldown", class_2497.method_23247(cooldown - 1));
    }

    public boolean isBlocked(class_1657 playerEntity) {
        return false;
    }

    /** The ability's name, greyed out while blocked. */
    public class_2561 display(ThematicVehicleEntity vehicle, boolean blocked) {
        // The name comes from the translation key ability.thematic.<id>.
        class_5250 name = class_2561.method_43471("ability.thematic." + id);
        return blocked ? name.method_27692(class_124.field_1080) : name;
    }

    /** Text shown after the name instead of the cooldown seconds; none by default. */
    public class_2561 suffix(class_1657 playerEntity) {
        // Returning null, not empty text, means no suffix, so callers must allow for null.
        return null;
    }

    public int getCooldown(ThematicVehicleEntity vehicle) {
        return ThematicAbility.getCooldown(vehicle, id);
    }

    /**
     * Held keys are read from the rider; active flags, in isActive, are read from the vehicle.
     */
    public static boolean isHeldDown(class_1657 playerEntity, String id) {
        return ThematicAbility.isHeldDown(playerEntity, id);
    }

    public static boolean isActive(ThematicVehicleEntity vehicle, String id) {
        return ThematicAbility.isActive(vehicle, id);
    }
}
