package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's EntityAttributeModifier: only what this mod calls. */
// Its name is for display only and is not kept.
public class class_1322 {
    private final UUID id;
    private final double value;
    private final class_1323 operation;

    public class_1322(UUID id, String name, double value, class_1323 operation) {
        this.id = id;
        this.value = value;
        this.operation = operation;
    }

    public UUID method_6189() { return id; }  // getId

    public double method_6186() { return value; }  // getValue

    public class_1323 method_6182() { return operation; }  // getOperation

    /** Stand-in for EntityAttributeModifier.Operation. */
    public enum class_1323 { field_6328, field_6330, field_6331 }  // ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL
}
