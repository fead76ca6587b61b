/*
 * GeckoLib item model for construct items that hands the asset subpath to DefaultedItemGeoModel,
 * which derives the model, texture and animation paths from it.
 */
package bond.thematic.api.registries.item.construct.client;

import bond.thematic.api.registries.item.construct.ConstructItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class ConstructModel extends DefaultedItemGeoModel<ConstructItem> {
    public ConstructModel(class_2960 assetSubpath) {
        super(assetSubpath);
    }
}
