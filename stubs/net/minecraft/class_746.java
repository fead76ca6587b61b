package net.minecraft;

import io.wispforest.owo.network.OwoNetChannel;
import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's ClientPlayerEntity: only what this mod calls. */
// Its sneaking, sprinting and jump input go to its server twin as the game's client command packets carry them.
public class class_746 extends class_742 {
    private boolean lastSneaking, lastSprinting, lastJumping;

    /** The client's own player (host constructor): same UUID and name as its server twin. */
    public class_746(class_638 world, UUID uuid, String name) {
        super(world, uuid, name);
    }

    /** tick: as a player, then the input is sent. */
    @Override
    public void method_5773() {
        super.method_5773();
        method_3136();
    }

    /**
     * sendMovementPackets: a change of sneaking or sprinting, and a jump pressed in the air that starts a glide here
     * (START_FALL_FLYING, which the server checks for itself), reach the server player.
     */
    private void method_3136() {
        // Unlike Minecraft's sendMovementPackets, position and rotation are not passed on here.
        class_3222 server = OwoNetChannel.serverTwin.apply(this);
        if (server == null) return;
        if (method_5715() != lastSneaking) server.method_5660(lastSneaking = method_5715());
        if (method_5624() != lastSprinting) server.method_5728(lastSprinting = method_5624());
        if (field_6282 && !lastJumping && method_23668() && !server.method_23668()) server.method_23670();
        lastJumping = field_6282;
    }
}
