/** Stand-in for Cardinal Components API v5's internals: the registries and the hooks the host calls. */
package dev.onyxstudios.cca.internal;

import dev.onyxstudios.cca.api.v3.block.BlockComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.block.BlockComponentInitializer;
import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ClientTickingComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactory;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;
import dev.onyxstudios.cca.api.v3.scoreboard.ScoreboardComponentFactory;
import dev.onyxstudios.cca.api.v3.scoreboard.ScoreboardComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.scoreboard.ScoreboardComponentInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_269;
import net.minecraft.server.MinecraftServer;

/**
 * The registered factories, the components each provider holds, and the hooks the stand-in host
 * calls (start, ticks) or sets (twins).
 */
public final class CardinalComponents {
    /** Provider (entity or scoreboard) -> its client-side twin; null when there is no client. Set by the host. */
    public static Function<Object, Object> clientTwin = provider -> null;
    /** Scoreboard -> the server it belongs to; null for a client scoreboard. Set by the host. */
    public static Function<class_269, MinecraftServer> scoreboardServer = scoreboard -> null;

    private record EntityFactory(Class<?> target, EntityComponentFactory<?, ?> factory) {
    }

    private static final Map<ComponentKey<?>, List<EntityFactory>> ENTITY_FACTORIES = new LinkedHashMap<>();
    private static final Map<ComponentKey<?>, ScoreboardComponentFactory<?>> SCOREBOARD_FACTORIES = new LinkedHashMap<>();
    /** Components held per provider; a provider that is dropped takes its components with it. */
    private static final Map<Object, Map<ComponentKey<?>, Component>> HELD = new WeakHashMap<>();

    private static final EntityComponentFactoryRegistry ENTITY_REGISTRY = new EntityComponentFactoryRegistry() {
        @Override
        public <C extends Component, E extends class_1297> void registerFor(Class<E> target, ComponentKey<C> key, EntityComponentFactory<C, E> factory) {
            ENTITY_FACTORIES.computeIfAbsent(key, k -> new ArrayList<>()).add(new EntityFactory(target, factory));
        }

        @Override
        public <C extends Component> void registerForPlayers(ComponentKey<C> key, EntityComponentFactory<C, class_1657> factory, RespawnCopyStrategy<? super C> respawnStrategy) {
            // The respawn strategy is dropped, so nothing is copied on respawn, unlike CCA.
            registerFor(class_1657.class, key, factory);
        }
    };
    private static final ScoreboardComponentFactoryRegistry SCOREBOARD_REGISTRY = SCOREBOARD_FACTORIES::put;
    /**
     * No block component is ever created here.
     */
    private static final BlockComponentFactoryRegistry BLOCK_REGISTRY = new BlockComponentFactoryRegistry() { };

    private CardinalComponents() {
    }

    /** Runs every "cardinal-components" entrypoint's register method; registrations from an earlier start are dropped. */
    public static void start() {
        ENTITY_FACTORIES.clear();
        SCOREBOARD_FACTORIES.clear();
        HELD.clear();
        for (Object initializer : FabricLoader.getInstance().getEntrypoints("cardinal-components", Object.class)) {
            if (initializer instanceof EntityComponentInitializer entity) entity.registerEntityComponentFactories(ENTITY_REGISTRY);
            if (initializer instanceof ScoreboardComponentInitializer scoreboard) scoreboard.registerScoreboardComponentFactories(SCOREBOARD_REGISTRY);
            if (initializer instanceof BlockComponentInitializer block) block.registerBlockComponentFactories(BLOCK_REGISTRY);
        }
    }

    /** The provider's component for the key, made on first call; null when no factory applies. */
    @SuppressWarnings("unchecked")
    public static <C extends Component> C getOrCreate(ComponentKey<C> key, Object provider) {
        Map<ComponentKey<?>, Component> held = HELD.get(provider);
        Component component = held == null ? null : held.get(key);
        // The component is made on first lookup, while CCA makes an entity's components when the
        // entity is created.
        if (component == null) {
            component = create(key, provider);
            if (component == null) return null;
            // The factory may itself have asked for other components, so look the map up again.
            HELD.computeIfAbsent(provider, p -> new HashMap<>()).put(key, component);
        }
        return (C) component;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Component create(ComponentKey<?> key, Object provider) {
        if (provider instanceof class_269 scoreboard) {
            ScoreboardComponentFactory<?> factory = SCOREBOARD_FACTORIES.get(key);
            return factory == null ? null : factory.createForScoreboard(scoreboard, scoreboardServer.apply(scoreboard));
        }
        // The most specific class wins: a player registration beats one for all living entities.
        EntityFactory best = null;
        for (EntityFactory candidate : ENTITY_FACTORIES.getOrDefault(key, List.of())) {
            if (candidate.target().isInstance(provider) && (best == null || best.target().isAssignableFrom(candidate.target()))) {
                best = candidate;
            }
        }
        return best == null ? null : ((EntityComponentFactory) best.factory()).createForEntity((class_1297) provider);
    }

    /** Writes the provider's component to NBT and reads it into the same component of the client twin. */
    public static void sync(ComponentKey<?> key, Object provider) {
        Object twin = clientTwin.apply(provider);
        if (twin == null) return;
        Component component = key.get(provider);
        if (!(component instanceof AutoSyncedComponent)) return;
        // The whole writeToNbt output reaches the twin and shouldSyncWith is never asked, while
        // CCA sends sync data only to players it allows.
        class_2487 tag = new class_2487();
        component.writeToNbt(tag);
        key.get(twin).readFromNbt(tag);
    }

    /** Host hook, once per server tick per entity: ticks its server-ticking components (creating any not made yet). */
    public static void tickServer(class_1297 entity) {
        for (ComponentKey<?> key : ENTITY_FACTORIES.keySet()) {
            if (key.getNullable(entity) instanceof ServerTickingComponent ticking) ticking.serverTick();
        }
    }

    /** Host hook, once per client tick per client entity: ticks its client-ticking components. */
    public static void tickClient(class_1297 entity) {
        for (ComponentKey<?> key : ENTITY_FACTORIES.keySet()) {
            if (key.getNullable(entity) instanceof ClientTickingComponent ticking) ticking.clientTick();
        }
    }
}
