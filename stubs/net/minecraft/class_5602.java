package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EntityModelLayers: only what this mod calls. */
public class class_5602 {
    public static final class_5601 field_27577 = new class_5601(new class_2960("minecraft", "player"), "main");  // PLAYER
    public static final class_5601 field_27579 = new class_5601(new class_2960("minecraft", "player"), "inner_armor");  // PLAYER_INNER_ARMOR
    public static final class_5601 field_27580 = new class_5601(new class_2960("minecraft", "player"), "outer_armor");  // PLAYER_OUTER_ARMOR
    public static final class_5601 field_27619 = new class_5601(new class_2960("minecraft", "tropical_fish_small"), "main");  // TROPICAL_FISH_SMALL
}
