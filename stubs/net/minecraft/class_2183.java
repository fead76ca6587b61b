package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EntityAnchorArgumentType: only what this mod calls. */
public class class_2183 {

    /** The point of an entity to look from: feet or eyes. */
    public enum class_2184 {
        field_9853,  // FEET
        field_9851;  // EYES
    }
}
