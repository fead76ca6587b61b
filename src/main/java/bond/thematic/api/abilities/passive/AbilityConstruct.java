package bond.thematic.api.abilities.passive;

/**
 * Lets the wearer make constructs with a lantern ring: while the ring is in the main hand, the
 * construct menu offers what the ring's power pays for. Its options give the constructs' colour
 * ("color") and type ("name").
 */
public class AbilityConstruct extends AbilityPassive {
    /**
     * The lantern ring checks for the id "construct", so it must be registered under that id.
     */
    public AbilityConstruct(String id) {
        super(id);
    }
}
