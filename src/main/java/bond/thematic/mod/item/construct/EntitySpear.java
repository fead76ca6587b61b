/*
 * Thrown spear projectile that deals speed-scaled damage, bounces off what it hits and then flies
 * back to the player who threw it. A spear whose owner is not a player is discarded on its next
 * tick or hit. The DEALT_DAMAGE tracked flag switches it from outbound to returning: the hit
 * handler sets it, as does lying in the ground for more than 4 ticks. The tick then turns off
 * block collision and steers the spear toward the owner's eyes until the owner picks it up. A copy
 * of the thrown stack is kept and saved to NBT so that same item is what comes back.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.construct.EntityConstructThrowable;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EntitySpear extends EntityConstructThrowable implements GeoEntity {

    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Counts ticks spent returning; only its zero value is read, to play the return sound once.
     */
    public int returnTimer;
    /**
     * Held in tracked data rather than a plain field so both sides see when the spear starts
     * returning.
     */
    private static final class_2940<Boolean> DEALT_DAMAGE = class_2945.method_12791(EntitySpear.class, class_2943.field_13323);
    /**
     * Used as the cooldown key on a hit; set only by the three-argument constructor or when a
     * saved spear stack is read back.
     */
    private SpearItem item;
    private class_1799 itemStack;
    /**
     * Becomes true after the first early hit and stays true, so the early-hit bleed happens at
     * most once per spear.
     */
    private boolean isPiercing;

    /**
     * Used when the entity is created without a thrower; item and itemStack stay unset until NBT
     * supplies them.
     */
    public EntitySpear(class_1937 world) {
        super(ThematicEntities.SPEAR_ENTITY_TYPE, world);
    }

    public EntitySpear(class_1937 world, class_1799 stack, class_1309 shooter) {
        super(ThematicEntities.SPEAR_ENTITY_TYPE, world);
        this.item = (SpearItem)stack.method_7909();
        // Copied so later changes to the thrower's stack do not alter what is stored and returned.
        this.itemStack = stack.method_7972();
        this.method_7432(shooter);
        this.isPiercing = false; // Default to non-piercing
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Registers the flag with false so a new spear starts out outbound.
        this.field_6011.method_12784(DEALT_DAMAGE, false);
    }

    @Override
    public void method_5773() {
        class_1297 owner = this.method_24921();
        // Only a player owner keeps the spear alive; a missing or non-player owner sends it to the
        // discard below.
        if (owner != null && owner instanceof class_1657) {
            // Start returning once stuck in the ground for a few ticks
            if (this.field_7576 > 4) {
                this.field_6011.method_12778(DEALT_DAMAGE, true);
            }

            boolean dealtDamage = this.field_6011.method_12789(DEALT_DAMAGE);
            // A spear also takes this branch while collision is already off, even before it has
            // dealt damage.
            if ((dealtDamage || this.method_7441()) && owner != null) {
                // A dead or spectating owner discards the spear without dropping its item.
                if (!this.isOwnerAlive()) {
                    this.method_31472();
                } else if (dealtDamage || this.field_6012 >= 600) {
                    // Turning off block collision lets the returning spear pass through terrain on
                    // its way to the owner.
                    this.method_7433(true);
                    class_243 toOwner = owner.method_33571().method_1020(this.method_19538());

                    // Move vertically toward the owner when returning
                    this.method_23327(this.method_23317(),
                            this.method_23318() + toOwner.field_1351 * 0.015 * 5.0,
                            this.method_23321());

                    if (this.method_37908().field_9236) {
                        // Keeps the client's stored previous Y equal to the Y just set.
                        this.field_5971 = this.method_23318();
                    }

                    // Increase return speed
                    double returnSpeed = 0.07; // More aggressive return speed
                    // Each tick keeps 95% of the velocity and adds 0.07 toward the owner, so a
                    // steady pull levels off near 0.07 / 0.05 = 1.4 blocks per tick.
                    this.method_18799(this.method_18798().method_1021(0.95).method_1019(
                            toOwner.method_1029().method_1021(returnSpeed)));

                    // Play return sound once
                    if (this.returnTimer == 0) {
                        this.method_5783(class_3417.field_14698, 10.0F, 1.0F);
                    }

                    ++this.returnTimer;
                }
            }
            // The base tick runs after the steering so this tick's movement already uses the new
            // velocity.
            super.method_5773();
        } else {
            this.method_31472();
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // A hit with no player owner discards the spear instead of dealing damage.
        class_1297 owner = this.method_24921();
        if (owner instanceof class_1657 player) {
            class_1297 entity = entityHitResult.method_17782();

            if (entity instanceof class_1309 hitEntity) {
                // A target the player may not hit is ignored entirely: no damage, no flag, no
                // bounce and no sound.
                if (!player.thematic$canHit(hitEntity)) {
                    return;
                }
            }

            // Damage rises with speed, for example a speed of 2.5 gives 3.5 + 5.0 = 8.5.
            float damage = 3.5f + (float)(this.method_18798().method_1033() * 2.0F);

            // Bonus damage when hitting from more than 10 blocks away
            double squaredDistance = this.method_5858(owner);
            // The squared distance is compared with 100, so the +2 applies beyond 10 blocks,
            // making the 8.5 example 10.5.
            if (squaredDistance > 100) {
                damage += 2.0F;
            }

            // Set before damage is attempted, so even a hit the target shrugs off sends the spear
            // home.
            this.field_6011.method_12778(DEALT_DAMAGE, true);
            class_3414 soundEvent = class_3417.field_15213;

            if (entity.method_5643(this.method_48923().method_48811(this, owner), damage)) {

                if (entity instanceof class_1309 livingTarget) {
                    // First 20 ticks = piercing, then becomes non-piercing
                    if (this.field_6012 < 20 && !isPiercing) {
                        isPiercing = true;
                        // Apply bleed on an early hit
                        if (ThematicStatusEffects.BLEED != null) {
                            livingTarget.method_6092(new class_1293(ThematicStatusEffects.BLEED, 40, 0));
                        }
                    }

                    // Knockback of strength 0.4 taken from the spear's horizontal velocity.
                    livingTarget.method_6005(0.4F, -this.method_18798().field_1352, -this.method_18798().field_1350);
                    // Hands the target to the base projectile's own hit handling after the custom
                    // effects.
                    this.method_7450(livingTarget);

                    // Hit particles
                    if (this.method_37908() instanceof class_3218 serverWorld) {
                        serverWorld.method_14199(class_2398.field_11205, livingTarget.method_23317(),
                                livingTarget.method_23318() + livingTarget.method_17682() / 2.0F, livingTarget.method_23321(),
                                10, 0.5, 0.5, 0.5, 0.1);
                    }
                }

                if (player != null) {
                    // A successful hit puts the spear item on a 20-tick cooldown for the owner.
                    player.method_7357().method_7906(this.item, 20);
                }
            }

            // Reverses and damps the velocity to 1% horizontally and 10% vertically, so the spear
            // bounces back off the target.
            this.method_18799(this.method_18798().method_18805(-0.01, -0.1, -0.01));
            this.method_5783(soundEvent, 1.0F, 1.0F);
        } else {
            this.method_31472();
        }
    }

    private boolean isOwnerAlive() {
        class_1297 entity = this.method_24921();
        // Spectators count as not alive, so a spectating owner loses the spear as well.
        return entity != null && entity.method_5805() && !entity.method_7325();
    }

    @Override
    public void method_5694(class_1657 player) {
        // Only the owner, or anyone once no owner is set, reaches the base collision handling.
        if (this.method_34714(player) || this.method_24921() == null) {
            super.method_5694(player);
        }
    }

    @Override
    protected boolean method_34713(class_1657 player) {
        // Pickup needs collision off, the owner as collector and room in the inventory for a fresh
        // copy of the stored stack.
        return this.method_7441() && this.method_34714(player) && player.method_31548().method_7394(this.method_7445());
    }

    protected class_1799 method_7445() {
        // Returns a copy each time so the stored stack is never handed out itself.
        return this.itemStack.method_7972();
    }

    protected float method_7436() {
        // The 0.99 value returned here replaces the base projectile's water drag.
        return 0.99F;
    }

    @Override
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        // Always rendered, whatever the camera distance.
        return true;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("DealtDamage", this.field_6011.method_12789(DEALT_DAMAGE));
        nbt.method_10556("Piercing", this.isPiercing);
        if (this.itemStack != null) {
            // Saved only when a stack exists, which is why reading checks for the tag first.
            nbt.method_10566("Spear", this.itemStack.method_7953(new class_2487()));
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.field_6011.method_12778(DEALT_DAMAGE, nbt.method_10577("DealtDamage"));
        this.isPiercing = nbt.method_10577("Piercing");
        // Type 10 is the NBT compound tag, so a missing or wrongly typed entry leaves itemStack
        // unchanged.
        if (nbt.method_10573("Spear", 10)) {
            this.itemStack = class_1799.method_7915(nbt.method_10562("Spear"));
            // item is replaced only when the stored stack really holds a spear item.
            if (this.itemStack.method_7909() instanceof SpearItem) {
                this.item = (SpearItem) this.itemStack.method_7909();
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
}
