package bond.thematic.api.registries.item.construct;

import bond.thematic.api.registries.item.construct.client.ConstructModel;
import bond.thematic.api.registries.item.construct.client.ConstructRenderer;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_756;
import net.minecraft.class_7923;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A weapon or tool made from ring power. Taking one from the construct menu costs the ring its
 * power cost; the construct wears down by one point a hit, like a sword. The menu stamps the
 * maker's colour on the stack as "color". Held in the main hand, it gives its attack damage, attack
 * speed and knockback as attribute modifiers, as a sword does.
 */
public class ConstructItem extends class_1792 implements GeoItem {
    /**
     * A fixed id, so the knockback modifier replaces an earlier copy of itself instead of
     * stacking.
     */
    private static final UUID KNOCKBACK_MODIFIER_ID = UUID.fromString("5c2b5f6e-3d1a-4c1e-9b8e-2f0a6d7c4e31");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final int powerCost;
    protected final float attackDamage;
    /**
     * Built once per item; every main-hand query gets the same multimap.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public ConstructItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        // The settings are shared by all constructs: the durability is read from them right here.
        super(settings.method_7895(maxDurability));
        this.powerCost = powerCost;
        this.attackDamage = attackDamage;
        // Each value is added to the attribute's base. Damage and speed reuse Item's own modifier
        // ids, as a sword does. For example, attackDamage 6 on a base of 1 deals 7, and
        // attackSpeed -2.4 on a base of 4 gives 1.6 swings a second.
        this.attributeModifiers = ImmutableMultimap.of(
                class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", attackDamage, class_1322.class_1323.field_6328),
                class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", attackSpeed, class_1322.class_1323.field_6328),
                class_5134.field_23722, new class_1322(KNOCKBACK_MODIFIER_ID, "Weapon modifier", knockback, class_1322.class_1323.field_6328));
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // The stats count only in the main hand; other slots get the default of a plain item.
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }

    public int getPowerCost() {
        return powerCost;
    }

    /** The colour the menu stamped on the stack, 0 when none was. */
    public static int getColorFromStack(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        // getInt gives 0 both for a missing key and for one that is not an integer.
        return nbt == null ? 0 : nbt.method_10550("color");
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // When durability runs out the stack breaks and the main-hand break effect plays.
        // Returning true counts the hit.
        stack.method_7956(1, attacker, e -> e.method_20235(class_1304.field_6173));
        return true;
    }

    /**
     * No controllers: constructs are drawn through GeckoLib but not animated.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // The client: drawn by the construct renderer, from the model under the item's own id
    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            private ConstructRenderer renderer;

            @Override
            public class_756 getCustomRenderer() {
                // The registry id is read at the first draw, so the model matches whatever id the
                // item was registered with.
                if (renderer == null) renderer = new ConstructRenderer(new ConstructModel(class_7923.field_41178.method_10221(ConstructItem.this)));
                return renderer;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return renderProvider;
    }
}
