/** Stand-in for Fabric Loader's ModInitializer: only what this mod implements. */
package net.fabricmc.api;

/**
 * A "main" entrypoint, run on both sides when the game starts.
 */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
