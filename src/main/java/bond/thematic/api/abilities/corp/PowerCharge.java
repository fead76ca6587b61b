package bond.thematic.api.abilities.corp;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Gives the suit its corps. Pressed, it recharges the device in the main hand (its power is its
 * durability) in a surge of the corps colour.
 */
public class PowerCharge extends ThematicAbility {
    private final CorpsType corpsType;

    public PowerCharge(String id, CorpsType corpsType) {
        super(id, AbilityType.PRESS);
        this.corpsType = corpsType;
    }

    public CorpsType getCorpsType() {
        return corpsType;
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        if (getCooldown(playerEntity) > 0) return;
        setCooldown(playerEntity, cooldown(playerEntity));
        if (playerEntity.method_37908().field_9236) return;
        playerEntity.method_6118(class_1304.field_6173).method_7974(0);
        ThematicParticleSystems.CORPS_SURGE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(),
                new CircleParticle(1.5F, 4, 1, corpsType.getParticleType()));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(600).build();
    }
}
