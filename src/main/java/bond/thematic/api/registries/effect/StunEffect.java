package bond.thematic.api.registries.effect;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1291;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

/**
 * Holds the entity where it is while the effect lasts: no sideways motion and, for a mob, no path.
 * A wearer whose suit has an ability with stunImmunity is not held.
 */
public class StunEffect extends class_1291 {
    public StunEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // True every tick, so the hold never lapses while the effect lasts.
        return true;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        ThematicArmor armor = ThematicHelper.getArmor(entity);
        // Checked each tick, so immunity gained or lost partway through takes effect at once.
        if (armor != null && armor.getAbilities().stream().anyMatch(ability -> ability.stunImmunity(entity))) return;
        // Only the vertical part of the motion is kept, so the entity can still fall.
        entity.method_18799(entity.method_18798().method_18805(0, 1, 0));
        // Navigation is stopped every tick, so a mob cannot set off on a new path.
        if (entity instanceof class_1308 mob) mob.method_5942().method_6340();
    }
}
