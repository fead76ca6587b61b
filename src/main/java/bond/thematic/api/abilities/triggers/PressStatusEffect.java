package bond.thematic.api.abilities.triggers;

/**
 * Marks an ability whose status effects go on its user when it is pressed.
 */
public interface PressStatusEffect {
}
