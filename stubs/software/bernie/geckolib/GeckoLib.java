/** Stand-in for GeckoLib 4's GeckoLib: only what this mod calls. */
package software.bernie.geckolib;

/**
 * The library's entry point. The real one registers its packets and loaders; here there is
 * nothing to register, so it only records that it ran.
 */
public final class GeckoLib {
    public static boolean hasInitialized;

    public static void initialize() {
        hasInitialized = true;
    }
}
