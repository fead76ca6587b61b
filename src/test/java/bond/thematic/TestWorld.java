package bond.thematic;

import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.block.item.ThematicBlockItems;

import example.Host;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1548;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Starts the mod through the host as Minecraft would, with a fresh world, and small helpers tests share.
 */
public final class TestWorld {
    private TestWorld() {
    }

    public static Host start() {
        return Host.start(true);
    }

    public static class_1792 item(String id) {
        // Looks the id up only under the "thematic" namespace.
        return class_7923.field_41178.method_10223(new class_2960("thematic", id));
    }

    /** Puts the suit in the server player's chest slot; the host carries it to the client. */
    public static void wear(Host host, String suit) {
        host.player.method_5673(class_1304.field_6174, new class_1799(item(suit)));
        // A single tick carries the armor change to the client.
        host.tick();
    }

    /** A creeper that many blocks in front of the server player (along +x). */
    public static class_1548 creeper(Host host, double distance) {
        class_1548 creeper = new class_1548(class_1299.field_6046, host.world);
        // Only x is offset. A negative distance puts the creeper behind a player facing +x.
        creeper.method_5814(host.player.method_23317() + distance, host.player.method_23318(), host.player.method_23321());
        host.world.method_8649(creeper);
        return creeper;
    }

    /** What the client sends when an ability key is pressed. */
    public static void press(String ability) {
        Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of(ability)));
    }

    /** A host whose player wears the suit and looks along +x, where creeper() puts creepers. */
    public static Host facingX(String suit) {
        Host host = start();
        wear(host, suit);
        // Yaw -90 faces +x, the direction creeper() offsets along.
        host.player.method_36456(-90);
        return host;
    }

    public static <T extends class_1297> long count(Host host, Class<T> type) {
        // Counts instances of the type and its subclasses.
        return host.world.entities.stream().filter(type::isInstance).count();
    }

    /** Places a suit bench by the server player and uses it, as a player would. */
    public static void useBench(Host host) {
        class_2338 pos = new class_2338(1, 0, 0);
        // The bench is placed directly, without the block item being used.
        host.world.method_8652(pos, ThematicBlockItems.SUIT_BENCH.method_7711().method_9564(), 3);
        host.useOn(pos, class_2350.field_11036);
    }

    /** Holds the client's key with that translation key down, or lets it go, as the keyboard would. */
    public static void key(String translationKey, boolean down) {
        ThematicKeybinds.getKeybind(translationKey).getKeyBinding().method_23481(down);
    }
}
