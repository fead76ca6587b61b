package net.minecraft;

/** Stand-in for Minecraft 1.20.1's RenderLayer: only what this mod calls. */
// A named layer and its texture, if any.
public class class_1921 {
    private static final class_1921 CUTOUT = new class_1921("cutout", null);
    private static final class_1921 TRANSLUCENT = new class_1921("translucent", null);
    private static final class_1921 LIGHTNING = new class_1921("lightning", null);
    private static final class_1921 END_GATEWAY = new class_1921("end_gateway", null);

    public final String name;
    public final class_2960 texture;

    protected class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    /**
     * The x and y offsets are ignored here, while Minecraft uses them to scroll the texture.
     */
    public static class_1921 method_23018(class_2960 texture, float x, float y) { return new class_1921("energy_swirl", texture); }  // getEnergySwirl

    public static class_1921 method_23581() { return CUTOUT; }  // getCutout

    public static class_1921 method_23583() { return TRANSLUCENT; }  // getTranslucent

    /**
     * The translucent flag is ignored, unlike in Minecraft, where it picks the transparency.
     */
    public static class_1921 method_23592(class_2960 texture, boolean translucent) { return new class_1921("beacon_beam", texture); }  // getBeaconBeam

    public static class_1921 method_23593() { return LIGHTNING; }  // getLightning

    /**
     * affectsOutline is ignored, unlike in Minecraft.
     */
    public static class_1921 method_24294(class_2960 texture, boolean affectsOutline) { return new class_1921("entity_translucent", texture); }  // getEntityTranslucent

    public static class_1921 method_34571() { return END_GATEWAY; }  // getEndGateway

    @Override
    public String toString() { return texture == null ? name : name + "[" + texture + "]"; }
}
