package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.CommonUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_5743;

import org.joml.Vector3f;

/**
 * Represents the ability to perform a chemical burn attack.
 * Creates acid clouds which affect entities near the player.
 * 
 */
public class AbilityChemicalBurn extends ThematicAbility {

    /**
     * Constructs an instance of {@link AbilityChemicalBurn}.
     * 
     * @param abilityId the ID of the ability
     * @param type      the type of the ability
     */
    public AbilityChemicalBurn(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Defines the behavior when the ability key is pressed.
     * Summons acid clouds around the player and pushes the player backwards.
     * 
     * @param playerEntity the player triggering the ability
     * @param armorStack   the ItemStack containing the player's armor
     */
    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // The base press runs before the cooldown check, so it runs even while this ability is
        // cooling down.
        super.press(playerEntity, armorStack);

        // While cooling down, no clouds, push or effect are applied.
        if (getCooldown(playerEntity) > 0) return;

        // Summon an acid cloud with the first effect
        CommonUtils.summonAoE(
            playerEntity,
            new class_5743(
                new Vector3f(0, 0, 0),
                new Vector3f(0, 1, 0),
                2f  // scale
            ),
            1,
            70,
            4f,
            true,
            ThematicStatusEffects.field_5899,
            200
        );

        // Summon an acid cloud with the second effect
        CommonUtils.summonAoE(
            playerEntity,
            new class_5743(
                new Vector3f(0, 0, 0),
                new Vector3f(0, 1, 0),
                2f  // scale
            ),
            1,
            70,
            4f,
            true,
            ThematicStatusEffects.field_5916,
            200
        );

        // Summon an acid cloud with the third effect
        CommonUtils.summonAoE(
            playerEntity,
            new class_5743(
                new Vector3f(0, 0, 0),
                new Vector3f(0, 1, 0),
                2f  // scale
            ),
            1,
            70,
            4f,
            true,
            ThematicStatusEffects.field_5909,
            200
        );

        // Only the horizontal parts of the look vector are taken, so looking up or down never adds
        // vertical push.
        double directionX = playerEntity.method_5720().field_1352;
        double directionZ = playerEntity.method_5720().field_1350;

        // Apply a short status effect to the player
        playerEntity.method_37222(new class_1293(ThematicStatusEffects.field_5907, 20, 99), null);

        // Apply velocity to push the player away from the look direction
        playerEntity.method_18799(playerEntity.method_18798().method_1023(directionX * 4, 0, directionZ * 4));
        // Both flags are set after the velocity change so the push reaches the player. The push is
        // four times the horizontal look vector, backwards: facing +X on level ground takes 4 off
        // the X velocity.
        playerEntity.field_6007 = true;
        playerEntity.field_6037 = true;

        // On the server, start the ability's cooldown
        if (!playerEntity.method_37908().field_9236) this.setCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(30)
                .build();
    }
}
