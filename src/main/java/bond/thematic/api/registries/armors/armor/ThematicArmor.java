/*
 * A chest armor item holding one suit's abilities, stat values, tier, WIP flag and optional cape,
 * plus its GeckoLib rendering. ArmorRegistry fills the data through setData. On every inventory
 * tick where this exact stack is the one in the chest slot, each ability is ticked.
 * registerControllers adds animation controllers according to which ability ids the suit carries.
 * createRenderer lazily builds one item renderer and one worn renderer, and the worn renderer is
 * shared by every wearer. Alternates subclass this class and forward the data getters to their
 * main suit.
 */
package bond.thematic.api.registries.armors.armor;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.animations.BashAndBlockAnimations;
import bond.thematic.api.registries.armors.ability.animations.ClawingAnimations;
import bond.thematic.api.registries.armors.ability.animations.ParryAnimations;
import bond.thematic.api.registries.armors.ability.animations.TridentAnimation;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorHandModel;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorHandRenderer;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorItemRenderer;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.data.cape.Cape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_572;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A suit, worn in the chest slot. Its abilities, stats, tier and WIP flag come from the armor data
 * that ArmorRegistry reads; while worn, each ability ticks with the suit.
 */
public class ThematicArmor extends class_1738 implements GeoItem {
    /** A way of fighting, and the stat its attacks scale with. */
    public enum FIGHTING_TYPE {
        UTILITY(Stats.UTILITY);

        public final Stat stat;

        FIGHTING_TYPE(Stat stat) {
            this.stat = stat;
        }
    }

    /**
     * Read by both getCollectionType and getCollection, which return the same value.
     * ThematicArmorAlt uses getCollectionType to share its main suit's collection.
     */
    private final Collection collection;
    private final String id;
    /**
     * setData fills this list in place and never replaces it, so a list obtained earlier from
     * getAbilities stays current after a reload.
     */
    private final ArrayList<ThematicAbility> abilities = new ArrayList<>();
    private final ArrayList<ThematicArmorAlt> alts = new ArrayList<>();
    /**
     * Unlike abilities, setData replaces this map with the caller's map, so a map taken from
     * getStats before setData no longer reflects the suit.
     */
    private HashMap<Stat, Integer> stats = new HashMap<>();
    private int suitTier;
    private boolean wip;
    private Cape cape;

    public ThematicArmor(Collection collection, String id) {
        // The stack size is capped at one, so each suit stack holds a single item.
        super(new ThematicArmorMaterial(), class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1));
        this.collection = collection;
        this.id = id;
    }

    public Collection getCollectionType() {
        return collection;
    }

    public Collection getCollection() {
        return collection;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds a new identifier in the thematic namespace on each call. ArmorRegistry registers the
     * item under it, and an alternate gets its own identifier from its own id.
     */
    public class_2960 getIdentifier() {
        return new class_2960("thematic", id);
    }

    public List<ThematicAbility> getAbilities() {
        return abilities;
    }

    /**
     * A linear search by ability id where the first match wins. It returns null when there is no
     * match, and registerControllers relies on that null.
     */
    public ThematicAbility getAbility(String abilityId) {
        for (ThematicAbility ability : getAbilities()) {
            if (ability.getId().equals(abilityId)) return ability;
        }
        return null;
    }

    public HashMap<Stat, Integer> getStats() {
        return stats;
    }

    public int getSuitTier() {
        return suitTier;
    }

    public boolean isWip() {
        return wip;
    }

    public Cape getCape() {
        return cape;
    }

    public void setCape(Cape cape) {
        this.cape = cape;
    }

    public List<ThematicArmorAlt> getAlts() {
        return alts;
    }

    public void addAlt(ThematicArmorAlt alt) {
        alts.add(alt);
    }

    /** Takes the suit's data as ArmorRegistry read it. */
    void setData(List<ThematicAbility> abilities, HashMap<Stat, Integer> stats, int suitTier, boolean wip) {
        // Clearing and then adding keeps the same list object, so existing references to it keep
        // working.
        this.abilities.clear();
        this.abilities.addAll(abilities);
        this.stats = stats;
        this.suitTier = suitTier;
        this.wip = wip;
    }

    /** Ticks the suit's abilities while it is the stack in the wearer's chest slot. */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // The check uses identity (==), so only the exact stack worn in that slot ticks; the same
        // suit elsewhere in the inventory does nothing.
        if (entity instanceof class_1657 player && player.method_6118(class_1304.field_6174) == stack) {
            for (ThematicAbility ability : getAbilities()) {
                ability.tick(player, stack, true);
            }
        }
    }

    // GeckoLib: the suit's model, renderers and animations

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The supplier GeckoLib builds around createRenderer; getRenderProvider hands out this same
     * instance each time.
     */
    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

    /** The id its assets are found by: geo/armor/<id>.geo.json and textures/armor/<id>.png. */
    public String getArmorId() {
        return id;
    }

    /** A stack marked "shiny" wears the suit's shiny texture. */
    public static boolean isShiny(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        // A stack with no NBT counts as not shiny.
        return nbt != null && nbt.method_10577("shiny");
    }

    /** A stack marked "unknown" hides which suit it is. */
    public boolean isUnknown(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10577("unknown");
    }

    /** Each suit plays the animations of the abilities it carries. */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The choice depends on the abilities already held, so with an empty list no controller is
        // added. Either block ability adds the one shared block controller, and a suit can get
        // several controllers.
        if (getAbility("royal_protection") != null || getAbility("bracelet_reflect") != null) controllers.add(BashAndBlockAnimations.genericBlockController(this));
        if (getAbility("buzzer_parry") != null) controllers.add(ParryAnimations.genericParryController(this));
        if (getAbility("climbing") != null) controllers.add(ClawingAnimations.climbingAnimation(this));
        if (getAbility("from_the_deep") != null) controllers.add(TridentAnimation.genericTridentController(this));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /** On the client: the item renderer, and the worn renderer readied for each wearer. */
    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            private ThematicArmorRenderer renderer;
            private ThematicArmorItemRenderer itemRenderer;

            @Override
            public class_756 getCustomRenderer() {
                // Built on first request and then reused for every later draw of this item.
                if (itemRenderer == null) itemRenderer = new ThematicArmorItemRenderer(getArmorId());
                return itemRenderer;
            }

            @Override
            @SuppressWarnings("unchecked")
            public class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack, class_1304 equipmentSlot, class_572<class_1309> original) {
                // One worn renderer per suit item, shared by every wearer. prepForRender points it
                // at the current entity, stack, slot and base model before it is returned, so each
                // use sees the right wearer.
                if (renderer == null) renderer = new ThematicArmorRenderer(getIdentifier());
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return renderer;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return renderProvider;
    }

    private ThematicArmorHandRenderer handRenderer;

    /** In first person, the player renderer's arm hook: the worn suit drawn over the arm with its hand model. */
    public void renderHand(class_4587 matrices, int light, class_1657 wearer, class_572<?> playerModel) {
        // Built lazily once per item. It draws whatever stack the wearer has in the chest slot,
        // drawn at full white tint.
        if (handRenderer == null) handRenderer = new ThematicArmorHandRenderer(new ThematicArmorHandModel(getIdentifier()));
        handRenderer.prepForRender(wearer, wearer.method_6118(class_1304.field_6174), class_1304.field_6174, playerModel);
        handRenderer.method_2828(matrices, null, light, class_4608.field_21444, 1, 1, 1, 1);
    }
}
