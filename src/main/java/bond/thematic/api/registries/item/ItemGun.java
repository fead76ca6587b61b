package bond.thematic.api.registries.item;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A suit's gun, which gun_melee needs in hand. Its "controller" plays the "melee" and "idle"
 * animations when they are triggered.
 */
public class ItemGun extends ThematicWeapon implements GeoItem {
    private static final RawAnimation MELEE = RawAnimation.begin().thenPlay("melee");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final int rateOfFire;

    public ItemGun(String id, class_1792.class_1793 settings, int rateOfFire) {
        super(id, settings);
        this.rateOfFire = rateOfFire;
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public int getRateOfFire() {
        return rateOfFire;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 0, state -> state.setAndContinue(DefaultAnimations.IDLE))
                .triggerableAnim("melee", MELEE).triggerableAnim("idle", DefaultAnimations.IDLE));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // The client: drawn by GeckoLib from the model under the item's own id
    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            private GeoItemRenderer<ItemGun> renderer;

            @Override
            public class_756 getCustomRenderer() {
                if (renderer == null) renderer = new GeoItemRenderer<>(new DefaultedItemGeoModel<>(getIdentifier()));
                return renderer;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return renderProvider;
    }
}
