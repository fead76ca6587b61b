/*
 * Defines a homing projectile that steers toward a tracked target entity on the server, runs its
 * own hit test and discards itself on impact or after 200 ticks. On an entity hit it applies each
 * AbilityEffect and then deals damageModifier damage once; on a block hit it applies the effects
 * only. Its trail appearance lives in tracked entries: a particle id string plus red, green, blue
 * and size. The client turns these back into a particle effect through getParticleEffect when it
 * spawns trail particles. For the first 5 ticks the owner is ignored as a hit target, so a freshly
 * fired missile does not strike its shooter.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.abilities.corp.CorpsType;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EntityMissile extends class_1665 implements GeoEntity {
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Passed unchanged as the damage amount on an entity hit; the world-only constructor uses
     * 0.125.
     */
    private final float damageModifier;
    private final List<AbilityEffect> effects = new ArrayList<>();
    private final boolean ignoreDamagePunishment = false;
    
    /**
     * Used twice per tick: as the length of the desired vector and as the final speed after
     * blending.
     */
    private float homingSpeed = 0.35f;
    
    /**
     * Holds the target's network id rather than the entity, so both sides share it; empty means no
     * homing.
     */
    private static final class_2940<OptionalInt> TARGET_ENTITY = class_2945.method_12791(EntityMissile.class,
            class_2943.field_17910);
    
    /**
     * Holds either a registry id or a "thematic:corps_" pseudo id that getParticleEffect resolves
     * back into an effect.
     */
    private static final class_2940<String> PARTICLE_ID = class_2945.method_12791(EntityMissile.class, 
            class_2943.field_13326);
    /**
     * Color components used for rebuilt dust effects and packed by getColor.
     */
    private static final class_2940<Float> PARTICLE_RED = class_2945.method_12791(EntityMissile.class, 
            class_2943.field_13320);
    private static final class_2940<Float> PARTICLE_GREEN = class_2945.method_12791(EntityMissile.class, 
            class_2943.field_13320);
    private static final class_2940<Float> PARTICLE_BLUE = class_2945.method_12791(EntityMissile.class, 
            class_2943.field_13320);
    private static final class_2940<Float> PARTICLE_SIZE = class_2945.method_12791(EntityMissile.class, 
            class_2943.field_13320);
    
    /**
     * With a frequency of 1, particleTicker % 1 is always 0, so particles spawn on every client
     * tick.
     */
    private static final int PARTICLE_FREQUENCY = 1;
    private int particleTicker = 0;
    
    public EntityMissile(class_1937 world) {
        super(ThematicEntities.MISSILE, world);
        this.damageModifier = 0.125f;
        
        this.field_7572 = class_1665.class_1666.field_7592;
        this.method_5875(true);
    }
    
    public EntityMissile(class_1937 world, class_1309 shooter, float damageModifier) {
        super(ThematicEntities.MISSILE, shooter, world);
        this.damageModifier = damageModifier;
        
        this.field_7572 = class_1665.class_1666.field_7592;
        this.method_5875(true);
    }
    
    /**
     * Effects are copied into the missile's own list, so later changes to the caller's list do not
     * reach it.
     */
    public EntityMissile(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects) {
        super(ThematicEntities.MISSILE, shooter, world);
        this.damageModifier = damageModifier;
        if (effects != null) {
            this.effects.addAll(effects);
        }
        
        this.field_7572 = class_1665.class_1666.field_7592;
        this.method_5875(true);
    }
    
    public EntityMissile(class_1937 world, class_1309 shooter, float damageModifier, @Nullable List<AbilityEffect> effects, @Nullable class_2394 particleType) {
        super(ThematicEntities.MISSILE, shooter, world);
        this.damageModifier = damageModifier;
        if (effects != null) {
            this.effects.addAll(effects);
        }
        
        this.field_7572 = class_1665.class_1666.field_7592;
        this.method_5875(true);
        
        // A null particle type falls back to field_11240 through setParticleType, not to the null
        // branch there.
        if (particleType != null) {
            this.setParticleType(particleType);
        } else {
            this.setParticleType(ThematicParticleTypes.field_11240);
        }
    }
    
    @Override
    protected void method_5693() {
        super.method_5693();
        // The defaults are field_11240's id, color (1, 0.5, 0) and size 1; constructors without a
        // particle argument keep them.
        this.field_6011.method_12784(TARGET_ENTITY, OptionalInt.empty());
        
        this.field_6011.method_12784(PARTICLE_ID, class_7923.field_41180.method_10221(ThematicParticleTypes.field_11240).toString());
        this.field_6011.method_12784(PARTICLE_RED, 1.0f);
        this.field_6011.method_12784(PARTICLE_GREEN, 0.5f);
        this.field_6011.method_12784(PARTICLE_BLUE, 0.0f);
        this.field_6011.method_12784(PARTICLE_SIZE, 1.0f);
    }
    
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Only the particle entries are added to the superclass data; the target id is not saved.
        nbt.method_10582("ParticleType", this.field_6011.method_12789(PARTICLE_ID));
        nbt.method_10548("ParticleRed", this.field_6011.method_12789(PARTICLE_RED));
        nbt.method_10548("ParticleGreen", this.field_6011.method_12789(PARTICLE_GREEN));
        nbt.method_10548("ParticleBlue", this.field_6011.method_12789(PARTICLE_BLUE));
        nbt.method_10548("ParticleSize", this.field_6011.method_12789(PARTICLE_SIZE));
    }
    
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Each key is applied only if present, so older or partial data keeps the tracker defaults
        // for the rest.
        if (nbt.method_10545("ParticleType")) {
            this.field_6011.method_12778(PARTICLE_ID, nbt.method_10558("ParticleType"));
        }
        if (nbt.method_10545("ParticleRed")) {
            this.field_6011.method_12778(PARTICLE_RED, nbt.method_10583("ParticleRed"));
        }
        if (nbt.method_10545("ParticleGreen")) {
            this.field_6011.method_12778(PARTICLE_GREEN, nbt.method_10583("ParticleGreen"));
        }
        if (nbt.method_10545("ParticleBlue")) {
            this.field_6011.method_12778(PARTICLE_BLUE, nbt.method_10583("ParticleBlue"));
        }
        if (nbt.method_10545("ParticleSize")) {
            this.field_6011.method_12778(PARTICLE_SIZE, nbt.method_10583("ParticleSize"));
        }
    }
    
    public void setTarget(@Nullable class_1309 targetEntity) {
        if (targetEntity == null) {
            this.field_6011.method_12778(TARGET_ENTITY, OptionalInt.empty());
        } else {
            class_1297 owner = this.method_24921();
            boolean canTarget = true;
            // A living owner can veto the target through method_18395. A missing or non-living
            // owner allows any target.
            if (owner instanceof class_1309) {
                canTarget = ((class_1309)owner).method_18395(targetEntity);
            }
            
            if (canTarget) {
                this.field_6011.method_12778(TARGET_ENTITY, OptionalInt.of(targetEntity.method_5628()));
            } else {
                this.field_6011.method_12778(TARGET_ENTITY, OptionalInt.empty());
            }
        }
    }
    
    @Nullable
    public class_1297 getTargetEntity() {
        OptionalInt entityID = this.field_6011.method_12789(TARGET_ENTITY);
        if (entityID.isPresent()) {
            // The id is looked up in the missile's current world, so the result is null when that
            // entity is not loaded there.
            return this.method_37908().method_8469(entityID.getAsInt());
        }
        return null;
    }
    
    public void setParticleType(@Nullable class_2394 particleType) {
        // Null resets the id, the color and the size to the same defaults set in method_5693.
        if (particleType == null) {
            class_2960 flameId = class_7923.field_41180.method_10221(ThematicParticleTypes.field_11240);
            if (flameId != null) {
                this.field_6011.method_12778(PARTICLE_ID, flameId.toString());
            }
            this.field_6011.method_12778(PARTICLE_RED, 1.0f);
            this.field_6011.method_12778(PARTICLE_GREEN, 0.5f);
            this.field_6011.method_12778(PARTICLE_BLUE, 0.0f);
            this.field_6011.method_12778(PARTICLE_SIZE, 1.0f);
            return;
        }
        
        class_2396<?> type = particleType.method_10295();
        class_2960 particleId = class_7923.field_41180.method_10221(type);
        
        if (particleId != null) {
            this.field_6011.method_12778(PARTICLE_ID, particleId.toString());
        }
        
        // Color and size are overwritten only for class_2390 effects; other types keep whatever
        // color was tracked before.
        if (particleType instanceof class_2390) {
            class_2390 dustEffect = (class_2390)particleType;
            Vector3f color = dustEffect.method_33119();
            this.field_6011.method_12778(PARTICLE_RED, color.x());
            this.field_6011.method_12778(PARTICLE_GREEN, color.y());
            this.field_6011.method_12778(PARTICLE_BLUE, color.z());
            this.field_6011.method_12778(PARTICLE_SIZE, dustEffect.method_33120());
        }
    }
    
    public void setCorpsParticleType(@Nullable CorpsType corpsType) {
        // A null corps changes nothing, while a corps with no particle type falls back to
        // field_11240.
        if (corpsType == null) {
            return;
        }
        
        class_2394 particleEffect = corpsType.getParticleType();
        if (particleEffect == null) {
            this.setParticleType(ThematicParticleTypes.field_11240);
            return;
        }
        
        // Corps particles are stored under a pseudo id and resolved again in getParticleEffect
        this.field_6011.method_12778(PARTICLE_ID, "thematic:corps_" + corpsType.name().toLowerCase());
        
        if (particleEffect instanceof class_2390) {
            class_2390 dustEffect = (class_2390)particleEffect;
            Vector3f color = dustEffect.method_33119();
            this.field_6011.method_12778(PARTICLE_RED, color.x());
            this.field_6011.method_12778(PARTICLE_GREEN, color.y());
            this.field_6011.method_12778(PARTICLE_BLUE, color.z());
            this.field_6011.method_12778(PARTICLE_SIZE, dustEffect.method_33120());
        }
    }
    
    @NotNull
    public class_2394 getParticleEffect() {
        // Resolution order is as follows. A corps pseudo id yields that corps' particle, or a dust
        // built from the tracked color when that is null or the name is not a constant. An id
        // whose type is field_11212 yields such a dust. A type that is itself a class_2394 is
        // returned as is. Everything else, including an id that fails to parse, falls back to
        // field_11240.
        String particleIdStr = this.field_6011.method_12789(PARTICLE_ID);
        if (particleIdStr != null && !particleIdStr.isEmpty()) {
            try {
                if (particleIdStr.startsWith("thematic:corps_")) {
                    String corpsName = particleIdStr.substring("thematic:corps_".length()).toUpperCase();
                    try {
                        CorpsType corpsType = CorpsType.valueOf(corpsName);
                        class_2394 effect = corpsType.getParticleType();
                        return effect != null ? effect : 
                            new class_2390(
                                new Vector3f(this.field_6011.method_12789(PARTICLE_RED),
                                            this.field_6011.method_12789(PARTICLE_GREEN),
                                            this.field_6011.method_12789(PARTICLE_BLUE)),
                                this.field_6011.method_12789(PARTICLE_SIZE));
                    } catch (IllegalArgumentException e) {
                        return new class_2390(
                            new Vector3f(this.field_6011.method_12789(PARTICLE_RED),
                                        this.field_6011.method_12789(PARTICLE_GREEN),
                                        this.field_6011.method_12789(PARTICLE_BLUE)),
                            this.field_6011.method_12789(PARTICLE_SIZE));
                    }
                }
                
                // Building the id can throw for a malformed string; the catch below turns that
                // into the fallback.
                class_2960 particleId = new class_2960(particleIdStr);
                
                class_2396<?> type = class_7923.field_41180.method_10223(particleId);
                
                // Dust needs its color and size, which the tracker keeps separately, so it is
                // rebuilt here rather than taken from the registry.
                if (type == class_2398.field_11212 || 
                    particleId.equals(class_7923.field_41180.method_10221(class_2398.field_11212))) {
                    return new class_2390(
                        new Vector3f(this.field_6011.method_12789(PARTICLE_RED),
                                     this.field_6011.method_12789(PARTICLE_GREEN),
                                     this.field_6011.method_12789(PARTICLE_BLUE)),
                        this.field_6011.method_12789(PARTICLE_SIZE));
                }
                
                if (type instanceof class_2394) {
                    return (class_2394)type;
                }
            } catch (Exception e) {
            }
        }
        
        return ThematicParticleTypes.field_11240;
    }
    
    private void spawnParticles() {
        // Checking field_9236 first keeps particleTicker from advancing on the server, where
        // nothing is spawned.
        if (!this.method_37908().field_9236 || particleTicker++ % PARTICLE_FREQUENCY != 0) {
            return;
        }
        
        class_2394 effect = this.getParticleEffect();
        
        this.method_37908().method_8406(effect, 
                this.method_23317(), this.method_23318(), this.method_23321(),
                0.0, 0.0, 0.0);
        
        class_243 velocity = this.method_18798();
        // method_1027 is the squared length, so the trailing particle appears only above a speed
        // of 0.1. For example, a velocity of (0.35, 0, 0) gives 0.1225, and the second particle
        // sits at x − 0.0875.
        if (velocity.method_1027() > 0.01) {
            this.method_37908().method_8406(effect,
                this.method_23317() - velocity.method_10216() * 0.25,
                this.method_23318() - velocity.method_10214() * 0.25,
                this.method_23321() - velocity.method_10215() * 0.25,
                0.0, 0.0, 0.0);
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 hitEntity = entityHitResult.method_17782();
        
        if (hitEntity == null) {
            method_31472();
            return;
        }
        
        // An owner hit in the first 5 ticks returns without discarding, so the missile keeps
        // flying.
        if (hitEntity.equals(this.method_24921()) && this.field_6012 < 5) return;

        // Each effect runs first with the world and the hit block position. It runs again with
        // target and owner only when both are living.
        for (AbilityEffect abilityEffect : effects) {
            abilityEffect.effect(this.method_5770(), hitEntity.method_24515());
            if (hitEntity instanceof class_1309 livingTarget && this.method_24921() instanceof class_1309 livingOwner) {
                abilityEffect.effect(livingTarget, livingOwner);
            }
        }
        // Damage is dealt once, whatever the effects.
        // Owner-attributed damage needs a living owner; without one generic damage is used.
        if (this.method_24921() instanceof class_1309 livingOwner) {
            hitEntity.method_5643(this.method_48923().method_48800(this, livingOwner), damageModifier);
        } else hitEntity.method_5643(this.method_48923().method_48830(), damageModifier);
        method_31472();
    }

    @Override
    public boolean method_5753() {
        return true;
    }

    /**
     * The superclass handling runs before the effects, and the missile is discarded after all
     * effects have run.
     */
    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);

        for (AbilityEffect abilityEffect : effects) {
            abilityEffect.effect(blockHitResult, this);
        }
        method_31472();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        
        this.method_5875(true);
        
        spawnParticles();
        
        class_1297 target = this.getTargetEntity();
        if (!this.method_37908().field_9236) {
            // Homing needs a live target in the same world; otherwise the target is cleared, so
            // homing does not resume on its own.
            if (target != null && target.method_5805() && target.method_37908() == this.method_37908()) {
                class_243 toTarget = new class_243(
                    target.method_23317() - this.method_23317(),
                    target.method_23320() - this.method_23320(),
                    target.method_23321() - this.method_23321()
                );
                
                // For example, take a velocity of (0.35, 0, 0) and a target straight up, so
                // desired is (0, 0.35, 0). Blending by 0.35 gives (0.2275, 0.1225, 0). Rescaling
                // to 0.35 gives about (0.308, 0.166, 0), so the turn is gradual.
                class_243 desiredVelocity = toTarget.method_1029().method_1021(homingSpeed);
                
                float homingFactor = 0.35f;
                class_243 newVelocity = this.method_18798().method_35590(desiredVelocity, homingFactor);
                
                // Renormalizing keeps the speed at exactly homingSpeed, whatever length the blend
                // produced.
                this.method_18799(newVelocity.method_1029().method_1021(homingSpeed));
                
            } else {
                this.setTarget(null);
            }
            
            // The hit test uses the same owner filter as method_26958, and an owner hit in the
            // first 5 ticks is skipped again before the result is passed on through method_7488.
            class_239 hitResult = class_1675.method_49997(this, this::method_26958);
            if (hitResult.method_17783() != class_239.class_240.field_1333) {
                if (!(hitResult instanceof class_3966 entityHit) || 
                    !(entityHit.method_17782().equals(this.method_24921()) && this.field_6012 < 5)) {
                    this.method_7488(hitResult);
                }
            }
        }
        
        this.method_5852();
        class_1675.method_7484(this, 0.5f);
        
        // Lifetime is capped at 200 ticks, whether or not anything was hit.
        if (this.field_6012 > 200) {
            method_31472();
        }
    }
    
    @Override
    protected boolean method_26958(class_1297 entity) {
        // Excluding the owner only while field_6012 is under 5 lets a missile that has turned back
        // still hit its shooter later.
        if (entity.equals(this.method_24921()) && this.field_6012 < 5) {
            return false;
        }
        return super.method_26958(entity);
    }

    public void setHomingSpeed(float homingSpeed) {
        // Takes effect from the next tick and is not saved.
        this.homingSpeed = homingSpeed;
    }

    @Override
    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    @Override
    protected class_3414 method_7440() {
        return class_3417.field_15152;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
    
    public int getColor() {
        // For components in 0..1, each channel truncates into 0..255 and is packed as 0xRRGGBB.
        // For example, (1, 0.5, 0) gives 255, 127 and 0, which is 0xFF7F00.
        float red = this.field_6011.method_12789(PARTICLE_RED);
        float green = this.field_6011.method_12789(PARTICLE_GREEN);
        float blue = this.field_6011.method_12789(PARTICLE_BLUE);
        
        int r = (int)(red * 255);
        int g = (int)(green * 255);
        int b = (int)(blue * 255);
        
        return (r << 16) | (g << 8) | b;
    }
}
