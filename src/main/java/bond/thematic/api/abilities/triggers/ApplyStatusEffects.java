package bond.thematic.api.abilities.triggers;

/**
 * Marks an ability whose status effects go on the entity it strikes.
 */
public interface ApplyStatusEffects {
}
