/*
 * Drivable, animated vehicle entity that runs each tick through a speed model driven by synced
 * flags, speed-scaled collision damage, and then either the riding player's input and abilities or
 * self-steering toward a stored potential owner. The synced tracker entries hold the shared state:
 * owner UUID, speed, fuel, and the accelerate, brake and autonomous flags. The input and
 * navigation steps write them, and updateVehiclePhysics reads them. callVehicleToPlayer places the
 * vehicle ahead of a player using a ground or flying position search plus a line-of-sight test,
 * then adds it to the world with that player as potential owner. eject and running out of fuel
 * start a countdown that removes the vehicle and puts the player's equip ability on cooldown. Two
 * GeckoLib controllers pick the movement and door animations.
 */
package bond.thematic.api.registries.entity.vehicle;

import bond.thematic.api.abilities.press.utility.vehicle.AbilityGenericVehicle;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.entity.vehicle.ability.VehicleAbility;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5575;
import net.minecraft.class_8111;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ThematicVehicleEntity extends class_1429 implements GeoEntity {
    protected static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * The movement clips loop for as long as the controller keeps selecting them. The door clips
     * play once and hold their last pose, so an open door stays open until CLOSE_DOOR is chosen.
     */
    public static final RawAnimation FORWARD = RawAnimation.begin().thenLoop("forward");
    public static final RawAnimation OPEN_DOOR = RawAnimation.begin().thenPlayAndHold("door_open");
    public static final RawAnimation CLOSE_DOOR = RawAnimation.begin().thenPlayAndHold("door_close");
    public static final RawAnimation BACKWARD = RawAnimation.begin().thenLoop("backward");


    /**
     * These are the synced keys. Each gets a default in method_5693 and is read and written only
     * through field_6011. CURRENT_SPEED is the model speed in blocks per tick that
     * updateVehiclePhysics turns into velocity, not the measured velocity.
     */
    public static final class_2940<Optional<UUID>> POTENTIAL_OWNER = class_2945.method_12791(ThematicVehicleEntity.class, class_2943.field_13313);
    public static final class_2940<Float> CURRENT_SPEED = class_2945.method_12791(ThematicVehicleEntity.class, class_2943.field_13320);
    public static final class_2940<Float> FUEL = class_2945.method_12791(ThematicVehicleEntity.class, class_2943.field_13320);
    public static final class_2940<Boolean> IS_ACCELERATING = class_2945.method_12791(ThematicVehicleEntity.class, class_2943.field_13323);
    public static final class_2940<Boolean> IS_BRAKING = class_2945.method_12791(ThematicVehicleEntity.class, class_2943.field_13323);

    /**
     * setAutonomous is the only writer of true here, and method_5693 writes the false default.
     * While it is true, updateVehiclePhysics adds accelerationRate every tick, whatever the input
     * flags say.
     */
    public static final class_2940<Boolean> AUTONOMOUS = class_2945.method_12791(ThematicVehicleEntity.class, class_2943.field_13323);

    // Vehicle configuration - override these for different vehicle types
    protected VehicleConfig config;

    //Geckolib
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    //Abilities
    private final List<VehicleAbility> abilities = new ArrayList<>();

    // Type and config info
    private final class_1299<? extends ThematicVehicleEntity> type;

    // Navigation
    private int navigationUpdateTimer = 0;
    /**
     * This is the heading the physics step turns toward, by at most turningSensitivity per tick
     * with a rider or autoDriveTurnRate without one. Player input, owner navigation and
     * callVehicleToPlayer write it.
     */
    private float targetYaw = 0.0f;
    private class_243 moveDirection = class_243.field_1353;

    //Ejection ability
    private int ejectTimer;
    /**
     * eject sets this and it is kept until ejectTimer reaches zero, so the tick can still look up
     * that player's equip ability for the cooldown. Null means no ejection is pending.
     */
    private class_1657 ejectingPlayer = null;
    /**
     * Counts ticks until pendingThrow runs, and the damage override sets both together. Zero means
     * nothing is pending, so pendingThrow is only run after it has been assigned.
     */
    private int throwTimer;
    private Runnable pendingThrow;


    /**
     * Uses VehicleConfig.defaults(), so max fuel and every tuning value come from the default
     * config.
     */
    public ThematicVehicleEntity(class_1299<? extends ThematicVehicleEntity> type, class_1937 level) {
        this(type, level, VehicleConfig.defaults());
    }
    /**
     * The FUEL write replaces the 100 default from method_5693 with config.maxFuel. The
     * synced-animatable registration is what lets triggerAnim("Door", "open") in the damage
     * override reach the door controller's triggerable clips.
     */
    public ThematicVehicleEntity(class_1299<? extends ThematicVehicleEntity> type, class_1937 level, VehicleConfig config) {
        super(type, level);
        this.type = type;
        this.config = config;
        this.field_5985 = true;
        this.field_6011.method_12778(FUEL, this.config.maxFuel);
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
        this.method_5875(false);
    }

    /**
     * Horizontal velocity length in blocks per tick, scaled as in trueSpeed. For example, 0.05
     * gives about 1.83 and counts as moving, while 0.03 gives about 1.099 and falls just under the
     * 1.1 threshold.
     */
    public boolean isMoving() {
        // Check if the vehicle is moving by comparing the current movement to a threshold
        double horizontalSpeed = this.method_18798().method_37267() * 36.6285; // Horizontal speed in km/h
        return horizontalSpeed > 1.1F; // Threshold to consider the vehicle as "moving"
    }
    /**
     * Builds a fresh instance from the type stored at construction and always resets it to the
     * default config, even when this instance was built with a custom one. Returns null when
     * method_5883 does.
     */
    @Nullable
    public ThematicVehicleEntity create(class_1937 world) {
        ThematicVehicleEntity vehicle = this.getEntityType().method_5883(world);
        if (vehicle != null) {
            vehicle.setConfig(VehicleConfig.defaults());
        }
        return vehicle;
    }

    private void setConfig(VehicleConfig defaults) {
        this.config = defaults;
    }

    // Override these methods to customize the vehicle type
    @Override
    protected void method_6050() {
        // After the base step, each effect instance from method_6026 is also applied to the rider
        // through method_26082, with this vehicle passed as the source. Without a rider, only the
        // base step runs.
        super.method_6050();
        class_1309 targetEntity = method_5642();
        if(targetEntity == null)
            return;
        for(class_1293 instance : method_6026()) {
            targetEntity.method_26082(instance, this);
        }
    }


    /**
     * This override and method_5639 below pass the call on to the rider and never call super, so
     * the vehicle's own state is left untouched. Without a rider the call is dropped.
     */
    @Override
    public void method_33572(boolean onFire) {
        class_1309 targetEntity = method_5642();
        if(targetEntity == null)
            return;
        targetEntity.method_33572(onFire);
    }

    @Override
    public void method_5639(int seconds) {
        class_1309 targetEntity = method_5642();
        if(targetEntity == null)
            return;
        targetEntity.method_5639(seconds);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        class_1309 targetEntity = method_5642();
        // When the source's method_5529 is a living entity and someone rides, the rider takes the
        // hit scaled by config.protection: 10 with protection 0.25 gives 2.5. The vehicle still
        // takes the full amount at the end unless the pull-out path below returns first.
        if(source.method_5529() instanceof class_1309 livingEntity) {
            if(targetEntity != null)
                targetEntity.method_5643(source, amount * config.protection);
        }
        // The speed test multiplies by 36 rather than the 36.6285 used by isMoving, so the cut-off
        // is a horizontal speed of 0.025 blocks per tick. Sources matching method_48790 or the
        // field_42323 type, or an attacker whose method_6047 is not empty, never pull the rider
        // out.
        if(source.method_5529() instanceof class_1309 attackingEntity)  {
            // An empty-handed melee hit on a nearly stopped vehicle pulls the rider out
            if (targetEntity != null && this.method_18798().method_37267() * 36.0 < 0.9 && !source.method_48790() && !source.method_49708(class_8111.field_42323) && attackingEntity.method_6047().method_7960()) {
                // The rider must also be within 7 blocks of the attacker. Comparing against 49,
                // the square of the reach, avoids a square root. Beyond that distance the hit
                // falls through to normal damage on the vehicle.
                double reachDistance = 7.0; // Adjust this distance as needed
                double distanceSq = targetEntity.method_5858(attackingEntity); // Squared distance to save performance

                if (distanceSq > reachDistance * reachDistance) {
                    return super.method_5643(source, amount);
                }

                // The rider is dismounted and the door clip triggered at once, while the push is
                // deferred so it happens after the dismount has settled.
                targetEntity.method_5848();
                triggerAnim("Door", "open");
                // The throw runs 5 ticks (250 ms) later, on the game thread, from this vehicle's tick.
                throwTimer = 5;
                // The lambda captures both entities. Added velocity is half the
                // attacker-minus-rider offset on X and Z plus 0.5 up. An attacker 4 blocks east of
                // the rider adds +2.0 on X, which pushes the rider toward the attacker.
                pendingThrow = () -> {
                    double xDiff = attackingEntity.method_23317() - targetEntity.method_23317();
                    double zDiff = attackingEntity.method_23321() - targetEntity.method_23321();
                    double throwStrength = 0.5; // Lower value = gentler knockback
                    targetEntity.method_18799(targetEntity.method_18798().method_1031(
                            xDiff * throwStrength,  // Reduce horizontal knockback
                            0.5,                     // Light upward motion for a realistic effect
                            zDiff * throwStrength
                    ));
                    targetEntity.field_6037 = true;
                    targetEntity.field_6007 = true;
                }; // ⏳ Delay of 250 ms


                // super is skipped here, so the hit that pulls the rider out does no damage to the
                // vehicle.
                return false;
            }
        }
        return super.method_5643(source, amount);
    }

    /**
     * A player who passes canRide is mounted with force = true. The super call still runs
     * afterwards, and its result is what gets returned.
     */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        if(canRide(player))
            player.method_5873(this, true);
        return super.method_5992(player, hand);
    }

    /**
     * Only max health comes from the config. Follow range 16 and movement speed 0.3 are fixed, and
     * knockback resistance is added without an explicit value.
     */
    public static class_5132.class_5133 createVehicleAttributes(VehicleConfig config) {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23717, 16.0)    // Follow range
                .method_26867(class_5134.field_23722)    // Knockback resistance
                .method_26868(class_5134.field_23716, config.maxHealth) // Max health
                .method_26868(class_5134.field_23719, 0.3);  // Movement speed
    }


    /**
     * Builds the same attribute set using VehicleConfig.defaults().
     */
    public static class_5132.class_5133 createVehicleAttributes() {
        return createVehicleAttributes(VehicleConfig.defaults());
    }

    // Animation Controllers
    public static <T extends GeoAnimatable> AnimationController<T> moveController(T animatable) {
        // Playback rate follows the synced speed, so speed 0.5 plays at 0.3. Speed is kept at 0 or
        // more by the physics clamp, so a stopped vehicle takes the BACKWARD branch at rate 0.
        // Animatables that are not vehicles get IDLE.
        return new AnimationController<>(animatable, "Movement", 0, state -> {
            if (animatable instanceof ThematicVehicleEntity thematicVehicle) {
                state.setControllerSpeed(thematicVehicle.getSpeed() * 0.6f);
                if (thematicVehicle.getSpeed() > 0) {
                    return state.setAndContinue(FORWARD);
                } else {
                    return state.setAndContinue(BACKWARD);
                }
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }

    public static <T extends GeoAnimatable> AnimationController<T> doorController(T animatable) {
        // Evaluated on every controller update. It opens when any player within half of
        // mountingDistance of the hitbox passes canRide; for example, mountingDistance 6 widens
        // the box by 3. It closes when method_42148 is true, and otherwise plays IDLE.
        return new AnimationController<>(animatable, "Door", 0, state -> {
            if (animatable instanceof ThematicVehicleEntity thematicVehicle) {
                List<class_1657> potentialRiders = thematicVehicle.method_37908().method_8390(
                        class_1657.class,
                        thematicVehicle.method_5829().method_1014(thematicVehicle.config.mountingDistance / 2.0),
                        thematicVehicle::canRide
                );
                if (!potentialRiders.isEmpty()) {
                    return state.setAndContinue(OPEN_DOOR);
                } else if (thematicVehicle.method_42148()) {
                    return state.setAndContinue(CLOSE_DOOR);
                }
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }

    /**
     * The FUEL default of 100 here is overwritten by config.maxFuel in the constructor.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(POTENTIAL_OWNER, Optional.empty());
        this.field_6011.method_12784(CURRENT_SPEED, 0.0f);
        this.field_6011.method_12784(FUEL, 100f);
        this.field_6011.method_12784(IS_ACCELERATING, false);
        this.field_6011.method_12784(IS_BRAKING, false);
        this.field_6011.method_12784(AUTONOMOUS, false);
    }

    /**
     * Returns the live list itself, so callers that change it change the keybind assignment and
     * the per-tick ability calls.
     */
    public List<VehicleAbility> getAbilities() {
        return abilities;
    }

    /**
     * Null is ignored. Insertion order decides which keybind each ability receives in the tick.
     */
    public void addAbility(VehicleAbility ability) {
        if (ability != null) {
            this.abilities.add(ability);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // pendingThrow runs only on the tick that takes throwTimer from 1 to 0. The short-circuit
        // stops the timer from being decremented below zero.
        if (this.throwTimer > 0 && --this.throwTimer == 0) this.pendingThrow.run();
        if (this.ejectTimer > 0) {
            this.ejectTimer--;
            // eject sets ejectingPlayer and the timer together, so this branch runs once per
            // ejection and then clears the player.
            if (this.ejectTimer == 0 && this.ejectingPlayer != null) {
                // Time is up. Unequip the player, reset the ability cooldown.
                if (this.method_5805()) {
                    // Remove this vehicle
                    this.method_31472();
                }
                // The cooldown is applied after the removal call, using the ejected player's
                // AbilityGenericVehicle if it still matches this vehicle's type.
                var equipAbility = this.getEquipAbility(this.ejectingPlayer);
                if (equipAbility != null) {
                    equipAbility.setActive(this.ejectingPlayer, equipAbility.cooldown(this.ejectingPlayer), false);
                }
                this.ejectingPlayer = null;
            }
        }
        if (this.method_5642() instanceof class_1657 playerRider) {
            // Assign keybinds to the abilities in order
            int abilityID = 0;
            // Keybinds are reassigned every tick while a player rides. List positions 0 to 5 get
            // ability_0 to ability_5, position 6 gets ultimate, 7 gets equip_item and 8 gets
            // utility. Abilities at position 9 or later keep whatever keybind they had.
            for (var vehicleAbility : this.getAbilities()) {
                if (abilityID < 6) {
                    vehicleAbility.setKeybind("key.thematic.ability_" + abilityID);
                } else if (abilityID == 6) {
                    vehicleAbility.setKeybind("key.thematic.ultimate");
                } else if (abilityID == 7) {
                    vehicleAbility.setKeybind("key.thematic.equip_item");
                } else if (abilityID == 8) { // Vehicle equip ability
                    vehicleAbility.setKeybind("key.thematic.utility");
                }
                abilityID++;
            }
        }
        // Physics runs before the input and navigation steps below, so it acts on the flags and
        // targetYaw they wrote on the previous tick.
        updateVehiclePhysics();

        // Handle collision damage
        handleCollisionDamage();

        // Handle rider control
        class_1309 rider = method_5642();
        // Only a player rider drives and ticks abilities. A non-player rider falls through to
        // navigateToTargetOwner, which returns at once because a rider is present.
        if (rider instanceof class_1657 riderPlayer) {
            updatePlayerControlledMovement(rider);
            for (VehicleAbility ability : this.abilities) {
                ability.tick(riderPlayer, this);
            }
        } else {
            navigateToTargetOwner();
        }
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Drains fuelConsumptionRate per call. A result at or below 0 is not stored, so the synced
        // value stays at its last positive amount. A player rider is then ejected with a 20-tick
        // countdown, and this happens again on every later call while fuel stays that low.
        float fuel = this.field_6011.method_12789(FUEL);
        fuel -= this.config.fuelConsumptionRate;
        if (fuel <= 0) {
            if (this.method_5642() instanceof class_1657 player) {
                this.eject(player, 1);
            }
        } else {
            this.field_6011.method_12778(FUEL, fuel);
        }
    }

    public float getFuel() {
        return this.field_6011.method_12789(FUEL);
    }

    /**
     * The player is dismounted and placed 3 blocks above the vehicle's position. The owner is then
     * cleared and autonomous mode switched on, so the empty vehicle keeps accelerating until the
     * countdown removes it. A delaySeconds of 0 or less leaves ejectTimer at or below zero, so the
     * removal branch never fires.
     */
    public void eject(class_1657 player, int delaySeconds) {
        player.method_5848();
        var playerPos = this.method_19538().method_1031(0, 3, 0);
        player.method_23327(playerPos.field_1352, playerPos.field_1351, playerPos.field_1350);
        player.method_43391(playerPos.field_1352, playerPos.field_1351, playerPos.field_1350);
        this.setPotentialOwner(null);
        this.setAutonomous();
        this.ejectingPlayer = player;
        // eject(player, 1) gives 20 ticks before the vehicle is removed.
        this.ejectTimer = delaySeconds * 20; // 20 ticks per second
    }

    /**
     * Runs every tick, so any entity that stays inside the widened box is hit again on each tick
     * the vehicle keeps its speed.
     */
    private void handleCollisionDamage() {
        float currentSpeed = getSpeed();

        // Only deal damage when moving at a threshold speed
        if (currentSpeed < 0.2f) return;

        // Create slightly expanded hitbox for collision detection
        class_238 hitbox = this.method_5829().method_1009(0.25, 0.25, 0.25);

        // Find and damage nearby living entities
        this.method_37908().method_18023(class_5575.method_31795(class_1309.class), hitbox, entity -> entity != this && entity.method_5732()).forEach(entity -> {
            // Don't hit the rider
            if (entity.thematic$canHit(method_5642())) {
                //  damage based on speed
                float damage = currentSpeed * config.collisionDamageMultiplier;
                // Damage is model speed times collisionDamageMultiplier: speed 0.5 with multiplier
                // 10 gives 5. The damage source is built from the struck entity's own method_48923
                // set.
                entity.method_5643(entity.method_48923().method_48830(), damage);

                // reduce applied knockback force
                class_243 knockback = this.method_18798().method_1021(currentSpeed * config.knockbackMultiplier);
                // The push is the vehicle's velocity scaled by speed × knockbackMultiplier on X
                // and Z, plus a fixed 0.2 upward. Velocity (0.5, 0, 0) at speed 0.5 with
                // multiplier 2 adds 0.5 on X.
                entity.method_18799(entity.method_18798().method_1031(knockback.field_1352, 0.2, knockback.field_1350));
                entity.field_6007 = true;
                entity.field_6037 = true;
            }
        });
    }

    private void updateVehiclePhysics() {
        float currentSpeed = getSpeed();
        boolean isAccelerating = this.field_6011.method_12789(IS_ACCELERATING);
        boolean isBraking = this.field_6011.method_12789(IS_BRAKING);
        boolean autonomous = this.field_6011.method_12789(AUTONOMOUS);

        // Calculate target speed
        if (autonomous) {
            // Autonomous mode takes precedence over both input flags. Braking is applied only when
            // not accelerating, and with neither flag set, decelerationRate applies.
            currentSpeed += this.config.accelerationRate;
        } else if (isAccelerating) {
            currentSpeed += config.accelerationRate;
        } else if (isBraking) {
            currentSpeed -= config.brakingRate;
        } else {
            currentSpeed -= config.decelerationRate;
        }

        // Clamp speed
        currentSpeed = class_3532.method_15363(currentSpeed, 0, config.maxSpeed);
        // Stored speed is always within 0 to maxSpeed. With max 1.0, a computed 1.05 stores 1.0
        // and a computed -0.05 stores 0.
        setSpeed(currentSpeed);

        // Calculate and apply turning
        float yawDifference = class_3532.method_15393(targetYaw - method_36454());
        // The turn per tick is the smaller of the remaining gap and the limit, so it never
        // overshoots: a 3-degree gap with a limit of 5 turns exactly 3.
        float turnAmount = Math.min(Math.abs(yawDifference),
                method_5642() != null ? config.turningSensitivity : config.autoDriveTurnRate);

        if (yawDifference > 0) {
            this.method_36456(this.method_36454() + turnAmount);
        } else if (yawDifference < 0) {
            this.method_36456(this.method_36454() - turnAmount);
        }

        // Update body yaw to match yaw for smooth rendering
        this.field_6241 = this.method_36454();

        // Calculate movement direction based on current yaw (not target yaw)
        double motionX = -Math.sin(Math.toRadians(this.method_36454())) * currentSpeed;
        // Yaw 0 drives along +Z and yaw 90 along -X. Vertical velocity is carried over from the
        // current motion so that gravity builds up across ticks.
        double motionZ = Math.cos(Math.toRadians(this.method_36454())) * currentSpeed;
        double motionY = method_18798().field_1351;

        // Apply gravity if not fly
        if (!method_24828() && !canFly() && !method_5740()) {
            // Gravity is 0.08 per tick, or 0.01 while method_6059 reports field_5906. It is
            // skipped on the ground, for fliers and when method_5740 is true.
            double gravity = 0.08;
            if (method_6059(class_1294.field_5906)) gravity = 0.01;
            motionY -= gravity;
        }

        // Terminal velocity
        motionY = Math.max(motionY, -3.92);

        // Apply motion and move
        method_18800(motionX, motionY, motionZ);

        // Moves by the velocity just set. method_5784 can change the velocity and field_5976 on
        // collision, which the next check reads.
        method_5784(class_1313.field_6308, method_18798());

        // Slow down after a horizontal collision
        if (this.field_5976 && currentSpeed > 0.2f) {
            // Horizontal velocity and stored speed both drop to 85%, so a speed of 0.6 becomes
            // 0.51, and repeated bumping keeps shrinking it.
            method_18799(method_18798().method_18805(0.85, 1.0, 0.85));
            setSpeed(currentSpeed * 0.85f);
        }
    }

    /**
     * The sign of field_6250 sets the accelerate and brake flags. A negative field_6212 sets
     * targetYaw turningSensitivity above the current yaw, and a positive one sets it that far
     * below. Holding a key therefore turns a full turningSensitivity every tick. With no sideways
     * input, targetYaw stays put and any earlier turn is finished.
     */
    private void updatePlayerControlledMovement(class_1309 rider) {
        if (!(rider instanceof class_1657 player)) return;

        // Get input
        boolean forward = player.field_6250 > 0;
        boolean backward = player.field_6250 < 0;
        boolean left = player.field_6212 < 0;
        boolean right = player.field_6212 > 0;

        // Update movement flags
        this.field_6011.method_12778(IS_ACCELERATING, forward);
        this.field_6011.method_12778(IS_BRAKING, backward);

        // Handle turning
        if (left) targetYaw = this.method_36454() + config.turningSensitivity;
        else if (right) targetYaw = this.method_36454() - config.turningSensitivity;
    }

    public float getSpeed() {
        return this.field_6011.method_12789(CURRENT_SPEED);
    }


    /**
     * For example, a horizontal velocity of 0.5 blocks per tick gives about 18.3.
     */
    public static float trueSpeed(ThematicVehicleEntity vehicle) {
        return (float) (vehicle.method_18798().method_37267() * 36.6285); // Convert blocks per tick to KM/h.
    }

    public void setSpeed(float speed) {
        this.field_6011.method_12778(CURRENT_SPEED, speed);
    }
    /**
     * Called only when the rider is not a player. Speed changes here stack with the physics step's
     * own acceleration or braking.
     */
    private void navigateToTargetOwner() {
        // Early return condition - we only execute if there's no rider and there is a potential owner
        if (this.method_5642() != null || this.getPotentialOwner().isEmpty()) {
            return;
        }

        // Throttling update rate
        if (this.navigationUpdateTimer++ < config.navigationUpdateInterval) {
            return;
        }
        this.navigationUpdateTimer = 0;

        // The UUID is resolved again here and again for each mount candidate through
        // isDrivingTarget. A missing or dead owner clears the owner and the accelerate flag.
        UUID targetUuid = this.getPotentialOwner().get();
        class_1297 targetEntity = findEntityByUUID(targetUuid);

        // If there's no target or it's dead, reset
        if (targetEntity == null || !targetEntity.method_5805()) {
            this.setPotentialOwner(null);
            this.field_6011.method_12778(IS_ACCELERATING, false);
            return;
        }

        // This value is a squared distance, as in the damage override.
        double distanceToTarget = this.method_5858(targetEntity);

        // Check if we can mount the target
        List<class_1309> entities = this.method_5770().method_8390(
                class_1309.class,
                this.method_5829().method_1009(config.mountingDistance,
                        config.mountingDistance / 4.0,
                        config.mountingDistance),
                this::isDrivingTarget
        );

        // The search box is widened by mountingDistance on X and Z but only a quarter of that
        // vertically. isDrivingTarget keeps only the owner, so this branch fires only when the
        // owner is inside the box.
        if (!entities.isEmpty()) {
            entities.stream().findFirst().ifPresent(livingEntity -> {
                // The owner is force-mounted. Then the owner is cleared and the vehicle stopped,
                // so the next tick treats it as player-driven.
                livingEntity.method_5873(this, true);
                this.setPotentialOwner(null);
                this.field_6011.method_12778(IS_ACCELERATING, false);
                this.method_18800(0, 0, 0);
                this.field_6007 = true;
                this.field_6037 = true;
            });
            return;
        }

        // Continue navigation to target
        class_243 targetPos = targetEntity.method_19538();
        class_243 selfPos = this.method_19538();

        // Calculate and set target direction
        double deltaX = targetPos.field_1352 - selfPos.field_1352;
        double deltaZ = targetPos.field_1350 - selfPos.field_1350;
        // atan2(dz, dx) measures from +X, and subtracting 90 gives the yaw used by
        // updateVehiclePhysics. A target due +Z gives 90 - 90 = 0, and due -Z gives -180.
        this.targetYaw = (float) Math.toDegrees(Math.atan2(deltaZ, deltaX)) - 90F;

        // Determine desired speed based on distance
        float desiredSpeed;
        // The value is squared, so the bands are beyond 10 blocks at full speed, 5 to 10 blocks at
        // 70%, and 5 blocks or less at 40%. For example, 8 blocks away is 64 and gives 0.7 ×
        // maxSpeed.
        if (distanceToTarget > 100) {
            desiredSpeed = config.maxSpeed;
        } else if (distanceToTarget > 25) {
            desiredSpeed = config.maxSpeed * 0.7f;
        } else {
            desiredSpeed = config.maxSpeed * 0.4f;
        }

        // Adjust speed; the physics step keeps accelerating only while below the desired speed.
        float currentSpeed = getSpeed();
        this.field_6011.method_12778(IS_ACCELERATING, currentSpeed < desiredSpeed);
        if (currentSpeed < desiredSpeed) {
            // Steps toward the desired speed without crossing it. Because this block only runs
            // every (navigationUpdateInterval + 1)th call, the physics step does most of the
            // per-tick speed change.
            setSpeed(Math.min(currentSpeed + config.accelerationRate, desiredSpeed));
        } else if (currentSpeed > desiredSpeed) {
            setSpeed(Math.max(currentSpeed - config.brakingRate, desiredSpeed));
        }
    }

    /**
     * True only for the living entity whose UUID is the stored potential owner. With no owner set,
     * or the owner not found, every candidate is rejected.
     */
    public boolean isDrivingTarget(class_1309 entity) {
        if (this.getPotentialOwner().isPresent()) {
            UUID targetUuid = this.getPotentialOwner().get();
            class_1297 targetEntity = findEntityByUUID(targetUuid);
            if (targetEntity == null || !targetEntity.method_5805()) {
                return false;
            }
            return targetEntity.equals(entity);
        }
        return false;
    }

    /**
     * On a class_3218 world the lookup uses method_14190. Elsewhere it scans entities within 128
     * of the hitbox and returns the first UUID match, or null.
     */
    @javax.annotation.Nullable
    private class_1297 findEntityByUUID(UUID uuid) {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            return serverWorld.method_14190(uuid);
        }
        List<class_1297> nearbyEntities = this.method_37908().method_8390(class_1297.class, this.method_5829().method_1014(128), entity -> entity.method_5667().equals(uuid));
        return nearbyEntities.isEmpty() ? null : nearbyEntities.get(0);
    }

    public Optional<UUID> getPotentialOwner() {
        return this.field_6011.method_12789(POTENTIAL_OWNER);
    }

    /**
     * Null is stored as an empty Optional, which is what makes navigateToTargetOwner return early.
     */
    public void setPotentialOwner(@javax.annotation.Nullable UUID uuid) {
        this.field_6011.method_12778(POTENTIAL_OWNER, Optional.ofNullable(uuid));
    }

    /**
     * Tries up to 100 candidates, 10 jittered tries at each of 10 distance levels, and returns
     * true at the first success. A null player or world returns false without searching.
     */
    public boolean callVehicleToPlayer(class_1657 potentialController) {
        if (potentialController == null || potentialController.method_37908() == null) {
            Thematic.LOGGER.debug("Cannot call vehicle: player or world is null");
            return false;
        }

        class_243 playerPos = potentialController.method_19538();
        float playerYaw = potentialController.method_36454();

        // Configurable parameters for spawn attempts
        int maxAttempts = 10;  // Maximum number of attempts to find a valid position
        int attemptsPerDistance = 10;  // Number of attempts at each distance
        double baseDistance = config.spawnDistance;
        double distanceReductionStep = 2.5;  // How much to reduce distance each attempt

        Thematic.LOGGER.debug("Attempting to call vehicle to player at pos: {}", playerPos);

        // Check if the entity can fly
        boolean isFlying = this.canFly();
        Thematic.LOGGER.debug("Vehicle can fly: {}", isFlying);

        // For each spawn distance attempt
        for (int distanceLevel = 0; distanceLevel < maxAttempts; distanceLevel++) {
            // Distance shrinks 2.5 per level with a floor of 5. spawnDistance 20 gives 20, 17.5,
            // 15, 12.5, 10, 7.5, then 5 four times. Each try then adds a random offset within
            // ±spawnDistanceVariation/2.
            double currentSpawnDistance = Math.max(5, baseDistance - (distanceLevel * distanceReductionStep));
            Thematic.LOGGER.debug("Trying spawn distance: {}", currentSpawnDistance);

            // Try multiple random distances around the current distance
            for (int attempt = 0; attempt < attemptsPerDistance; attempt++) {
                // Calculate random offset within spawn distance variation
                double spawnDistance = currentSpawnDistance + (this.field_5974.method_43058() * config.spawnDistanceVariation - config.spawnDistanceVariation / 2.0);

                // Calculate position in front of the player's yaw using trigonometry
                double offsetX = -Math.sin(Math.toRadians(playerYaw)) * spawnDistance;
                // Same yaw-to-direction formula as updateVehiclePhysics, so the candidate lies
                // straight ahead of where the player faces.
                double offsetZ = Math.cos(Math.toRadians(playerYaw)) * spawnDistance;

                // Create initial position to test
                class_243 spawnPos = playerPos.method_1031(offsetX, 0, offsetZ);
                // The int cast truncates toward zero, so x = 3.7 maps to block 3 and x = -3.7 maps
                // to block -3.
                class_2338 blockPos = new class_2338((int)spawnPos.field_1352, (int)spawnPos.field_1351, (int)spawnPos.field_1350);

                Thematic.LOGGER.debug("Attempt #{} at distance {}: checking position {}",
                        distanceLevel * attemptsPerDistance + attempt + 1,
                        spawnDistance, blockPos);

                // Check for valid spawn position based on whether entity can fly
                class_2338 validPos;
                if (isFlying) {
                    validPos = findFlyingPosition(potentialController.method_37908(), blockPos);
                } else {
                    validPos = findGroundPosition(potentialController.method_37908(), blockPos);
                }

                // A candidate must pass both the position search and canPathToPosition, and
                // otherwise the next random try runs.
                if (validPos != null) {
                    // Check if we can path to this position
                    if (canPathToPosition(potentialController.method_37908(), validPos, potentialController)) {
                        Thematic.LOGGER.debug("Found valid spawn position at {}", validPos);

                        // Set position and yaw
                        this.method_23327(
                                validPos.method_10263() + 0.5,
                                validPos.method_10264() + (isFlying ? 0.5 : 1.0),
                                validPos.method_10260() + 0.5
                        );

                        // Face the player
                        double deltaX = playerPos.field_1352 - this.method_23317();
                        double deltaZ = playerPos.field_1350 - this.method_23321();
                        // Faces the player using the same yaw formula as navigation. targetYaw is
                        // set too, so the physics step does not turn the vehicle away on its first
                        // tick.
                        this.targetYaw = (float) Math.toDegrees(Math.atan2(deltaZ, deltaX)) - 90F;
                        this.method_36456(targetYaw);
                        this.field_6241 = targetYaw;

                        // Set the potential owner as target and reset speed
                        this.setPotentialOwner(potentialController.method_5667());
                        this.setSpeed(0);

                        // Make entity appear
                        potentialController.method_37908().method_8649(this);
                        return true;
                    }
                }
            }

            Thematic.LOGGER.debug("Failed to find valid position at distance level {}. Reducing distance.", distanceLevel);
        }

        Thematic.LOGGER.debug("Failed to find any valid spawn position after all attempts");
        return false;
    }

    // Helper method for finding flying entity positions
    @javax.annotation.Nullable
    private class_2338 findFlyingPosition(class_1937 world, class_2338 startPos) {
        // Size is rounded up to whole blocks, and width uses the larger of the X and Z extents.
        class_238 size = this.method_33332();
        int entityHeight = (int)Math.ceil(size.method_17940());
        int entityWidth = (int)Math.ceil(Math.max(size.method_17939(), size.method_17941()));

        Thematic.LOGGER.debug("Finding flying position from {} for entity size: {}x{}",
                startPos, entityWidth, entityHeight);

        // Try different heights with smaller increments
        int[] heightsToTry = {0, 3, -3, 6, -6};

        // Heights are tried in the order 0, +3, -3, +6, -6, and the first one clear of both blocks
        // and entities is returned. If none is clear, the result is null.
        for (int yOffset : heightsToTry) {
            class_2338 checkPos = startPos.method_10086(yOffset);
            Thematic.LOGGER.debug("Checking flying position at {}", checkPos);

            // The box is centred on the block's integer corner coordinates and is as tall as the
            // entity, starting at checkPos's Y.
            class_238 requiredSpace = new class_238(
                    checkPos.method_10263() - entityWidth / 2.0,
                    checkPos.method_10264(),
                    checkPos.method_10260() - entityWidth / 2.0,
                    checkPos.method_10263() + entityWidth / 2.0,
                    checkPos.method_10264() + entityHeight,
                    checkPos.method_10260() + entityWidth / 2.0
            );

            boolean spaceClear = isSpaceClear(world, requiredSpace);
            // Passing null as the excluded entity means any entity in the box, including this
            // vehicle, blocks the spot.
            boolean noEntities = world.method_8335(null, requiredSpace).isEmpty();

            if (!spaceClear) {
                Thematic.LOGGER.debug("Flying space not clear of blocks at {}", checkPos);
                continue;
            }

            if (!noEntities) {
                Thematic.LOGGER.debug("Flying space has entities at {}", checkPos);
                continue;
            }

            Thematic.LOGGER.debug("Found valid flying space at {}", checkPos);
            return checkPos;
        }

        return null;
    }

    /**
     * Checks only the start block and the two below it, never above. Starting at Y 64, it tests
     * 64, 63 and 62.
     */
    @javax.annotation.Nullable
    private class_2338 findGroundPosition(class_1937 world, class_2338 startPos) {
        class_238 size = this.method_33332();
        int entityHeight = (int)Math.ceil(size.method_17940());
        int entityWidth = (int)Math.ceil(Math.max(size.method_17939(), size.method_17941()));

        Thematic.LOGGER.debug("Finding ground position from {} for entity size: {}x{}",
                startPos, entityWidth, entityHeight);

        // Try different positions vertically
        for (int y = 0; y < 3; y++) {
            class_2338 checkPos = startPos.method_10087(y);
            class_2680 state = world.method_8320(checkPos);

            // Solid ground with air above
            if (state.method_51367() && world.method_22347(checkPos.method_10084())) {
                // The block above the ground is the returned position, and callVehicleToPlayer
                // then raises the vehicle a further full block above it.
                class_2338 spawnPos = checkPos.method_10084();
                Thematic.LOGGER.debug("Found potential ground at {}, checking space", spawnPos);

                // Check both block and entity collision
                class_238 requiredSpace = new class_238(
                        spawnPos.method_10263() - entityWidth / 2.0,
                        spawnPos.method_10264(),
                        spawnPos.method_10260() - entityWidth / 2.0,
                        spawnPos.method_10263() + entityWidth / 2.0,
                        spawnPos.method_10264() + entityHeight,
                        spawnPos.method_10260() + entityWidth / 2.0
                );

                boolean spaceClear = isSpaceClear(world, requiredSpace);
                boolean noEntities = world.method_8335(null, requiredSpace).isEmpty();

                if (!spaceClear) {
                    Thematic.LOGGER.debug("Space not clear of blocks at {}", spawnPos);
                    continue;
                }

                if (!noEntities) {
                    Thematic.LOGGER.debug("Space has entities at {}", spawnPos);
                    continue;
                }

                Thematic.LOGGER.debug("Found valid space at {}", spawnPos);
                return spawnPos;
            }
        }

        return null;
    }

    private boolean canPathToPosition(class_1937 world, class_2338 spawnPos, class_1309 controller) {
        // If this entity can fly, just check for obstacles with a line of sight test
        if (this.canFly()) {
            boolean hasLineOfSight = hasLineOfSight(world, spawnPos, controller);
            Thematic.LOGGER.debug("Flying entity line of sight check: {}", hasLineOfSight);
            return hasLineOfSight;
        }

        // For ground-based entities, use the simpler distance-based heuristic
        double distance = Math.sqrt(spawnPos.method_10262(controller.method_24515()));
        // Fliers need only line of sight. Ground vehicles also need a straight-line distance under
        // 40, taken as the square root of the squared method_10262 result.
        if (distance < 40) {
            // Check line of sight as a simple pathing heuristic
            boolean potentialPath = hasLineOfSight(world, spawnPos, controller);
            Thematic.LOGGER.debug("Pathing heuristic: distance={}, line of sight={}", distance, potentialPath);
            return potentialPath;
        }

        // If distance is too great, don't attempt to spawn
        Thematic.LOGGER.debug("Entity too far away for simple pathing: {}", distance);
        return false;
    }

    /**
     * Casts a ray from the centre of the block to the target's eye point, method_33571. Any null
     * argument counts as blocked.
     */
    private boolean hasLineOfSight(class_1937 world, class_2338 start, class_1309 target) {
        if (world == null || start == null || target == null) {
            return false;
        }

        class_243 startVec = new class_243(start.method_10263() + 0.5, start.method_10264() + 0.5, start.method_10260() + 0.5);
        class_243 targetVec = target.method_33571(); // Eye position

        // First, check for block collisions
        class_3959 context = new class_3959(
                startVec,
                targetVec,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                target
        );

        try {
            class_3965 result = world.method_17742(context);
            // Counts as clear when the hit type is field_1333 or the hit lands within 2 blocks of
            // the eye point. Exceptions from the raycast are logged and treated as blocked.
            return result.method_17783() == class_239.class_240.field_1333 || result.method_17784().method_1022(targetVec) < 2.0;
        } catch (Exception e) {
            Thematic.LOGGER.error("Error in line of sight check: {}", e.getMessage());
            return false;
        }
    }

    /**
     * Returns false at the first block in the box that is not method_26215 and whose method_26220
     * shape is not empty.
     */
    private boolean isSpaceClear(class_1937 world, class_238 box) {
        int minX = class_3532.method_15357(box.field_1323);
        int minY = class_3532.method_15357(box.field_1322);
        int minZ = class_3532.method_15357(box.field_1321);
        // Minimums are floored and maximums ceiled, with exclusive loops, so every block the box
        // touches is checked. A box from 0.5 to 2.5 checks blocks 0, 1 and 2.
        int maxX = class_3532.method_15384(box.field_1320);
        int maxY = class_3532.method_15384(box.field_1325);
        int maxZ = class_3532.method_15384(box.field_1324);

        class_2338.class_2339 mutable = new class_2338.class_2339();

        for (int x = minX; x < maxX; x++) {
            for (int y = minY; y < maxY; y++) {
                for (int z = minZ; z < maxZ; z++) {
                    mutable.method_10103(x, y, z);
                    class_2680 state = world.method_8320(mutable);

                    if (!state.method_26215()) {
                        class_265 shape = state.method_26220(world, mutable);
                        if (!shape.method_1110()) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }


    /* Override stuff */
    public boolean canFly() {
        // Overriding this to return true skips gravity, switches callVehicleToPlayer to the flying
        // search, and reduces its path check to line of sight only.
        return false;
    }

    protected void method_5712(class_2338 pos, class_2680 block) {
        // Override to prevent movement sounds
    }

    public boolean method_5810() {
        return false;
    }

    @Override
    public void method_6091(class_243 pos) {
        if (this.method_5805()) {
            // A dead vehicle does nothing. With method_5782 true and a rider present, the base
            // step is bypassed and method_5724 is called with speed 0.
            if (this.method_5782() && this.method_5642() != null) {
                this.method_5724(0.0F, pos);
            } else {
                super.method_6091(pos);
            }
        }
    }

    public boolean method_5787() {
        return true;
    }

    /**
     * Returns method_31483 only when it is a class_1309, and otherwise null. All rider checks in
     * this class go through this method.
     */
    @javax.annotation.Nullable
    public class_1309 method_5642() {
        return method_31483() instanceof class_1309 entity ? entity : null;
    }

    /**
     * A null ability gives empty text. Blocked state is only checked for a player rider, and is
     * false otherwise.
     */
    public class_2561 getAbilityDisplayText(VehicleAbility ability) {
        if (ability == null) return class_2561.method_43473();
        final class_1309 rider = method_5642();
        if(rider instanceof class_1657 player) {
            boolean isBlocked = ability.isBlocked(player);
            return ability.display(this, isBlocked);
        }
        return ability.display(this, false);
    }


    /**
     * The controller names "Movement" and "Door" and the trigger names "open" and "close" must
     * match the triggerAnim call in the damage override.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(moveController(this));
        controllers.add(doorController(this)
                .triggerableAnim("open", OPEN_DOOR)
                .triggerableAnim("close", CLOSE_DOOR));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public class_1296 method_5613(class_3218 level, class_1296 partner) {
        return null;
    }

    @Override
    public boolean method_5753() {
        return true;
    }

    @Override
    public boolean method_5809() {
        return false;
    }

    /**
     * Refused while method_42148 is true, and otherwise allowed only for a player whose
     * AbilityGenericVehicle names this vehicle's type.
     */
    public boolean canRide(class_1657 playerEntity) {
        if (method_42148()) {
            return false;
        }

        return getEquipAbility(playerEntity) != null;
    }

    public ThematicAbility getEquipAbility(class_1657 rider) {
        // The type is compared by reference with the one passed to the constructor. A player
        // without a matching ability gets null.
        if (ThematicHelper.getInstanceOf(rider, AbilityGenericVehicle.class) instanceof AbilityGenericVehicle abilityGenericVehicle && abilityGenericVehicle.getVehicleEntityType() == this.getEntityType()) {
            return abilityGenericVehicle;
        }
        return null;
    }

    private class_1299<? extends ThematicVehicleEntity> getEntityType() {
        return this.type;
    }

    public void setAutonomous() {
        this.field_6011.method_12778(AUTONOMOUS, true);
    }
    public VehicleConfig getConfig() {
        return this.config;
    }
    public double cameraOffset() {
        return 0.;
    }
}
