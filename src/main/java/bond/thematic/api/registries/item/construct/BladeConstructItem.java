/*
 * A construct item that plays a sound at the target's position on every hit. Wear and the hit
 * result are left to ConstructItem. Subclasses change the sound by overriding getSoundEvent.
 */
package bond.thematic.api.registries.item.construct;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * A construct with an edge: swords, knives, scythes. Each hit plays the blade's sound.
 */
public class BladeConstructItem extends ConstructItem {
    public BladeConstructItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The sound plays at the target, not the attacker, at volume and pitch 1; the null player
        // argument excludes no one.
        attacker.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                getSoundEvent(), class_3419.field_15248, 1.0F, 1.0F);
        return super.method_7873(stack, target, attacker);
    }

    public class_3414 getSoundEvent() {
        return class_3417.field_14706;
    }
}
