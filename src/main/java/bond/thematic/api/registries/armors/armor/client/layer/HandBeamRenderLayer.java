package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_1304;
import net.minecraft.class_1309;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Draws the beam of a held hand beam on the wearer, from the arm the renderer aims; with
 * emptyHandOnly, only while the main hand is empty, as the beam needs it.
 */
public class HandBeamRenderLayer<T extends ThematicArmor> extends HeatVisionRenderLayer<T> {
    private final boolean emptyHandOnly;

    public HandBeamRenderLayer(GeoArmorRenderer<T> renderer, String abilityId, boolean emptyHandOnly) {
        // Uses the willpower beam's model, texture and "beam" bone in place of the heat-vision
        // defaults.
        super(renderer, abilityId, "geo/armor/willpower_beam.geo.json", "beam", "textures/armor/willpower_beam.png");
        this.emptyHandOnly = emptyHandOnly;
    }

    @Override
    protected boolean showsBeam(class_1309 entity) {
        // Held down, and with emptyHandOnly also an empty main-hand stack.
        return super.showsBeam(entity) && (!emptyHandOnly || entity.method_6118(class_1304.field_6173).method_7960());
    }
}
