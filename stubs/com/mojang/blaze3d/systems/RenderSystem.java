/** Stand-in for Minecraft 1.20.1's RenderSystem: only what this mod calls; keeps the GL state flags and draws nothing. */
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static boolean blend;
    public static boolean depthTest;
    public static boolean depthMask = true;
    public static boolean cull;
    /** GL blend factors, GL's default ONE, ZERO until set. */
    public static int blendSrc = 1;
    public static int blendDst = 0;

    private RenderSystem() {
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void depthMask(boolean mask) {
        depthMask = mask;
    }

    public static void enableCull() {
        cull = true;
    }

    /** SRC_ALPHA, ONE_MINUS_SRC_ALPHA. */
    public static void defaultBlendFunc() {
        // Minecraft also sets alpha factors ONE, ZERO; this stub doesn't.
        blendSrc = 770;
        blendDst = 771;
    }
}
