/*
 * Lets a player holding an ItemGun strike nearby targets with it. press starts a fixed cooldown of
 * 10, plays the gun's "melee" animation, marks the ability active, applies field_5909 to the
 * player and damages targets within 2. tick reads that same cooldown as a timer and puts the gun's
 * animation back to "idle" near its end.
 */
package bond.thematic.api.abilities.weapon.effect;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.ItemGun;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import software.bernie.geckolib.animatable.GeoItem;

public class AbilityGunMelee extends ThematicAbility {
    public AbilityGunMelee(String abilityId, AbilityType type) {
        super(abilityId, type);

    }

    @Override
    public void serverEvents() {
        super.serverEvents();
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The cooldown is set before the gun and field_9236 checks, so a press without a gun still
        // costs the full 10.
        if (getCooldown(playerEntity) > 0) return;
        setCooldown(playerEntity, 10);

        if(!(playerEntity.method_6047().method_7909() instanceof ItemGun gunItem)) {
            return;
        }

        if(playerEntity.method_37908().field_9236) return;

        class_1799 stack = playerEntity.method_6047();

        // Multiplies the gun item's method_7905 value by its rate of fire and truncates. For
        // example, 0.3 × 10 = 3 is below 4, so the gun item gets a fresh 10, while 0.5 × 10 = 5
        // leaves it as it is.
        float scaledProgress = playerEntity.method_7357().method_7905(stack.method_7909(), 0.0f)
                * gunItem.getRateOfFire();
        if ((int) scaledProgress < 4) {
            playerEntity.method_7357().method_7906(stack.method_7909(), 10);
        }
        // The class_3218 cast relies on the field_9236 return above.
        long id = GeoItem.getOrAssignId(stack, (class_3218) playerEntity.method_37908());
        gunItem.triggerAnim(playerEntity, id, "controller", "melee");
        ThematicAbility.setActive(playerEntity, getId(), duration(playerEntity), true);
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5909, 20, 100));
        playerEntity.method_23667(playerEntity.method_6058(), true);

        aoeTargets(playerEntity, 2).forEach(entity -> {
            // Damage is 4 times the UTILITY attack, so an attack of 1.5 gives 6. Only one of the
            // five nextInt(5) results matches 3, so about one target in five is stunned for 30.
            entity.method_5643(entity.method_48923().method_48802(playerEntity), (float) (4 * ThematicHelper.getAttack(playerEntity, ThematicArmor.FIGHTING_TYPE.UTILITY)));
            if(random().nextInt(5) == 3)
                entity.method_6092(new class_1293(ThematicStatusEffects.STUN, 30, 1));
        });



    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if(playerEntity.method_37908().field_9236) return;

        // Matching exactly 1 makes the idle reset fire once per press, on the last tick before the
        // cooldown runs out, and only on the side where field_9236 is false.
        if(getCooldown(playerEntity) == 1) {
            if(!(playerEntity.method_6047().method_7909() instanceof ItemGun gunItem)) {
                return;
            }
            class_1799 stack = playerEntity.method_6047();

            long id = GeoItem.getOrAssignId(stack, (class_3218) playerEntity.method_37908());
            gunItem.triggerAnim(playerEntity, id, "controller", "idle");
        }

    }


    @Override
    public DefaultOptions getDefaultData() {
        // Only duration is set here, because press uses its own fixed cooldown of 10.
        return new DefaultOptions.Builder()
                .duration(2)
                .build();
    }
}
