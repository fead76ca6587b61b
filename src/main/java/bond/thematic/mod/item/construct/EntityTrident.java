/*
 * Thrown trident projectile whose behaviour follows the enchantments on the stack it was thrown
 * from: loyalty drives the return to the owner, impaling adds damage against wet targets and
 * channeling calls lightning in a thunderstorm. initEnchantments reads the levels into fields,
 * both when thrown and after loading from NBT, and loyalty is also mirrored into tracked data so
 * both sides read the same value. The dealtDamage field switches the trident from seeking targets
 * to returning: once set, entity hits stop and, when loyalty is above 0, the tick pulls it toward
 * the owner. With no loyalty the tick never steers it.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.construct.EntityConstructThrowable;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3966;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EntityTrident extends EntityConstructThrowable {

	private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

	public int returnTimer;
	/**
	 * Tracked as a byte; it is the value the tick reads, not the loyaltyLevel field.
	 */
	private static final class_2940<Byte> LOYALTY = class_2945.method_12791(EntityTrident.class, class_2943.field_13319);
	private TridentItem item;
	/**
	 * A plain field set by a hit or by more than 4 ticks in the ground; it also turns off entity
	 * collision.
	 */
	private boolean dealtDamage;
	private class_1799 itemStack;
	private int loyaltyLevel;

	private int impalingLevel;
	private int channelingLevel;
	private int riptideLevel;


	/**
	 * Used when the entity is created without a thrower; enchantment fields stay 0 until NBT
	 * brings a stack.
	 */
	public EntityTrident(class_1937 world) {
		super(ThematicEntities.TRIDENT_ENTITY_TYPE, world);
	}

	public EntityTrident(class_1937 world, class_1309 shooter, class_1799 stack) {
		super(ThematicEntities.TRIDENT_ENTITY_TYPE, world);
		this.item = (TridentItem) stack.method_7909();
		// A copy is kept so the stack returned or dropped is independent of the thrower's.
		this.itemStack = stack.method_7972();
		this.method_7432(shooter);
		this.initEnchantments();
	}

	private void initEnchantments() {
		if (this.itemStack != null) {
			// Each level reads as 0 when the stack lacks that enchantment.
			this.loyaltyLevel = class_1890.method_8225(class_1893.field_9120, this.itemStack);
			this.impalingLevel = class_1890.method_8225(class_1893.field_9106, this.itemStack);
			this.channelingLevel = class_1890.method_8225(class_1893.field_9117, this.itemStack);
			this.riptideLevel = class_1890.method_8225(class_1893.field_9104, this.itemStack);

			// Writes the loyalty level to tracked data, overriding the 0 registered by default.
			this.field_6011.method_12778(LOYALTY, (byte) this.loyaltyLevel);
		}
	}

	@Override
	protected void method_5693() {
		super.method_5693();
		this.field_6011.method_12784(LOYALTY, (byte) 0);
	}

	@Override
	public void method_5773() {

		// Lying in the ground for more than 4 ticks counts as done, so a loyal trident that missed
		// still comes back.
		if (this.field_7576 > 4) {
			this.dealtDamage = true;
		}

		class_1297 entity = this.method_24921();
		int loyalty = this.field_6011.method_12789(LOYALTY);
		// A trident without loyalty, or without an owner, skips all return logic.
		if (loyalty > 0 && (this.dealtDamage || this.method_7441()) && entity != null) {
			if (!this.isOwnerAlive()) {
				// With the owner dead or spectating, the server drops the stack 0.1 above the
				// trident only when pickup is allowed, then the entity is removed.
				if (!this.method_37908().field_9236 && this.field_7572 == class_1665.class_1666.field_7593) {
					this.method_5699(this.method_7445(), 0.1F);
				}

				this.method_31472();
			} else {
				this.method_7433(true);
				class_243 toOwner = entity.method_33571().method_1020(this.method_19538());
				// Vertical catch-up scales with loyalty, for example loyalty 3 moves 0.045 of the
				// height gap each tick.
				this.method_23327(this.method_23317(), this.method_23318() + toOwner.field_1351 * 0.015 * loyalty, this.method_23321());

				if (this.method_37908().field_9236) {
					// Keeps the client's stored previous Y equal to the Y just set.
					this.field_5971 = this.method_23318();
				}

				double returnSpeed = 0.05;
				// Keeps 95% of the velocity and adds 0.05 toward the owner, levelling off near
				// 0.05 / 0.05 = 1.0 block per tick.
				this.method_18799(this.method_18798().method_1021(0.95).method_1019(toOwner.method_1029().method_1021(returnSpeed)));

				if (this.returnTimer == 0) {
					this.method_5783(class_3417.field_14698, 10.0F, 1.0F);
				}

				++this.returnTimer;
			}
		}

		// The base tick runs every time, returning or not.
		super.method_5773();

	}

	@Override
	protected void method_7454(class_3966 entityHitResult) {

		class_1297 entity = entityHitResult.method_17782();

		float basePhysicalDamage = 8.0F;

		if (entity instanceof class_1309 livingEntity) {
			// Impaling adds 2.5 per level against a wet target, for example level 2 raises 8 to
			// 13.
			if (impalingLevel > 0 && isInWater(livingEntity)) {
				basePhysicalDamage += 2.5f * impalingLevel;
			}
		}

		// Without a player owner nothing further happens: no damage, no flag, no sound.
		if (this.method_24921() != null && this.method_24921() instanceof class_1657 player) {
			class_1282 damageSource = method_48923().method_48799(this, player);
			// Set before damage, so the trident stops hitting entities even if this hit is
			// refused.
			this.dealtDamage = true;
			class_3414 soundEvent = class_3417.field_15213;

			if (entity.method_5643(damageSource, basePhysicalDamage) && (entity instanceof class_1309 struckEntity)) {
				method_7450(struckEntity);
				if (ThematicStatusEffects.BLEED != null) {
					// Bleed lasts 80 ticks, twice the spear's, and only when the effect is
					// registered.
					struckEntity.method_6092(new class_1293(ThematicStatusEffects.BLEED, 80, 0));
				}

				// Cooldown follows the branch taken: 100 ticks after a lightning strike, 40 when
				// channeling or the storm check fails, and none if channeling passes but no
				// lightning entity is created.
				if (channelingLevel > 0 && canStrike(this.method_37908(), struckEntity.method_24515())) {
					class_1538 lightningEntity = class_1299.field_6112.method_5883(
							this.method_37908()
					);

					if (lightningEntity != null) {
						// Places the bolt at the bottom centre of the block the target stands in.
						lightningEntity.method_29495(class_243.method_24955(struckEntity.method_24515()));
						// The player is attached to the bolt only when it is a server player;
						// otherwise null is passed.
						lightningEntity.method_6961(player instanceof class_3222 ? (class_3222)player : null);
						this.method_37908().method_8649(lightningEntity);
						soundEvent = class_3417.field_14896;
						player.method_7357().method_7906(item, 100);
					}
				} else {
					player.method_7357().method_7906(item, 40);
				}

				if (this.method_37908() instanceof class_3218 serverWorld) {
					serverWorld.method_14199(class_2398.field_11205, struckEntity.method_23317(),
							struckEntity.method_23318() + struckEntity.method_17682() / 2.0F,
							struckEntity.method_23321(), 10, 0.5, 0.5, 0.5, 0.1);
				}

			}

			// Reverses and damps velocity to 1% horizontally and 10% vertically, so the trident
			// bounces back.
			this.method_18799(this.method_18798().method_18805(-0.01, -0.1, -0.01));
			this.method_5783(soundEvent, 1.0F, 1.0F);

		}

	}

	private boolean isInWater(class_1309 entity) {
		// Either of the two wetness checks is enough to count as in water.
		return entity.method_5637() || entity.method_5721();
	}

	private boolean canStrike(class_1937 world, class_2338 pos) {
		// Lightning needs open sky above the position and a thundering world.
		return world.method_8311(pos) && world.method_8546();
	}

	private boolean isOwnerAlive() {
		class_1297 entity = this.method_24921();
		return entity != null && entity.method_5805() && !entity.method_7325();
	}

	@Override
	public void method_5694(class_1657 player) {
		// Only the owner, or anyone when no owner is set, reaches the base collision handling.
		if (this.method_34714(player) || this.method_24921() == null) {
			super.method_5694(player);
		}

	}

	@Override
	protected boolean method_34713(class_1657 player) {
		// Unlike the spear, pickup does not require collision to be off, only the owner and
		// inventory room for a copy.
		return this.method_34714(player) && player.method_31548().method_7394(this.method_7445());
	}

	protected class_1799 method_7445() {
		// A fresh copy each call, so the stored stack is never handed out.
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
	protected class_3966 method_7434(class_243 currentPosition, class_243 nextPosition) {
		// Once dealtDamage is set no entity collision is reported, so a thrown trident hits at
		// most one entity.
		return this.dealtDamage ? null : super.method_7434(currentPosition, nextPosition);
	}


	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		this.dealtDamage = nbt.method_10577("DealtDamage");
		// When a Trident tag follows, initEnchantments writes the stack's loyalty over this stored
		// value.
		this.field_6011.method_12778(LOYALTY, nbt.method_10571("Loyalty"));
		if (nbt.method_10573("Trident", 10)) {
			this.itemStack = class_1799.method_7915(nbt.method_10562("Trident"));
			if (this.itemStack.method_7909() instanceof TridentItem tridentItem) this.item = tridentItem;
			// Re-reads enchantment levels from the restored stack, since the level fields
			// themselves are not saved.
			this.initEnchantments();
		}

	}

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		nbt.method_10556("DealtDamage", this.dealtDamage);
		// Saves the tracked loyalty as a byte under Loyalty, matching the byte read above.
		nbt.method_10567("Loyalty", this.field_6011.method_12789(LOYALTY));
		if (this.itemStack != null) {
			nbt.method_10566("Trident", this.itemStack.method_7953(new class_2487()));
		}

	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return animatableInstanceCache;
	}


	public boolean method_5740() {
		// A trident with collision off ignores gravity, so a returning one is not dragged down.
		return this.method_7441();
	}

	protected class_3414 method_7440() {
		// Fixed sound handed to the base projectile in place of its default hit sound.
		return class_3417.field_15104;
	}

}
