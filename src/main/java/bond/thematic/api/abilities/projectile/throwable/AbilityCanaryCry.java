/*
 * Fires a cry projectile along the player's view and sometimes plays the canary cry sound. The
 * instance effect override passes values read from this ability's options and assets into the
 * static effect, so other code can trigger the same cry without an ability instance.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.sound.ThematicSounds;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.EntityCanaryCry;

import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_3419;

public class AbilityCanaryCry extends ParticleSpray {
    public AbilityCanaryCry(String id, ThematicAbility.AbilityType abilityType) {
        super(id, abilityType);
    }

    @Override
    public void effect(class_1657 playerEntity) {
        AbilityCanaryCry.effect(playerEntity, damage(playerEntity), duration(playerEntity), this.assets().particleEffect());
    }

    public static void effect(class_1657 playerEntity, double damage, int duration, class_2394 particleEffect) {
        // The projectile is created and spawned only on the server; the client skips straight to
        // the sound roll.
        if (!playerEntity.method_37908().field_9236) {
            EntityCanaryCry cry = new EntityCanaryCry(playerEntity.method_37908(), playerEntity, false);
            cry.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0, 5f, 0);
            playerEntity.method_37908().method_8649(cry);
        }

        // nextInt(10) returns 0 to 9, so the sound plays on about one call in ten.
        if (Thematic.random().nextInt(10) == 1) {
            playerEntity.method_37908().method_8396(playerEntity, playerEntity.method_24515(), ThematicSounds.CANARY_CRY, class_3419.field_15248, 0.5f, 1f);
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(10)
                .cooldown(10)
                .damage(30d)
                .build();
    }
}
