package bond.thematic.api.registries.entity;

import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.thrown.ProjectileParticleEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's entity types, registered when this class loads.
 */
public class EntityRegistry {
    public static final class_1299<ProjectileParticleEntity> PROJECTILE_PARTICLE =
            register("projectile_particle", new class_1299<>(ProjectileParticleEntity::new, 0.25F, 0.25F));
    // Beams, breaths and particles
    // Thrown projectiles and gadgets
    // Items, equipment and weapons
    // Passive abilities

    private static <T extends class_1297> class_1299<T> register(String id, class_1299<T> type) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960("thematic", id), type);
    }

    public static void init() {
        ThematicEntities.init();
    }
}
