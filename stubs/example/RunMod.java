package example;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The start: loads the mod into a stand-in server and client, runs some ticks and prints what the
 * mod registered.
 */
public class RunMod {
    public static void main(String[] args) {
        Host host = Host.start(true);
        host.tick(20);
        print("items", class_7923.field_41178);
        print("blocks", class_7923.field_41175);
        print("entity types", class_7923.field_41177);
        print("status effects", class_7923.field_41174);
        print("particle types", class_7923.field_41180);
        print("sounds", class_7923.field_41172);
        System.out.println("ticks run: " + host.server.method_3780());
    }

    private static <T> void print(String what, class_2378<T> registry) {
        StringBuilder line = new StringBuilder();
        int count = 0;
        for (T entry : registry) {
            class_2960 id = registry.method_10221(entry);
            if (!id.method_12836().equals("thematic")) continue;
            line.append(count++ == 0 ? "" : ", ").append(id.method_12832());
        }
        System.out.println(what + " (" + count + "): " + line);
    }
}
