/*
 * Reuses AbilityDiamondTimer's countdown, storage key and default cooldown unchanged, replacing
 * only giveItem so each expiry hands out a field_8687 stack instead.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1802;

public class AbilityEmeraldTimer extends AbilityDiamondTimer {
    public AbilityEmeraldTimer(String abilityId, ThematicAbility.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void giveItem(class_1657 playerEntity) {
        playerEntity.method_7270(class_1802.field_8687.method_7854());
    }
}
