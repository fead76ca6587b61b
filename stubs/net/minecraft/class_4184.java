package net.minecraft;

import bond.thematic.api.registries.entity.vehicle.ThematicVehicleEntity;
import bond.thematic.api.registries.keybind.ThematicKeybinds;

import org.joml.Quaternionf;

/** Stand-in for Minecraft 1.20.1's Camera: only what this mod calls. */
// At the origin, unturned, until update places it at an entity.
public class class_4184 {
    private class_243 pos = class_243.field_1353;
    private final Quaternionf rotation = new Quaternionf();

    public class_243 method_19326() { return pos; }  // getPos

    public Quaternionf method_23767() { return rotation; }  // getRotation

    /**
     * update: at the entity's eyes, turned as it looks (backwards for the front view); in third person
     * moved 4 blocks back along the look, or less where a block is in the way.
     */
    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        float yaw = focusedEntity.method_36454() + (inverseView ? 180 : 0), pitch = inverseView ? -focusedEntity.method_36455() : focusedEntity.method_36455();
        rotation.rotationYXZ(-yaw * 0.017453292F, pitch * 0.017453292F, 0);
        pos = focusedEntity.method_33571();
        if (!thirdPerson) return;
        double distance = 4.0;
        if (focusedEntity.method_5854() instanceof ThematicVehicleEntity vehicle) distance = distance * ThematicKeybinds.zoomMultiplier + vehicle.cameraOffset();  // mod mixin hook
        class_243 back = pos.method_1019(focusedEntity.method_5828(tickDelta).method_1021(inverseView ? distance : -distance));
        // One ray from the eye here, where Minecraft casts eight from points 0.1 around it and
        // keeps the shortest.
        class_3965 hit = area.method_17742(new class_3959(pos, back, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, focusedEntity));
        pos = hit.method_17783() == class_239.class_240.field_1333 ? back : hit.method_17784();
    }
}
