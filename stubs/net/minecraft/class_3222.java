package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft 1.20.1's ServerPlayerEntity: only what this mod calls. */
// Its game mode is its interaction manager's.
public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public final class_3225 field_13974 = new class_3225(this);  // interactionManager

    /** The host's way in: a player of the given name and UUID joining the server in the world. */
    public class_3222(MinecraftServer server, class_3218 world, UUID uuid, String name) {
        super(world, uuid, name);
        this.server = server;
    }

    @Override
    public MinecraftServer method_5682() { return server; }  // getServer

    /**
     * openHandledScreen: the open-screen packet then has this player's client, when it runs here (its player has this
     * UUID), open the menu and its screen too.
     */
    @Override
    public OptionalInt method_17355(class_3908 factory) {
        OptionalInt syncId = super.method_17355(factory);
        class_310 client = class_310.method_1551();
        if (syncId.isPresent() && client != null && client.field_1724 != null && client.field_1724.method_5667().equals(method_5667())) {
            class_3929.method_17541(field_7512.method_17358(), client, syncId.getAsInt(), factory.method_5476());
        }
        return syncId;
    }

    /** changeGameMode: false when the player already is in that mode. */
    public boolean method_7336(class_1934 gameMode) { return field_13974.method_30118(gameMode); }

    @Override
    public boolean method_7337() { return field_13974.method_14257() == class_1934.field_9220; }  // isCreative

    @Override
    public boolean method_7325() { return field_13974.method_14257() == class_1934.field_9219; }  // isSpectator
}
