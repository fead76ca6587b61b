/** Stand-in for GeckoLib 4's RenderUtils: only what this mod calls. */
package software.bernie.geckolib.util;

/** Render helpers. */
public final class RenderUtils {
    /** The current time in game ticks (50 ms each), with fractions. */
    public static double getCurrentTick() {
        // Ticks come at GeckoLib's rate but count from nanoTime's origin.
        return System.nanoTime() / 1E6 / 50d;
    }
}
