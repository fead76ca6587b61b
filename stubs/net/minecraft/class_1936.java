package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft 1.20.1's WorldAccess: only what this mod calls. */
// Sounds and particles are not kept.
public interface class_1936 extends class_4538, class_1924, class_1945 {
    default void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { }  // playSound

    class_1266 method_8404(class_2338 pos);  // getLocalDifficulty

    default void method_8406(class_2394 parameters, double x, double y, double z, double vx, double vy, double vz) { }  // addParticle

    class_5819 method_8409();  // getRandom

    /** syncWorldEvent: a sound/particle event for nearby players; nothing to keep here. */
    default void method_8444(class_1657 except, int eventId, class_2338 pos, int data) { }

    MinecraftServer method_8503();  // getServer

    default void method_20290(int eventId, class_2338 pos, int data) { method_8444(null, eventId, pos, data); }  // syncWorldEvent

    long method_39224();  // getTickOrder

    /** scheduleFluidTick: fluids do not flow in the stand-in, so nothing is scheduled. */
    default void method_39281(class_2338 pos, class_3611 fluid, int delay) { }
}
