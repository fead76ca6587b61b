/*
 * Declares the single scoreboard-level component key, ability_options, and registers
 * AbilityOptionsComponent's constructor as its factory, so the component lives on the scoreboard
 * rather than on any entity; callers reach it through ABILITY_VALUES.
 */
package bond.thematic.api.registries.data;

import bond.thematic.api.registries.data.ability.AbilityOptionsComponent;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.scoreboard.ScoreboardComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.scoreboard.ScoreboardComponentInitializer;

import net.minecraft.class_2960;

public class ScoreboardComponents implements ScoreboardComponentInitializer {
    /**
     * Field name ABILITY_VALUES differs from its id, ability_options; stored data follows the id.
     */
    public static final ComponentKey<AbilityOptionsComponent> ABILITY_VALUES =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "ability_options"), AbilityOptionsComponent.class);

    @Override
    public void registerScoreboardComponentFactories(ScoreboardComponentFactoryRegistry registry) {
        registry.registerScoreboardComponent(ABILITY_VALUES, AbilityOptionsComponent::new);
    }
}
