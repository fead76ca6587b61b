/*
 * Gives the construct boxing glove its own type on the blunt construct base and passes its stats
 * on unchanged. Its one addition is an animation controller.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.armors.ability.animations.BoxingGloveAnimation;
import bond.thematic.api.registries.item.construct.BluntConstructItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_2960;

import software.bernie.geckolib.core.animation.AnimatableManager;

/**
 * A construct boxing glove.
 */
public class BoxingGloveItem extends BluntConstructItem {
    public BoxingGloveItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }

    /**
     * Registers the single controller that BoxingGloveAnimation builds for this item, the generic
     * boxing animation. Without it, the glove adds no animation of its own here.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(BoxingGloveAnimation.genericBoxingAnimation(this));
    }
}
