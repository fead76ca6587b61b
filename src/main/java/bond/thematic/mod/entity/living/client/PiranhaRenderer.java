package bond.thematic.mod.entity.living.client;

import bond.thematic.mod.entity.living.EntityPiranha;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_609;
import net.minecraft.class_927;

/**
 * Draws a piranha in the small tropical fish model, the shape of the type it is registered under.
 */
public class PiranhaRenderer extends class_927<EntityPiranha, class_609<EntityPiranha>> {
    private static final class_2960 TEXTURE = new class_2960("thematic", "textures/entity/tropical_fish.png");

    public PiranhaRenderer(class_5617.class_5618 context) {
        // The 0.15 is the shadow radius, sized for a small fish.
        super(context, new class_609<>(context.method_32167(class_5602.field_27619)), 0.15F);
    }

    @Override
    public class_2960 method_3931(EntityPiranha entity) {
        // Every piranha uses the same texture.
        return TEXTURE;
    }
}
