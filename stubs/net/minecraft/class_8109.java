package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft 1.20.1's DamageSources: only what this mod calls. */
// Makes damage sources of the vanilla damage types; each type exists once, so sources of one type share the same
// registry entry. Each world has one; its sources of fixed types (no entities) are made once and handed out again.
public class class_8109 {
    private static final Map<class_5321<class_8110>, class_6880<class_8110>> TYPES = new HashMap<>();
    // Of vanilla's damage type tags that LivingEntity reads, the types the stand-in deals.
    private static final Map<String, Set<String>> TAGS = Map.of("bypasses_armor", Set.of("on_fire", "generic", "fall", "fly_into_wall", "magic"),
            "is_explosion", Set.of("explosion", "player_explosion"));
    private final Map<String, class_1282> fixed = new HashMap<>();

    static {
        for (String fire : new String[] {"in_fire", "on_fire", "lava", "hot_floor", "fireball", "unattributed_fireball"}) {
            class_8103.field_42246.add(type(fire).comp_349());
        }
    }

    private static class_6880<class_8110> type(String id) {
        class_5321<class_8110> key = class_5321.method_29180(class_7924.field_42534, new class_2960(id));
        return TYPES.computeIfAbsent(key, k -> new class_6880.class_6883<>(k, new class_8110(id)));
    }

    /** The source of a type with no entities, the same object each call. */
    class_1282 fixed(String id) { return fixed.computeIfAbsent(id, k -> new class_1282(type(k))); }

    /** A source of the type with the entity that dealt it and the one responsible. */
    class_1282 create(String id, class_1297 source, class_1297 attacker) { return new class_1282(type(id), source, attacker); }

    /** Whether the source's type is in that one of TAGS. */
    static boolean isIn(class_1282 source, String tag) { return TAGS.get(tag).stream().anyMatch(id -> type(id) == source.method_48793()); }

    public class_1282 method_48799(class_1297 trident, class_1297 attacker) {  // trident
        return create("trident", trident, attacker);
    }

    public class_1282 method_48800(class_1297 projectile, class_1309 attacker) {  // mobProjectile
        return create("mob_projectile", projectile, attacker);
    }

    public class_1282 method_48802(class_1657 attacker) {  // playerAttack
        return create("player_attack", attacker, attacker);
    }

    /** explosion: by whoever caused it (player_explosion) or, with no cause, plain explosion. */
    public class_1282 method_48807(class_1927 explosion) {
        class_1297 source = explosion == null ? null : explosion.entity, attacker = explosion == null ? null : explosion.causingEntity();
        return create(source != null && attacker != null ? "player_explosion" : "explosion", source, attacker);
    }

    public class_1282 method_48811(class_1297 thrown, class_1297 attacker) {  // thrown
        return create("thrown", thrown, attacker);
    }

    public class_1282 method_48827() { return fixed("fall"); }  // fall

    public class_1282 method_48828() { return fixed("fly_into_wall"); }  // flyIntoWall

    public class_1282 method_48830() { return fixed("generic"); }  // generic

    public class_1282 method_48831() { return fixed("magic"); }  // magic
}
