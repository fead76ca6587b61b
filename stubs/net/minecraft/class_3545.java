package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Pair: only what this mod calls. */
public class class_3545<A, B> {
    private final A left;
    private final B right;

    public class_3545(A left, B right) {
        this.left = left;
        this.right = right;
    }
}
