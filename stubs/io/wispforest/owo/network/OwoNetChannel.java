/** Stand-in for owo-lib's OwoNetChannel: only what this mod calls. */
package io.wispforest.owo.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;

/**
 * A sent record is handed as is to the handler registered for its class on the other side; the host
 * says which player is whose twin.
 */
public final class OwoNetChannel {
    /** Client player -> the server player it is; set by the host. */
    public static Function<class_1657, class_3222> serverTwin = player -> null;
    /** Server player -> its client player, null when that player has no client here; set by the host. */
    public static Function<class_1657, class_746> clientTwin = player -> null;

    private final class_2960 id;
    private final Map<Class<?>, ChannelHandler<?, ServerAccess>> serverbound = new HashMap<>();
    private final Map<Class<?>, ChannelHandler<?, ClientAccess>> clientbound = new HashMap<>();

    private OwoNetChannel(class_2960 id) {
        this.id = id;
    }

    public static OwoNetChannel create(class_2960 id) {
        return new OwoNetChannel(id);
    }

    public <R extends Record> void registerServerbound(Class<R> messageClass, ChannelHandler<R, ServerAccess> handler) {
        serverbound.put(messageClass, handler);
    }

    public <R extends Record> void registerClientbound(Class<R> messageClass, ChannelHandler<R, ClientAccess> handler) {
        clientbound.put(messageClass, handler);
    }

    /** Sends from the client's player to its server twin. */
    public ClientHandle clientHandle() {
        return new ClientHandle();
    }

    /** Sends from the server to the player's client. */
    public ServerHandle serverHandle(class_1657 player) {
        return new ServerHandle(player);
    }

    @SuppressWarnings("unchecked")
    private static <R extends Record, E> void deliver(Map<Class<?>, ? extends ChannelHandler<?, E>> handlers, R message, E access) {
        ChannelHandler<R, E> handler = (ChannelHandler<R, E>) handlers.get(message.getClass());
        if (handler == null) throw new IllegalStateException("Message class not registered: " + message.getClass().getName());
        handler.handle(message, access);
    }

    /** Stand-in for owo's OwoNetChannel.ChannelHandler. */
    @FunctionalInterface
    public interface ChannelHandler<R extends Record, E> {
        void handle(R message, E access);
    }

    /** Stand-in for owo's OwoNetChannel.ServerAccess: the sending player on the server. */
    public record ServerAccess(class_3222 player) {
    }

    /** Stand-in for owo's OwoNetChannel.ClientAccess: the receiving client. */
    public record ClientAccess(class_746 player) {
    }

    /** Stand-in for owo's OwoNetChannel.ClientHandle. */
    public final class ClientHandle {
        private ClientHandle() {
        }

        public <R extends Record> void send(R message) {
            class_3222 sender = serverTwin.apply(class_310.method_1551().field_1724);
            // owo-lib serialises the record and runs the handler on the receiving side later; this
            // stub runs it at once, inside the sender's call, with the same record object.
            if (sender != null) deliver(serverbound, message, new ServerAccess(sender));
        }
    }

    /** Stand-in for owo's OwoNetChannel.ServerHandle. */
    public final class ServerHandle {
        private final class_1657 target;

        private ServerHandle(class_1657 target) {
            this.target = target;
        }

        public <R extends Record> void send(R message) {
            class_746 receiver = clientTwin.apply(target);
            if (receiver != null) deliver(clientbound, message, new ClientAccess(receiver));
        }
    }

    @Override
    public String toString() {
        return "OwoNetChannel[" + id + "]";
    }
}
