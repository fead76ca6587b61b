package net.minecraft;

/** Stand-in for Minecraft 1.20.1's GameMode: only what this mod calls. */
public enum class_1934 implements class_3542 {
    field_9215("survival"), field_9220("creative"), field_9216("adventure"), field_9219("spectator");

    private final String name;

    class_1934(String name) {
        this.name = name;
    }

    public String method_8381() { return name; }  // getName

    @Override
    public String method_15434() { return name; }  // asString
}
