package bond.thematic.api.registries.armors.attribute;

/**
 * Entity attributes the mod adds. None is part of this source tree yet.
 */
public class AttributeRegistry {
    /**
     * Does nothing; it stays callable from the mod's setup.
     */
    public static void init() {
    }
}
