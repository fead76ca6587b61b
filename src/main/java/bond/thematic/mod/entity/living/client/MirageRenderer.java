/*
 * Draws every mirage in a humanoid player model with a 0.5 shadow radius. The armor the mirage
 * wears is drawn by an armor feature built from the inner and outer armor models, and its held
 * items by a held-item feature. The skin is one fixed texture.
 */
package bond.thematic.mod.entity.living.client;

import bond.thematic.mod.entity.living.EntityMirage;

import net.minecraft.class_2960;
import net.minecraft.class_572;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_922;
import net.minecraft.class_970;
import net.minecraft.class_989;

/**
 * Draws a mirage in the player model, with the armor and held items it mirrors from its owner.
 */
public class MirageRenderer extends class_922<EntityMirage, class_591<EntityMirage>> {
    private static final class_2960 TEXTURE = new class_2960("thematic", "textures/entity/mirage.png");

    public MirageRenderer(class_5617.class_5618 context) {
        super(context, new class_591<>(context.method_32167(class_5602.field_27577), false), 0.5F);
        // Inner and outer armor layers are separate models, so the leggings and the other pieces
        // are drawn at their own sizes.
        method_4046(new class_970<>(this, new class_572<>(context.method_32167(class_5602.field_27579)),
                new class_572<>(context.method_32167(class_5602.field_27580)), context.method_48481()));
        method_4046(new class_989<>(this, context.method_43338()));
    }

    @Override
    public class_2960 method_3931(EntityMirage entity) {
        // The same texture is used for every mirage, whoever its owner is.
        return TEXTURE;
    }
}
