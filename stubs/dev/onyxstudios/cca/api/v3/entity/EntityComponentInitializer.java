/** Stand-in for Cardinal Components API v5's EntityComponentInitializer: only what this mod calls. */
package dev.onyxstudios.cca.api.v3.entity;

public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
