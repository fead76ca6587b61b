package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/** Stand-in for Minecraft 1.20.1's MinecraftClient: only what this mod calls. */
// Plus the host's tick.
public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;  // world
    public class_746 field_1724;  // player
    public class_437 field_1755;  // currentScreen
    public final class_315 field_1690 = new class_315();  // options
    public final class_702 field_1713;  // particleManager
    public final class_327 field_1772 = new class_327();  // textRenderer
    private final class_918 itemRenderer = new class_918();
    private final class_634 networkHandler;
    private final class_4599 bufferBuilders = new class_4599();
    private final class_898 entityRenderDispatcher = new class_898();

    /** A client in the given world (null for none) connected through the handler (null when not joined). */
    public class_310(class_638 world, class_634 networkHandler) {
        this.field_1687 = world;
        this.field_1713 = new class_702(world);
        this.networkHandler = networkHandler;
    }

    /** The running client, or null on a server without one. */
    public static class_310 method_1551() { return instance; }  // getInstance

    /** Host hook: sets the running client. */
    public static void setInstance(class_310 client) { instance = client; }

    /** Ticks run whole, with no frames drawn between them, so no tick is ever partly done. */
    public float method_1488() { return 0.0F; }  // getTickDelta

    /** setScreen: the screen is shown over the default window, 854 by 480 at GUI scale 2 (as class_332's). */
    public void method_1507(class_437 screen) {
        // Unlike Minecraft, the old screen is not told it is removed, and null never becomes the
        // title or death screen.
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    public class_634 method_1562() { return networkHandler; }  // getNetworkHandler

    public class_4599 method_22940() { return bufferBuilders; }  // getBufferBuilders

    public class_918 method_1480() { return itemRenderer; }  // getItemRenderer

    public class_898 method_1561() { return entityRenderDispatcher; }  // getEntityRenderDispatcher

    /**
     * hasOutline: in Minecraft a glowing entity, or a player seen by a spectator holding the
     * spectator-outline key. The stand-in has neither glowing nor that key, so none is outlined.
     */
    public boolean method_27022(class_1297 entity) { return false; }

    /** tick (host hook): the open screen, the world's entities, then the particles, then END_CLIENT_TICK. */
    public void method_1574() {
        if (field_1755 != null) field_1755.method_25393();
        if (field_1687 != null) field_1687.method_18116();
        field_1713.method_3057();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
