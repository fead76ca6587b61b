package bond.thematic.api.abilities;

/**
 * Marks an ability whose animation uses both of the player's arms.
 */
public interface TwoHandedAnimation {
}
