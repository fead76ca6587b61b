/*
 * Configures the generic animal healer for class_1493 entities under the fixed id "wolf_healer",
 * keeping only targets for which method_5805 holds, with amplifier 1, range 11.0 and cooldown 3.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;

import net.minecraft.class_1309;
import net.minecraft.class_1493;
import net.minecraft.class_5575;

public class AbilityWolfHealer extends AbilityAnimalHealer<class_1493> {
    public AbilityWolfHealer() {
        super("wolf_healer", class_5575.method_31795(class_1493.class), class_1309::method_5805);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().amplifier(1).range(11.0).cooldown(3).build();
    }
}
