package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's Item: only what this mod calls. */
public class class_1792 implements class_1935 {
    protected static final UUID field_8006 = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");  // ATTACK_DAMAGE_MODIFIER_ID
    protected static final UUID field_8001 = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");  // ATTACK_SPEED_MODIFIER_ID
    private final int maxCount;
    private final int maxDamage;

    public class_1792(class_1792.class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
    }

    @Override
    public class_1792 method_8389() { return this; }  // asItem

    public int method_7882() { return maxCount; }  // getMaxCount

    public int method_7841() { return maxDamage; }  // getMaxDamage

    // Default hooks, as a plain Item has them; subclasses override.
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {  // use
        return class_1271.method_22430(user.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }  // useOnBlock

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) { }  // usageTick

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { }  // onStoppedUsing

    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }  // getUseAction

    public int method_7881(class_1799 stack) { return 0; }  // getMaxUseTime

    public boolean method_7856(class_2680 state) { return false; }  // isSuitableFor

    public float method_7865(class_1799 stack, class_2680 state) { return 1.0f; }  // getMiningSpeedMultiplier

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; }  // postHit

    /** getAttributeModifiers: what the item gives its holder in that slot; a plain item gives nothing. */
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) { return ImmutableMultimap.of(); }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { }  // inventoryTick

    public class_1799 method_7854() { return new class_1799(this); }  // getDefaultStack

    /** The translatable name "item.namespace.path" of the id this item is registered under. */
    public class_2561 method_7848() {  // getName
        class_2960 id = class_7923.field_41178.method_10221(this);
        return class_2561.method_43471(id == null ? "item.unregistered_sadface" : "item." + id.method_12836() + "." + id.method_12832());
    }

    /** Item settings: stack size and durability. */
    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;

        public class_1792.class_1793 method_7889(int maxCount) {  // maxCount
            // Minecraft throws here if durability was set; this stub doesn't check.
            this.maxCount = maxCount;
            return this;
        }

        public class_1792.class_1793 method_7895(int maxDamage) {  // maxDamage
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }
    }
}
