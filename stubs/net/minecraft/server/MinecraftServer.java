package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.*;

/** Stand-in for Minecraft 1.20.1's MinecraftServer: only what this mod calls. */
// Plus what the host drives.
public class MinecraftServer {
    private final List<class_3218> worlds = new ArrayList<>();
    private final List<class_3222> players = new ArrayList<>();
    private final class_269 scoreboard = new class_269();
    private final class_1863 recipeManager = new class_1863();
    private final class_60 lootManager = new class_60();
    private int ticks;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Thread thread = Thread.currentThread();

    /** A server with one world, the overworld, and the recipes of the data on the class path (mods are initialised first). */
    public MinecraftServer() {
        // One world only; Minecraft also makes the Nether and the End.
        worlds.add(new class_3218(this));
        recipeManager.load();
    }

    /** tick (host hook): runs the tasks handed in from other threads, counts the tick and ticks every world. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ticks++;
        for (class_3218 world : worlds) world.method_18765(() -> true);
    }

    /** execute: on the server thread (the one that made it and ticks it) at once, from another thread at the next tick. */
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else tasks.add(task);
    }

    public int method_3780() { return ticks; }  // getTicks

    public class_3218 method_30002() { return worlds.get(0); }  // getOverworld

    /** The connected players; the host adds each player it connects (and spawns it in its world). */
    public List<class_3222> getPlayerList() { return players; }

    public class_269 method_3845() { return scoreboard; }  // getScoreboard

    public class_1863 method_3772() { return recipeManager; }  // getRecipeManager

    public class_60 method_3857() { return lootManager; }  // getLootManager
}
