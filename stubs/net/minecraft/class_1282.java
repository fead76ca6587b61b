package net.minecraft;

/** Stand-in for Minecraft 1.20.1's DamageSource: only what this mod calls. */
// A damage type with the entity that dealt the damage directly (source) and the one responsible for it (attacker); both
// may be null.
public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this(type, attacker, attacker);
    }

    public class_1282(class_6880<class_8110> type) {
        this(type, null, null);
    }

    public class_1297 method_5529() { return attacker; }  // getAttacker

    /** isIndirect: dealt through something else, such as a projectile. */
    public boolean method_48790() { return attacker != source; }

    public class_6880<class_8110> method_48793() { return type; }  // getTypeRegistryEntry

    public boolean method_49708(class_5321<class_8110> key) {  // isOf
        return type.method_40230().map(key::equals).orElse(false);
    }

    public boolean method_48789(class_6862<class_8110> tag) {  // isIn
        return tag.contains(type.comp_349());
    }
}
