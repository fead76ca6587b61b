package bond.thematic.api.registries.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

/**
 * Hurts the entity by 1 now and then while the effect lasts, as vanilla poison does: every
 * 25 >> amplifier ticks, so faster the stronger it is.
 */
public class DamageOverTimeEffect extends class_1291 {
    public DamageOverTimeEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Amplifier 0 acts every 25 ticks, 1 every 12, 2 every 6. From 5 up the interval is 0, and
        // the first test then avoids % 0 and acts every tick.
        int interval = 25 >> amplifier;
        return interval <= 0 || duration % interval == 0;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        entity.method_5643(entity.method_48923().method_48830(), 1.0F);
    }
}
