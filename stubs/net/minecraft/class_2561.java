package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Text: only what this mod calls. */
public interface class_2561 {
    /** The plain text of this and its siblings (a translatable shows its key, having no language); Brigadier's Message method. */
    String getString();

    class_5250 method_27661();  // copy

    static class_2561 method_30163(String string) { return method_43470(string == null ? "" : string); }  // of

    static class_5250 method_43470(String string) { return new class_5250(string, false); }  // literal

    static class_5250 method_43471(String key) { return new class_5250(key, true); }  // translatable

    static class_5250 method_43473() { return new class_5250("", false); }  // empty
}
