package net.minecraft;

/** Stand-in for Minecraft 1.20.1's VillagerEntity: only what this mod calls. */
public class class_1646 extends class_1296 implements class_3851 {
    private class_3850 villagerData;

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        this(type, world, class_3854.field_17073);
    }

    public class_1646(class_1299<? extends class_1646> type, class_1937 world, class_3854 villagerType) {
        super(type, world);
        this.villagerData = new class_3850(villagerType);
    }

    @Override
    public class_3850 method_7231() { return villagerData; }  // getVillagerData

    /**
     * Only stores the data, whereas Minecraft's setter also drops trade offers when the profession
     * changes.
     */
    @Override
    public void method_7195(class_3850 data) { this.villagerData = data; }  // setVillagerData
}
