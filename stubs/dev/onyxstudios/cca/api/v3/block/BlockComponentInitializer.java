/** Stand-in for Cardinal Components API v5's BlockComponentInitializer: only what this mod calls. */
package dev.onyxstudios.cca.api.v3.block;

public interface BlockComponentInitializer {
    void registerBlockComponentFactories(BlockComponentFactoryRegistry registry);
}
