package net.minecraft;

/** Stand-in for Minecraft 1.20.1's LightningEntity: only what this mod calls. */
// On its first server tick it sets the entities around it on fire and hurts them for 5, then it is gone after 3 ticks.
public class class_1538 extends class_1297 {
    private class_3222 channeler;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    public void method_6961(class_3222 channeler) { this.channeler = channeler; }  // setChanneler

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) return;
        if (field_6012 == 1) {
            class_238 area = new class_238(method_23317() - 3, method_23318() - 3, method_23321() - 3, method_23317() + 3, method_23318() + 9, method_23321() + 3);
            for (class_1297 entity : method_37908().method_8333(this, area, class_1297::method_5805)) {
                // Vanilla calls each entity's onStruckByLightning, which mobs may override, and
                // also lights fire blocks.
                entity.method_5639(8);
                // DamageSources has no lightning source in this stand-in; generic damage takes its place.
                entity.method_5643(method_48923().method_48830(), 5.0F);
            }
        }
        if (field_6012 >= 3) method_31472();
    }
}
