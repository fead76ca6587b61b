package example;

import dev.onyxstudios.cca.internal.CardinalComponents;
import io.wispforest.owo.network.OwoNetChannel;
import me.shedaniel.rei.RoughlyEnoughItemsCore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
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
        server.tick();
        if (client == null) return;
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = player.method_6118(slot);
            if (!class_1799.method_7973(stack, clientPlayer.method_6118(slot))) clientPlayer.method_5673(slot, stack.method_7972());
        }
        clientPlayer.gameMode = player.field_13974.method_14257();
        client.method_1574();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }
}
