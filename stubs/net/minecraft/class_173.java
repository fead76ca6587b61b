package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft 1.20.1's LootContextTypes: only what this mod calls. */
public class class_173 {
    public static final class_176 field_1179 = new class_176(Set.of(class_181.field_24424),
            Set.of(class_181.field_24424, class_181.field_1226));  // CHEST: origin, and maybe the looting entity
    /**
     * Unlike Minecraft, the tool is not required here.
     */
    public static final class_176 field_1172 = new class_176(Set.of(class_181.field_24424, class_181.field_1224),
            Set.of(class_181.field_24424, class_181.field_1224, class_181.field_1226));  // BLOCK: origin, state, and maybe the breaking entity
    public static final class_176 field_1173 = new class_176(Set.of(class_181.field_1226, class_181.field_24424),
            Set.of(class_181.field_1226, class_181.field_24424));  // ENTITY: the dead entity and where it died
}
