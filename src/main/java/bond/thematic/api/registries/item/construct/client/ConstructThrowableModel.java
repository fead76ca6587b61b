/*
 * GeckoLib entity model for thrown constructs that overrides subtype to return "item", so its
 * assets resolve under the item subtype rather than the entity default.
 */
package bond.thematic.api.registries.item.construct.client;

import bond.thematic.api.registries.item.construct.EntityConstructThrowable;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ConstructThrowableModel extends DefaultedEntityGeoModel<EntityConstructThrowable> {
    public ConstructThrowableModel(class_2960 assetSubpath) {
        super(assetSubpath);
    }

    @Override
    protected String subtype() {return "item";}
}
