/*
 * Each field registers its event when the class first loads, so the registry holds these entries
 * only after that.
 */
package net.minecraft;

/** Stand-in for Minecraft 1.20.1's SoundEvents: only what this mod calls. */
// Each event is registered in SOUND_EVENT under its vanilla id; those whose vanilla entry can't be told from the mod's
// use get a minecraft:class_3417_field_* id.
public class class_3417 {
    public static final class_3414 field_14550 = register("entity.ender_dragon.flap");
    public static final class_3414 field_14670 = register("class_3417_field_14670");
    public static final class_3414 field_14698 = register("item.trident.return");
    public static final class_3414 field_14706 = register("entity.player.attack.sweep");
    public static final class_3414 field_14709 = register("entity.player.levelup");
    public static final class_3414 field_14742 = register("class_3417_field_14742");
    public static final class_3414 field_14792 = register("entity.wither.spawn");
    public static final class_3414 field_14896 = register("item.trident.thunder");
    public static final class_3414 field_14914 = register("class_3417_field_14914");
    public static final class_3414 field_14931 = register("class_3417_field_14931");
    public static final class_3414 field_14940 = register("class_3417_field_14940");
    public static final class_3414 field_14966 = register("class_3417_field_14966");
    public static final class_3414 field_14993 = register("block.fire.ambient");
    public static final class_3414 field_15006 = register("block.furnace.fire_crackle");
    public static final class_3414 field_15016 = register("class_3417_field_15016");
    public static final class_3414 field_15104 = register("item.trident.hit_ground");
    public static final class_3414 field_15115 = register("class_3417_field_15115");
    public static final class_3414 field_15152 = register("entity.generic.explode");
    public static final class_3414 field_15175 = register("class_3417_field_15175");
    public static final class_3414 field_15193 = register("class_3417_field_15193");
    public static final class_3414 field_15195 = register("ui.toast.challenge_complete");
    public static final class_3414 field_15213 = register("item.trident.hit");
    public static final class_6880.class_6883<class_3414> field_17266 =
            class_7923.field_41172.method_47983(register("event.raid.horn"));
    public static final class_3414 field_19344 = register("class_3417_field_19344");

    private static class_3414 register(String name) {
        class_2960 id = new class_2960(name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
