package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Team: only what this mod calls. */
// A named team on a scoreboard.
public class class_270 {
    private final String name;

    public class_270(String name) {
        this.name = name;
    }
}
