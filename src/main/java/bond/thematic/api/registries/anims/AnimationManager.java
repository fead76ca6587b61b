package bond.thematic.api.registries.anims;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2519;
import net.minecraft.class_310;
import net.minecraft.class_746;

import software.bernie.geckolib.animatable.GeoItem;

/**
 * The player animations abilities trigger. The server keeps the name of the last one in the player's
 * ability data under "animation", which syncs to the client; the client plays it on the worn suit.
 */
public class AnimationManager {
    public static final String KEY = "animation";

    public static void triggerAnimation(class_1657 playerEntity, String animation) {
        // Only the last name is kept: two triggers in one tick leave only the second to play.
        ThematicAbility.data(playerEntity).set(KEY, class_2519.method_23256(animation));
    }

    /**
     * Client side, each tick: an animation set on the local player is triggered once on the suit
     * stack it wears, then forgotten on this side.
     */
    public static void playAnimations(class_310 client) {
        class_746 player = client.field_1724;
        // With nothing set, or a value that is not a string tag, there is nothing to play.
        if (player == null || !(ThematicAbility.data(player).get(KEY) instanceof class_2519 animation)) return;
        class_1799 stack = ThematicHelper.getArmorStack(player);
        ThematicArmor armor = ThematicHelper.getArmor(stack);
        // The null controller lets GeckoLib look for the trigger in every controller of the suit.
        // With no suit worn, the name is still removed below and never plays.
        if (armor != null) armor.triggerAnim(player, GeoItem.getId(stack), null, animation.method_10714());
        // Removed only on the client; the server's value is left as it was.
        ThematicAbility.data(player).remove(KEY);
    }
}
