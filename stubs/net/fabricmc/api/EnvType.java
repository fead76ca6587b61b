/** Stand-in for Fabric Loader's EnvType: only what this mod uses. */
package net.fabricmc.api;

/**
 * The side a game runs as.
 */
public enum EnvType {
    CLIENT,
    SERVER
}
