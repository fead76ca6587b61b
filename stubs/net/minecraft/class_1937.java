package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Stand-in for Minecraft 1.20.1's World: only what this mod calls. */
// Entities in a list, blocks in a map (missing means air), block entities in chunks, a clock and a random source.
// Sounds are not kept.
public abstract class class_1937 implements class_1936 {
    private static final class_5321<class_1937> OVERWORLD =
            class_5321.method_29180(class_5321.<class_1937>method_29179(new class_2960("dimension")), new class_2960("overworld"));

    public final boolean field_9236;  // isClient
    /** Every entity spawned here; removed ones stay until the next tick drops them. */
    public final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    // Chunks by packed chunk x/z; a chunk exists once something was put in it or it was asked for.
    final Map<Long, class_2818> chunks = new HashMap<>();
    private final class_5819 random = class_5819.method_43047();
    private final class_5455 registryManager = new class_5455() { };
    private final class_8109 damageSources = new class_8109();
    protected long time;
    protected boolean thundering;
    private long tickOrder;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    static long chunkKey(int chunkX, int chunkZ) {
        return (chunkX & 0xFFFFFFFFL) | (chunkZ & 0xFFFFFFFFL) << 32;
    }

    // ---- time, weather, misc ----

    public long method_8510() { return time; }  // getTime

    public boolean method_8546() { return thundering; }  // isThundering

    public class_5321<class_1937> method_27983() { return OVERWORLD; }  // getRegistryKey

    @Override
    public long method_39224() { return tickOrder++; }  // getTickOrder

    @Override
    public boolean method_8608() { return field_9236; }  // isClient

    @Override
    public class_5819 method_8409() { return random; }  // getRandom

    @Override
    public class_5455 method_30349() { return registryManager; }  // getRegistryManager

    @Override
    public class_1266 method_8404(class_2338 pos) { return new class_1266(); }  // getLocalDifficulty

    /** getServer: none for a client world. */
    @Override
    public net.minecraft.server.MinecraftServer method_8503() { return null; }

    public abstract class_269 method_8428();  // getScoreboard

    public class_8109 method_48963() { return damageSources; }  // getDamageSources

