/*
 * Press ability that gives the user a status effect and passes it to nearby players who wear armor
 * from the same collection. On the server, the user receives ThematicStatusEffects.field_5924 for
 * duration at amplifier, and a green dust dome spawns at their position. Every other player in
 * range of the user's bounding box whose armor collection equals the user's gets the same effect
 * and dome.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.ThematicHelper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_3218;
import net.minecraft.class_4051;

import org.joml.Vector3f;

public class AbilityCucumberSandwiches extends ThematicAbility {
    public AbilityCucumberSandwiches(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (getCooldown(playerEntity) > 0) return;
        // The cooldown is set before the client check, so both sides start it on the same press.
        // Everything after the check runs only on the server.
        setCooldown(playerEntity, cooldown(playerEntity));
        if(playerEntity.method_37908().method_8608()) return;
        class_3218 serverWorld = (class_3218) playerEntity.method_37908();
        ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
        // Without armor or a collection there is nothing to match other players against, so no one
        // gets the effect, even though the cooldown is already spent.
        if(armor == null || armor.getCollection() == null) return;
        class_2390 dustParticle = new class_2390(new Vector3f(0.2f, 1f, 0.3f), 1f);
        // The dome's first size is range and its second is a quarter of range. With the default
        // range of 64 these are 64 and 16.
        DomeParticleData data = DomeParticleData.atmospheric(dustParticle, (float) range(playerEntity), (float) range(playerEntity)/4, 60);
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5924, duration(playerEntity), amplifier(playerEntity)));
        if(ThematicParticleSystems.DOME_PARTICLE_SYSTEM != null) ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(serverWorld, playerEntity.method_19538(), data);

        // The search area is a box, not a sphere: the user's bounding box grown by range on every
        // side. With range 64, a player 60 away on two axes at once still counts.
        class_238 area = playerEntity.method_5829().method_1014(range(playerEntity));
        Set<class_1657> nearbyPlayers = ConcurrentHashMap.newKeySet();
        // The players found are copied into a concurrent set first, and the loop runs over that
        // copy.
        nearbyPlayers.addAll(serverWorld.method_18464(class_4051.field_18092, playerEntity, area));
        for (class_1657 entity : nearbyPlayers) {
            // The user is among the results and is skipped, having received the effect above.
            if (entity == playerEntity) continue;
            ThematicArmor otherArmor = ThematicHelper.getArmor(entity);
            // A player with no armor, no collection or a different collection is skipped.
            if(otherArmor == null || otherArmor.getCollection() == null || !otherArmor.getCollection().equals(armor.getCollection())) continue;
            entity.method_6092(new class_1293(ThematicStatusEffects.field_5924, duration(playerEntity), amplifier(playerEntity)));
            if(ThematicParticleSystems.DOME_PARTICLE_SYSTEM != null) ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(serverWorld, entity.method_19538(), data);
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(11)
                .cooldown(120)
                .amplifier(2)
                .range(64D)
                .build();
    }
}
