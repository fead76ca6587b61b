/*
 * Overcharges a held NthMace for a limited time. press, run only where field_9236 is false and
 * only with the counter at or below 0, marks the ability active for duration(playerEntity). Every
 * tick goes to temporarilyActive, which uses getCooldown for both phases. While active, it
 * enchants the method_6030 mace and counts down, switching to inactive with cooldown(playerEntity)
 * once the counter reaches 0. While inactive, it strips enchantments from the method_6047 mace and
 * counts down again.
 */
package bond.thematic.api.abilities.weapon.effect;

import bond.thematic.api.abilities.weapon.NthMace;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;

import java.util.HashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_2487;

public class AbilityMaceOvercharge extends ThematicAbility {
    public AbilityMaceOvercharge(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void temporarilyActive(class_1657 playerEntity, ThematicAbility ability) {

        if(playerEntity.method_37908().field_9236) return;

        if(isActive(playerEntity, ability.getId())) {
            if(playerEntity.method_6030().method_7909() instanceof  NthMace) {
                class_1799 itemStack = playerEntity.method_6030();
                // Level 10 of field_9118 is added only while method_7942 is false for the stack;
                // this is checked on every active tick.
                if(!itemStack.method_7942()) {
                    playerEntity.method_6030().method_7978(class_1893.field_9118, 10);
                    // method_5431 is called after each stack change in this class.
                    playerEntity.method_31548().method_5431();
                }
            }
            // The per-player cooldown(playerEntity) is passed here, not the fixed no-argument
            // cooldown() below.
            if (ability.getCooldown(playerEntity) <= 0) {
                ThematicAbility.setActive(playerEntity, ability.getId(), cooldown(playerEntity), false);
            } else {
                ability.decrementCooldown(playerEntity);
            }
        }
        else {

            if(playerEntity.method_6047().method_7909() instanceof  NthMace) {
                class_1799 itemStack = playerEntity.method_6047();
                class_2487 nbt = itemStack.method_7948();
                // Removes the whole "Enchantments" tag, so every enchantment on that stack is
                // lost, not only the one added above. This happens on every inactive tick.
                nbt.method_10551("Enchantments");
                playerEntity.method_31548().method_5431();
            }
            // The counter keeps falling even when no mace is held.
            ability.decrementCooldown(playerEntity);
        }
    }

    @Override
    public void localEvents() {
        super.localEvents();

    }

    @Override
    public void serverEvents() {

        super.serverEvents();

    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        if(playerEntity.method_37908().field_9236) return;
        if (getCooldown(playerEntity) <= 0) {
            ThematicAbility.setActive(playerEntity, getId(), duration(playerEntity), true);

        }
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // Replaces the base tick entirely, so all per-tick work happens in temporarilyActive.
        temporarilyActive(playerEntity, this);
    }

    public int cooldown() {
        return 140;
    }

    @Override
    public HashMap<Stat, Integer> getEffectedStats() {
        // A fresh map is built on each call, mapping ATTACK to 99 and SPEED to 20.
        HashMap<Stat, Integer> stats = new HashMap<>();
        stats.put(Stats.ATTACK, 99);
        stats.put(Stats.SPEED, 20);
        return stats;
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return true;
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // The ability is blocked whenever the method_6047 stack is not an NthMace; otherwise the
        // base rule decides.
        class_1799 weapon = livingEntity.method_6047();
        if(weapon == null || !(weapon.method_7909() instanceof NthMace mace)) {
            return true;
        }
        return super.isBlocked(livingEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(7)
                .cooldown(190)
                .build();
    }
}
