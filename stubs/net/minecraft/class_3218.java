package net.minecraft;

import dev.onyxstudios.cca.internal.CardinalComponents;
import io.wispforest.owo.network.OwoNetChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft 1.20.1's ServerWorld: only what this mod calls. */
// Plus the host's tick.
public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;
    private final class_3215 chunkManager = new class_3215(this);

    /** A server world of the given server (isClient false). */
    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /**
     * tick (host hook): the clock advances, every live entity that rides nothing ticks and then its
     * Cardinal Components server-ticking components do, then its passengers ride along; entities
     * removed meanwhile are dropped; then block entities tick.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        // The stub runs none of the weather, raids, or scheduled block and fluid ticks that
        // Minecraft's tick does.
        time++;
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_31481() || entity.method_5854() != null) continue;
            tickEntity(entity, false);
        }
        entities.removeIf(class_1297::method_31481);
        method_18471();
    }

    private void tickEntity(class_1297 entity, boolean riding) {
        if (riding) entity.method_5842();
        else entity.method_5773();
        CardinalComponents.tickServer(entity);
        for (class_1297 passenger : new ArrayList<>(entity.method_5685())) {
            if (!passenger.method_31481() && passenger.method_5854() == entity) tickEntity(passenger, true);
        }
    }

    @Override
    public MinecraftServer method_8503() { return server; }  // getServer

    @Override
    public class_269 method_8428() { return server.method_3845(); }  // getScoreboard

    public class_3215 method_14178() { return chunkManager; }  // getChunkManager

    public class_1297 method_14190(UUID uuid) { return byUuid(uuid); }  // getEntity

    @Override
    public List<class_3222> method_18456() {  // getPlayers
        return entities.stream().filter(e -> e instanceof class_3222 && !e.method_31481()).map(e -> (class_3222) e).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * spawnParticles: sent to the players within 32 blocks, as in Minecraft, whose client adds them to
     * its world (count 0: one moving along the offsets times speed; else count spread by the offsets);
     * returns how many players were sent them.
     */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        class_243 at = new class_243(x, y, z);
        java.util.Random random = new java.util.Random();
        List<class_3222> near = method_18456().stream().filter(p -> p.method_19538().method_1025(at) < 32 * 32).collect(Collectors.toList());
        for (class_3222 player : near) {
            class_746 twin = OwoNetChannel.clientTwin.apply(player);
            if (twin == null) continue;
            if (count == 0) twin.method_37908().method_8406(particle, x, y, z, dx * speed, dy * speed, dz * speed);
            for (int i = 0; i < count; i++) {
                twin.method_37908().method_8406(particle, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz,
                        random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
            }
        }
        return near.size();
    }
}
