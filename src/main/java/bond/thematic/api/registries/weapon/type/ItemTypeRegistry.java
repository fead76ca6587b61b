/*
 * Offers an empty init method; calling it has no effect.
 */
package bond.thematic.api.registries.weapon.type;

public class ItemTypeRegistry {
    public static void init(){
    }
}
