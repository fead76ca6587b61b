/*
 * Heals nearby entities on a timer while the wearer has this ability. Each server-side tick where
 * the cooldown has reached zero, it grows the wearer's bounding box by range on every side and
 * finds the entities of the given type inside it that pass the predicate. Each living one is
 * healed by amplifier, and then the cooldown restarts from cooldown(playerEntity).
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_5575;

public class AbilityAnimalHealer<T extends class_1297> extends ThematicAbility {

    private final class_5575<class_1297, T> type;
    private final Predicate<? super T> predicate;

    public AbilityAnimalHealer(String abilityId, class_5575<class_1297, T> type, Predicate<? super T> predicate) {
        super(abilityId, AbilityType.PASSIVE);

        this.type = type;
        this.predicate = predicate;
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // The parent tick always gets true here, but the heal below still waits for the caller's
        // tickCooldown flag.
        super.tick(playerEntity, armorStack, true);

        if (hasAbility(playerEntity, getId())) {
            if (tickCooldown && getCooldown(playerEntity) <= 0) {
                if (!playerEntity.method_37908().method_8608()) {
                    playerEntity.method_37908().method_18023(type, playerEntity.method_5829().method_1014(range(playerEntity)), predicate).forEach(entity -> {
                        // The type filter can match non-living entities, and only living ones can
                        // be healed, so the others are skipped.
                        if (entity instanceof class_1309 living) {
                            living.method_6025(amplifier(playerEntity));
                        }
                    });
                    setCooldown(playerEntity, cooldown(playerEntity));
                }
            }
        }
    }

}
