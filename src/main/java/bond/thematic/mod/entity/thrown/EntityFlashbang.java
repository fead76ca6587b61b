package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.EntityRegistry;

import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * A thrown flashbang: it bursts as a grenade does, blinding those in reach for 3 seconds instead
 * of hurting them.
 */
public class EntityFlashbang extends EntityGrenade {
    public EntityFlashbang(class_1299<? extends EntityFlashbang> type, class_1937 world) {
        super(type, world);
    }

    public EntityFlashbang(class_1937 world, class_1657 owner) {
        super(EntityRegistry.FLASHBANG, world, owner, "flashbang");
    }

    @Override
    protected void burst(class_1309 target) {
        // 60 ticks is 3 seconds; amplifier 0 is level I.
        target.method_6092(new class_1293(ThematicStatusEffects.field_5919, 60, 0));
    }
}