    /** createExplosion: an explosion of the power at the point, caused by the entity (or null), that hurts and pushes. */
    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_1937.class_7867 sourceType) {
        class_1927 explosion = new class_1927(this, entity, x, y, z, power);
        if (!field_9236) explosion.method_8348();
        return explosion;
    }

    /** ExplosionSourceType: what would break blocks; the stand-in breaks none. */
    public enum class_7867 {
        field_40888,  // NONE
        field_40890;  // MOB
    }

    /** addSyncedBlockEvent: a client-side block animation; nothing to keep here. */
    public void method_8427(class_2338 pos, class_2248 block, int type, int data) { }

    public void method_8465(class_1657 except, double x, double y, double z, class_6880 sound, class_3419 category, float volume, float pitch, long seed) { }  // playSound

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { }  // playSound

    // ---- blocks ----

    /** The overworld's top: bottom -64 plus height 384. */
    @Override
    public int method_31600() { return 320; }

    @Override
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }  // getBlockState

    @Override
    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }  // getFluidState

    /** isSkyVisible: no block above the position. */
    @Override
    public boolean method_8311(class_2338 pos) {
        // Any stored block above counts here, glass too, while Minecraft checks for full sky
        // light, which glass lets through.
        return blocks.keySet().stream().noneMatch(p -> p.x == pos.x && p.z == pos.z && p.y > pos.y);
    }

    /**
     * setBlockState: stores the state (false if it was already there), drops the block entity of a
     * replaced block (a new block that carries one gets its own) and, unless flag 16 is set, lets the
     * six neighbours react to the change.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return setBlockState(pos.method_10062(), state, flags, 512);
    }

    private boolean setBlockState(class_2338 pos, class_2680 state, int flags, int depth) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        // Neither the old block's onStateReplaced nor the new block's onBlockAdded runs here,
        // unlike Minecraft.
        if (old.method_26204() != state.method_26204()) {
            class_2818 chunk = chunks.get(chunkKey(pos.x >> 4, pos.z >> 4));
            if (chunk != null) chunk.blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) method_8438(provider.method_10123(pos, state));
        }
        // Only shape updates reach the neighbours here, and flag 1's neighborUpdate calls never
        // run, unlike Minecraft.
        if ((flags & 16) == 0 && depth > 0) {
            for (class_2350 dir : class_2350.values()) {
                class_2338 at = pos.method_10069(dir.dx, dir.dy, dir.dz);
                class_2680 neighbor = method_8320(at);
                class_2680 updated = neighbor.method_26204().method_9559(neighbor, dir.method_10153(), state, this, at, pos);
                // A neighbour the update clears drops its loot unless the flags skip drops (32).
                if (updated != neighbor && updated.method_26215() && (flags & 32) == 0) class_2248.method_9511(neighbor, this, at, method_8321(at), null, class_1799.field_8037);
                if (updated != neighbor) setBlockState(at, updated, flags & ~33, depth - 1);
            }
        }
        return true;
    }

    /** breakBlock: replaces the block with its fluid (or air), dropping its items first if asked. */
    @Override
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        if (drop) class_2248.method_9511(state, this, pos, method_8321(pos), breakingEntity, class_1799.field_8037);
        class_2248 after = state.method_26227().method_39360(class_3612.field_15910) ? class_2246.field_10382 : class_2246.field_10124;
        return method_8652(pos, after.method_9564(), 3);
    }

    /** getBlockEntity: the block entity at the position, or null. */
    public class_2586 method_8321(class_2338 pos) {
        class_2818 chunk = chunks.get(chunkKey(pos.x >> 4, pos.z >> 4));
        return chunk == null ? null : chunk.blockEntities.get(pos);
    }

    /** getChunk: the chunk at those chunk coordinates, made (loaded) if needed. */
    public class_2818 method_8497(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(chunkKey(chunkX, chunkZ), k -> new class_2818());
    }

    /** addBlockEntity: puts the block entity in its chunk, in this world. */
    public void method_8438(class_2586 blockEntity) {
        blockEntity.world = this;
        class_2338 pos = blockEntity.method_11016();
        method_8497(pos.x >> 4, pos.z >> 4).blockEntities.put(pos, blockEntity);
    }

    /**
     * tickBlockEntities (run by the world's tick): each block entity still in its chunk runs the
     * ticker its block gives it.
     */
    @SuppressWarnings("unchecked")
    protected void method_18471() {
        for (class_2818 chunk : new ArrayList<>(chunks.values())) {
            for (class_2586 blockEntity : new ArrayList<>(chunk.blockEntities.values())) {
                class_2338 pos = blockEntity.method_11016();
                class_2680 state = method_8320(pos);
                if (chunk.blockEntities.get(pos) != blockEntity || !(state.method_26204() instanceof class_2343 provider)) continue;
                class_5558<class_2586> ticker = provider.method_31645(this, state, (class_2591<class_2586>) blockEntity.method_11017());
                if (ticker != null) ticker.method_31703(this, pos, state, blockEntity);
            }
        }
    }

    // ---- entities ----

    /** spawnEntity: adds the entity (it already knows this world); false if it is here already. */
    @Override
    public boolean method_8649(class_1297 entity) {
        // Only the same object is refused here, while Minecraft's server world refuses any entity
        // whose UUID is already in use.
        if (entities.contains(entity)) return false;
        return entities.add(entity);
    }

    /** getEntityById: the live entity with that network id, or null. */
    public class_1297 method_8469(int id) {
        return entities.stream().filter(e -> !e.method_31481() && e.method_5628() == id).findFirst().orElse(null);
    }

    /** The entity with that UUID among the live ones, or null. */
    class_1297 byUuid(UUID uuid) {
        return entities.stream().filter(e -> !e.method_31481() && e.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    /** Live entities whose box overlaps the given box (a copy, so callers may change the world while walking it). */
    private Stream<class_1297> touching(class_238 box) {
        return new ArrayList<>(entities).stream().filter(e -> !e.method_31481() && e.method_5829().intersects(box));
    }

    private static <T> List<T> list(Stream<T> stream) {
        return stream.collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {  // getOtherEntities
        return list(touching(box).filter(e -> e != except && predicate.test(e)));
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {  // getEntitiesByClass
        return list(touching(box).filter(type::isInstance).map(type::cast).filter(predicate));
    }

    @Override
    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {  // getEntitiesByType
        return list(touching(box).map(filter::method_31796).filter(Objects::nonNull).filter(predicate));
    }

    /** getPlayers: the live players in this world. */
    @Override
    public List<? extends class_1657> method_18456() {
        return list(entities.stream().filter(e -> e instanceof class_1657 && !e.method_31481()).map(e -> (class_1657) e));
    }

    /** getPlayers: the players in the box that the target predicate accepts for the entity. */
    @Override
    public List<class_1657> method_18464(class_4051 targetPredicate, class_1309 entity, class_238 box) {
        return list(method_18456().stream().filter(p -> p.method_5829().intersects(box) && targetPredicate.method_18419(entity, p)).map(p -> (class_1657) p));
    }
}
