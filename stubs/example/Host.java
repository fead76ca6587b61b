package example;

import dev.onyxstudios.cca.internal.CardinalComponents;
import io.wispforest.owo.network.OwoNetChannel;
import me.shedaniel.rei.RoughlyEnoughItemsCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_52;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for the host program (Minecraft with Fabric): one server world with one player and,
 * for client jobs, a client with its own world and a client player of the same UUID. It loads the
 * mod as Fabric does and copies between the two sides what Minecraft's packets would carry.
 */
public class Host {
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = server.method_30002();
    public final class_3222 player;
    public final class_638 clientWorld;
    public final class_746 clientPlayer;
    public final class_310 client;

    private Host(boolean withClient) {
        UUID uuid = UUID.randomUUID();
        player = new class_3222(server, world, uuid, "Player");
        // The vanilla mob loot tables mods modify, loaded as a data reload would; the stand-in ships no
        // vanilla loot, so each starts empty.
        Map<class_2960, class_52.class_53> tables = new HashMap<>();
        for (String mob : new String[] {"sheep", "cow", "pig", "villager", "goat", "witch", "wandering_trader"}) {
            tables.put(new class_2960("minecraft", "entities/" + mob), new class_52.class_53());
        }
        server.method_3857().load(tables);
        server.getPlayerList().add(player);
        world.method_8649(player);
        if (withClient) {
            clientWorld = new class_638();
            clientPlayer = new class_746(clientWorld, uuid, "Player");
            clientWorld.method_8649(clientPlayer);
            client = new class_310(clientWorld, new class_634(server.method_3772()));
            client.field_1724 = clientPlayer;
        } else {
            clientWorld = null;
            clientPlayer = null;
            client = null;
        }
        class_310.setInstance(client);
        // The ground of the spawn, as a flat world has it: stone under y 0, 64 blocks square, in each world.
        for (int x = -32; x < 32; x++) {
            for (int z = -32; z < 32; z++) {
                world.method_8652(new class_2338(x, -1, z), class_2246.field_10340.method_9564(), 16);
                if (withClient) clientWorld.method_8652(new class_2338(x, -1, z), class_2246.field_10340.method_9564(), 16);
            }
        }
        CardinalComponents.clientTwin = provider -> provider == player ? clientPlayer
                : provider == server.method_3845() && withClient ? clientWorld.method_8428() : null;
        CardinalComponents.scoreboardServer = scoreboard -> scoreboard == server.method_3845() ? server : null;
        OwoNetChannel.serverTwin = p -> p == clientPlayer ? player : null;
        OwoNetChannel.clientTwin = p -> p == player ? clientPlayer : null;
        // REI reloads its plugins when a client joins a world and has its recipes.
        if (withClient) RoughlyEnoughItemsCore.start();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
    }

    private static boolean loaded;

    /**
     * Builds a new server world (and client). The first call loads vanilla content and the mod, its
     * main then, with a client, its client entrypoints; as in Minecraft, that happens once a run.
     */
    public static Host start(boolean withClient) {
        if (!loaded) load(withClient);
        return new Host(withClient);
    }

    private static void load(boolean withClient) {
        loaded = true;
        for (Class<?> bootstrap : new Class<?>[] {class_1802.class, class_2246.class, class_1299.class, class_1294.class, class_1893.class, class_3417.class, class_2398.class}) {
            try {
                Class.forName(bootstrap.getName(), true, Host.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        CardinalComponents.start();
        FabricLoader.getInstance().launch(withClient);
    }

    /** One server tick, then what the server sends the client, then one client tick. */
    public void tick() {
        // Server and client tick in lockstep on one thread, while in Minecraft the integrated
        // server runs on its own thread.
        server.tick();
        if (client == null) return;
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = player.method_6118(slot);
            if (!class_1799.method_7973(stack, clientPlayer.method_6118(slot))) clientPlayer.method_5673(slot, stack.method_7972());
        }
        clientPlayer.gameMode = player.field_13974.method_14257();
        clientPlayer.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
        clientPlayer.method_18799(player.method_18798());
        for (class_1293 effect : new ArrayList<>(clientPlayer.method_6026())) {
            if (!player.method_6059(effect.method_5579())) clientPlayer.method_6016(effect.method_5579());
        }
        // Every effect is copied again each tick, while Minecraft sends an effect only when it is
        // added or changed.
        for (class_1293 effect : player.method_6026()) clientPlayer.method_26082(new class_1293(effect), null);
        client.method_1574();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }

    // What the player does, as the game's packets hand it to the server player.

    /** The player uses the item in that hand. */
    public class_1269 use(class_1268 hand) { return player.field_13974.method_14256(player, world, player.method_5998(hand), hand); }

    /** The player lets go of the use key: the item in use is released. */
    public void release() { player.method_6075(); }

    /** The player uses the main hand on that face of the block. */
    public class_1269 useOn(class_2338 pos, class_2350 side) {
        class_3965 hit = new class_3965(class_243.method_24953(pos), side, pos, false);
        return player.field_13974.method_14262(player, world, player.method_6047(), class_1268.field_5808, hit);
    }

    /** The player uses the main hand on the entity: Fabric's UseEntityCallback, then the player's interact. */
    public class_1269 useOn(class_1297 entity) {
        // Only the call without a hit result is made, while Fabric also fires this callback with
        // an EntityHitResult for an interact-at packet.
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, entity, null);
        return result != class_1269.field_5811 ? result : player.method_7287(entity, class_1268.field_5808);
    }

    /** The player has mined the block through. */
    public boolean breakBlock(class_2338 pos) { return player.field_13974.method_14266(pos); }
}
