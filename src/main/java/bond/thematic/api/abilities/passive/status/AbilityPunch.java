package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.abilities.triggers.ApplyStatusEffects;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * A punch: a press strikes the nearest target in sight within range for the ability's damage and
 * starts the cooldown. An ApplyStatusEffects punch also puts its status effects on the target.
 */
public class AbilityPunch extends ThematicAbility {
    /**
     * Filled after construction; read only by punches that are ApplyStatusEffects.
     */
    public final List<class_1291> statusEffects = new ArrayList<>();

    public AbilityPunch(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        class_1309 target = selectTarget(playerEntity, range(playerEntity), range(playerEntity), range(playerEntity), true);
        // A press that finds no target in range starts no cooldown.
        if (target == null) return;
        playerEntity.method_23667(class_1268.field_5808, true);
        target.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
        if (this instanceof ApplyStatusEffects) {
            // Each effect lasts the ability's duration at its amplifier; the cooldown does not set
            // its length.
            statusEffects.forEach(effect -> target.method_6092(new class_1293(effect, duration(playerEntity), amplifier(playerEntity))));
        }
        // Set inactive, with the cooldown as its counter.
        setActive(playerEntity, getId(), cooldown(playerEntity), false);
    }
}
