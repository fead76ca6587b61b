/*
 * Implementers may override thematic$canHit; the default returns true for any attacker.
 */
package bond.thematic.api.transformers;

import net.minecraft.class_1309;

public interface AbilityHitInject {
    default boolean thematic$canHit(class_1309 attacker) {
        return true;
    }
}
