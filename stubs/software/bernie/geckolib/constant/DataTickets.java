/** Stand-in for GeckoLib 4's DataTickets: only what this mod calls. */
package software.bernie.geckolib.constant;

import net.minecraft.class_1297;

import software.bernie.geckolib.core.object.DataTicket;

/**
 * The data keys controllers read. The armor renderer attaches ENTITY; ACTIVE and ANIM_STATE are
 * attached by whoever drives an animation with them.
 */
public final class DataTickets {
    public static final DataTicket<class_1297> ENTITY = new DataTicket<>("entity");
    public static final DataTicket<Boolean> ACTIVE = new DataTicket<>("active");
    public static final DataTicket<Integer> ANIM_STATE = new DataTicket<>("anim_state");
}
