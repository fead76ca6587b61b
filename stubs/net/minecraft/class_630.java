package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ModelPart: only what this mod calls. */
// Its rotation and whether it shows.
public class class_630 {
    public float field_3654;  // pitch
    public float field_3674;  // roll
    public float field_3675;  // yaw
    public boolean field_3665 = true;  // visible
}
