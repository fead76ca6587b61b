package bond.thematic.api.abilities.weapon;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.mod.screen.handler.ConstructScreenHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_747;

/**
 * A lantern ring. Its durability is its power: each construct taken from the construct menu
 * damages the ring by the construct's cost. Used while the worn suit carries "construct", it opens
 * that menu.
 */
public class LanternRing extends ThematicWeapon {
    public LanternRing(String id, class_1792.class_1793 settings) {
        super(id, settings);
    }

    /** The server opens the menu; the client only swings the hand. */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Without the "construct" ability, the ring behaves as a plain weapon.
        if (!ThematicAbility.hasAbility(user, "construct")) return super.method_7836(world, user, hand);
        // The client opens nothing; the menu comes from the server.
        if (world.field_9236) return class_1271.method_22427(user.method_5998(hand));
        // A new handler for each opening; its title is the translation key "thematic.construct".
        user.method_17355(new class_747((syncId, inventory, player) -> new ConstructScreenHandler(syncId, inventory),
                class_2561.method_43471("thematic.construct")));
        return class_1271.method_22428(user.method_5998(hand));
    }
}
