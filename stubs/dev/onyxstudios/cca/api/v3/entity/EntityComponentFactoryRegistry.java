/** Stand-in for Cardinal Components API v5's EntityComponentFactoryRegistry: only what this mod calls. */
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

public interface EntityComponentFactoryRegistry {
    /** Attaches the component to every entity of the class and its subclasses. */
    <C extends Component, E extends class_1297> void registerFor(Class<E> target, ComponentKey<C> key, EntityComponentFactory<C, E> factory);

    /** Attaches the component to players, copied on respawn by the given strategy. */
    <C extends Component> void registerForPlayers(ComponentKey<C> key, EntityComponentFactory<C, class_1657> factory, RespawnCopyStrategy<? super C> respawnStrategy);
}
