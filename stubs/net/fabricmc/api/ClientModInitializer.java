/** Stand-in for Fabric Loader's ClientModInitializer: only what this mod implements. */
package net.fabricmc.api;

/**
 * A "client" entrypoint, run on a client after every "main" one.
 */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
