/*
 * Base for weapons that GeckoLib animates. Each instance keeps its own animatable cache and render
 * provider. On the client it lazily builds a GeoItemRenderer whose default item model is resolved
 * from the weapon's thematic:<id>. Subclasses still supply the animation controllers.
 */
package bond.thematic.api.registries.item;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A weapon GeckoLib animates: the client draws it from the model under the item's own id.
 */
public abstract class ThematicGeoWeapon extends ThematicWeapon implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

    public ThematicGeoWeapon(String id, class_1792.class_1793 settings) {
        super(id, settings);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            private GeoItemRenderer<ThematicGeoWeapon> renderer;

            @Override
            public class_756 getCustomRenderer() {
                // The renderer is built on first request, not in createRenderer, so the model
                // exists only once the client asks for it. DefaultedItemGeoModel locates the geo,
                // texture and animation files from the identifier.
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
