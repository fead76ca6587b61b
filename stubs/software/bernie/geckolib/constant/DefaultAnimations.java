/** Stand-in for GeckoLib 4's DefaultAnimations: only what this mod calls. */
package software.bernie.geckolib.constant;

import software.bernie.geckolib.core.animation.RawAnimation;

/** Shared animations by GeckoLib's naming. */
public final class DefaultAnimations {
    public static final RawAnimation IDLE = RawAnimation.begin().thenLoop("misc.idle");
}
