/*
 * Hold-to-use utility item that sprays while the use button is held. Right-click only starts the
 * use; each tick of use then calls ThematicAbility.shootParticle with the extinguish and push
 * effects and takes 1 durability. A stack with N durability left therefore lasts about N ticks of
 * spraying before it breaks.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.item.construct.UtilityConstructItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2960;

public class ExtinguisherItem extends UtilityConstructItem {

	/**
	 * 72000 ticks is one hour at 20 ticks per second, so release normally ends the use long before
	 * this limit.
	 */
	private static final int USE_DURATION = 72000;

	public ExtinguisherItem(FabricItemSettings settings, class_2960 itemTexture, int energyUsage, int maxDamage, float attackDamage, float speed, float knockback) {
		super(settings, itemTexture, energyUsage, maxDamage, attackDamage, speed, knockback);
	}

	@Override
	public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
		return super.method_7873(stack, target, attacker);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		// Marks the hand as in use; the spraying itself happens in the per-tick use callback, not
		// here.
		user.method_6019(hand);
		// Returns a consuming result with the unchanged stack, since nothing is spent on the click
		// itself.
		return class_1271.method_22428(stack);
	}

	@Override
	public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
		super.method_7852(world, user, stack, remainingUseTicks);

		// Runs every tick of use, so particles and both effects are applied continuously, not once
		// per click.
		ThematicAbility.shootParticle(
				user,
				class_2398.field_11228,
				0.01f, 0.1f, 120, 1.25f,
				AbilityEffectRegistry.EXTINGUISH_EFFECT,
				AbilityEffectRegistry.PUSH_EFFECT
		);

		// The break callback reports the hand that started the use.
		stack.method_7956(1, user, (e) -> {
			e.method_20236(e.method_6058());
		});
	}

	public class_1839 method_7853(class_1799 stack) {
		// Returns a fixed use action for every stack.
		return class_1839.field_8949;
	}

	public int method_7881(class_1799 stack) {
		// Same duration for every stack, ignoring its argument.
		return USE_DURATION;
	}
}
