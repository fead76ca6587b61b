package net.minecraft;

/** Stand-in for Minecraft 1.20.1's NbtHelper: only what this mod calls. */
public class class_2512 {
    /** putDataVersion: stamps the 1.20.1 save version (3465). */
    public static class_2487 method_48310(class_2487 nbt) {
        nbt.method_10569("DataVersion", 3465);
        return nbt;
    }
}
