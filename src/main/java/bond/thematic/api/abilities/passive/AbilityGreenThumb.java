/*
 * Lets a player with this ability fertilize a block by using it with an empty main hand.
 * serverEvents registers a single UseBlockCallback, guarded by a static flag. That callback acts
 * only off the client and for the main hand, then passes the hit to greenThumbEffect.
 * greenThumbEffect tries two bone-meal paths with a temporary stack and raises a world event on
 * success.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1752;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

public class AbilityGreenThumb extends ThematicAbility {
    public AbilityGreenThumb(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }
    /**
     * Static, so shared by every instance: only the first instance whose serverEvents runs
     * registers the callback, and that callback checks that instance's getId().
     */
    private static boolean eventRegistered = false;
    @Override
    public void serverEvents() {
        super.serverEvents();
        if (!eventRegistered) {
            UseBlockCallback.EVENT.register(((player, world, hand, hitResult) -> {
                // The client side, the off hand, players without the ability and players holding
                // something all fall through to field_5811, the PASS result per the Javadoc below.
                if (!world.field_9236 && hand == class_1268.field_5808) {
                    if (player != null && hasAbility(player, getId())) {
                        class_1799 heldItem = player.method_5998(class_1268.field_5808);
                        if (heldItem.method_7960()) {
                            return greenThumbEffect(player, world, hitResult);
                        }
                    }
                    return class_1269.field_5811;
                }
                return class_1269.field_5811;
            }));
            eventRegistered = true;
        }
    }

    /**
     * Applies a bone meal effect to the clicked block.
     * @param player The player entity
     * @param world The current world
     * @param hitResult Result of the right-click
     * @return SUCCESS if the block was fertilized, PASS otherwise
     */
    public class_1269 greenThumbEffect(@Nullable class_1657 player, @Nullable class_1937 world, @Nullable class_3965 hitResult) {
        if (player == null || world == null || hitResult == null) {
            return class_1269.field_5811;
        }

        class_2338 pos = hitResult.method_17777();
        class_2680 blockState = world.method_8320(pos);
        // Only blocks whose block is a class_2256 are tried; anything else returns PASS before a
        // stack is made.
        if (!(blockState.method_26204() instanceof class_2256)) {
            return class_1269.field_5811;
        }

        // A new stack is built on each call, so nothing is taken from the player's inventory.
        class_1799 boneMealStack = new class_1799(class_1802.field_8324);
        // method_7720 is tried first; method_7719, which also gets the player's method_5735
        // direction, runs only when the first returns false. Either success yields field_5812.
        class_1269 result = class_1752.method_7720(boneMealStack, world, pos) ? class_1269.field_5812 : class_1269.field_5811;
        if (result == class_1269.field_5811) {
            result = class_1752.method_7719(boneMealStack, world, pos, player.method_5735()) ? class_1269.field_5812 : class_1269.field_5811;
        }
        if (result.method_23665()) {
            world.method_20290(1505, pos, 0);
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    /**
     * Default range 5; nothing in this file reads the range.
     */
    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
            .range(5)
            .build();
    }
}
