package bond.thematic.mod.entity.model;

import net.minecraft.class_2960;

/**
 * The humanoid animations shared by human-shaped models; every suit falls back on them.
 */
public class HumanLikeModel {
    /** The base humanoid animation file. */
    public static class_2960[] getIdentifiers() {
        // A new array is built on each call, so a caller may change it without affecting others.
        return new class_2960[] {class_2960.method_43902("thematic", "animations/armor/base.animation.json")};
    }
}
