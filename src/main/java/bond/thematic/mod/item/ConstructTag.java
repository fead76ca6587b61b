package bond.thematic.mod.item;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * The ConstructTag class provides static final TagKey instances for different categories of constructs.
 * These TagKey instances are used to identify and categorize different types of constructs.
 */
public class ConstructTag {
    public static final class_6862<class_1792> DEFAULT = of("default_constructs");
    public static final class_6862<class_1792> HEAVY = of("heavy");
    public static final class_6862<class_1792> LAUNCHER = of("launcher");
    public static final class_6862<class_1792> LMGS = of("lmgs");
    public static final class_6862<class_1792> MELEE = of("melee");
    public static final class_6862<class_1792> PB_MELEE = of("pb_melee");
    public static final class_6862<class_1792> PISTOLS = of("pistols");
    public static final class_6862<class_1792> RIFLES = of("rifles");
    public static final class_6862<class_1792> SHOTGUNS = of("shotguns");
    public static final class_6862<class_1792> SMGS = of("smgs");
    public static final class_6862<class_1792> SNIPERS = of("snipers");
    public static final class_6862<class_1792> TOOLS = of("tools");
    public static final class_6862<class_1792> UTILITIES = of("utilities");
    public static final class_6862<class_1792> COMMON_GUNS = of("common_guns");
    public static final class_6862<class_1792> GUNS_EXPERT = of("guns_expert");

    /**
     * Creates a new TagKey instance for a given path.
     * @param path The path for the TagKey.
     * @return A new TagKey instance for the given path.
     */
    private static class_6862<class_1792> of(String path) {
        // All tags live in the "thematic" namespace on the item registry, so "heavy" resolves to
        // the item tag thematic:heavy.
        return class_6862.method_40092(class_7924.field_41197, new class_2960("thematic", path));
    }
}
