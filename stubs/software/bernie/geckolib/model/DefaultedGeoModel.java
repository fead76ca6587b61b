/** Stand-in for GeckoLib 4's DefaultedGeoModel: only what this mod calls. */
package software.bernie.geckolib.model;

import net.minecraft.class_2960;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * A model whose files follow GeckoLib's layout from one id: ns:path gives
 * ns:geo/SUBTYPE/path.geo.json and ns:textures/SUBTYPE/path.png.
 */
public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final class_2960 assetSubpath;

    public DefaultedGeoModel(class_2960 assetSubpath) {
        this.assetSubpath = assetSubpath;
    }

    /** The asset folder name, such as "item" or "entity". */
    protected abstract String subtype();

    @Override
    public class_2960 getModelResource(T animatable) {
        return asset("geo/", ".geo.json");
    }

    @Override
    public class_2960 getTextureResource(T animatable) {
        return asset("textures/", ".png");
    }

    private class_2960 asset(String folder, String extension) {
        return class_2960.method_43902(assetSubpath.method_12836(),
                folder + subtype() + "/" + assetSubpath.method_12832() + extension);
    }
}
