package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EquipmentSlot: only what this mod calls. */
public enum class_1304 {
    field_6173(class_1304.class_1305.field_6177, 0),  // MAINHAND
    field_6171(class_1304.class_1305.field_6177, 1),  // OFFHAND
    field_6166(class_1304.class_1305.field_6178, 0),  // FEET
    field_6172(class_1304.class_1305.field_6178, 1),  // LEGS
    field_6174(class_1304.class_1305.field_6178, 2),  // CHEST
    field_6169(class_1304.class_1305.field_6178, 3);  // HEAD

    private final class_1304.class_1305 type;
    private final int entitySlotId;

    class_1304(class_1304.class_1305 type, int entitySlotId) {
        this.type = type;
        this.entitySlotId = entitySlotId;
    }

    public class_1304.class_1305 method_5925() { return type; }  // getType

    /** getEntitySlotId: the index within the hands or within the armor (feet 0 to head 3). */
    public int method_5927() { return entitySlotId; }

    /** Hand or armor. */
    public enum class_1305 {
        field_6177,  // HAND
        field_6178;  // ARMOR
    }
}
