/** Stand-in for GeckoLib 4's RenderProvider: only what this mod calls. */
package software.bernie.geckolib.animatable.client;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_572;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;

/**
 * What an item gives the client to draw it: its item renderer and, worn, its armor model. The
 * game asks {@link #of} for the stack's provider when it draws the stack or the armor.
 */
public interface RenderProvider {
    RenderProvider DEFAULT = new RenderProvider() { };

    /** The provider of the stack's item; the default one for an item without its own. */
    static RenderProvider of(class_1799 stack) {
        class_1792 item = stack.method_7909();
        Object provider = item instanceof GeoItem geoItem ? geoItem.getRenderProvider().get() : null;
        return provider instanceof RenderProvider renderProvider ? renderProvider : DEFAULT;
    }

    /** The item renderer; none by default, when Minecraft draws the item model itself. */
    default class_756 getCustomRenderer() {
        return null;
    }

    /** The model drawn for the worn stack, ready for that wearer and slot; by default the vanilla one. */
    default class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack, class_1304 equipmentSlot,
                                                       class_572<class_1309> original) {
        return original;
    }
}
