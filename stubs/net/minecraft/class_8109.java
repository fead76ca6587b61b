package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1's DamageSources: only what this mod calls. */
// Makes damage sources of the vanilla damage types; each type exists once, so sources of one type share the same
// registry entry.
public class class_8109 {
    private static final Map<class_5321<class_8110>, class_6880<class_8110>> TYPES = new HashMap<>();

    private static class_6880<class_8110> type(String id) {
        class_5321<class_8110> key = class_5321.method_29180(class_7924.field_42534, new class_2960(id));
        return TYPES.computeIfAbsent(key, k -> new class_6880.class_6883<>(k, new class_8110(id)));
    }

    public class_1282 method_48799(class_1297 trident, class_1297 attacker) {  // trident
        return new class_1282(type("trident"), trident, attacker);
    }

    public class_1282 method_48800(class_1297 projectile, class_1309 attacker) {  // mobProjectile
        return new class_1282(type("mob_projectile"), projectile, attacker);
    }

    public class_1282 method_48802(class_1657 attacker) {  // playerAttack
        return new class_1282(type("player_attack"), attacker);
    }

    /** explosion: the stand-in explosion keeps no entities, so the source has none. */
    public class_1282 method_48807(class_1927 explosion) {
        return new class_1282(type("explosion"));
    }

    public class_1282 method_48811(class_1297 thrown, class_1297 attacker) {  // thrown
        return new class_1282(type("thrown"), thrown, attacker);
    }

    public class_1282 method_48827() { return new class_1282(type("fall")); }  // fall

    public class_1282 method_48828() { return new class_1282(type("fly_into_wall")); }  // flyIntoWall

    public class_1282 method_48830() { return new class_1282(type("generic")); }  // generic

    public class_1282 method_48831() { return new class_1282(type("magic")); }  // magic
}
