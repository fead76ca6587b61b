/** Stand-in for Cardinal Components API v5's BlockComponentFactoryRegistry: the mod registers nothing on it. */
package dev.onyxstudios.cca.api.v3.block;

/**
 * Has none of the real registry's registration methods.
 */
public interface BlockComponentFactoryRegistry {
}
