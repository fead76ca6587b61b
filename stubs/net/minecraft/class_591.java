package net.minecraft;

/** Stand-in for Minecraft 1.20.1's PlayerEntityModel: only what this mod calls. */
public class class_591<T extends class_1309> extends class_572<T> {
    public class_591(class_630 root, boolean thinArms) {
        // thinArms is ignored here, unlike Minecraft, which keeps it.
        super(root);
    }
}
