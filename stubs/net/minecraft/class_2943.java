package net.minecraft;

import java.util.Optional;
import java.util.OptionalInt;
import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's TrackedDataHandlerRegistry: only what this mod calls. */
public class class_2943 {
    public static final class_2941<Optional<UUID>> field_13313 = class_2941.of();  // OPTIONAL_UUID
    public static final class_2941<Byte> field_13319 = class_2941.of();  // BYTE
    public static final class_2941<Float> field_13320 = class_2941.of();  // FLOAT
    public static final class_2941<Boolean> field_13323 = class_2941.of();  // BOOLEAN
    public static final class_2941<String> field_13326 = class_2941.of();  // STRING
    public static final class_2941<OptionalInt> field_17910 = class_2941.of();  // OPTIONAL_INT
}
