package bond.thematic.api.abilities.press.utility.parry;

import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * A parry held on its key: while it is held down, hits on the user are parried.
 */
public class AbilityBuzzerParry extends ThematicAbility {
    public AbilityBuzzerParry(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        // Blocks while the key is held, with no timer or cooldown; releasing the key ends the
        // parry at once.
        EventBus.registerDamageListener((entity, source, amount) -> isHeldDown(entity, getId()));
    }
}
