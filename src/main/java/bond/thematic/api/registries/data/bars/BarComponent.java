package bond.thematic.api.registries.data.bars;

import dev.onyxstudios.cca.api.v3.component.Component;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3545;

/**
 * The HUD bar a player sees: the speed bar, or a held ability's meter, whose value and bounds the
 * ability hands in as suppliers. Client-side state, so nothing is saved.
 */
public class BarComponent implements Component {
    private final class_1657 provider;
    /**
     * The maps are keyed by bar, so setting a bar's supplier again replaces the earlier one.
     */
    private final Map<BarType, Supplier<Integer>> valueSuppliers = new EnumMap<>(BarType.class);
    private final Map<BarType, Supplier<class_3545<Integer, Integer>>> boundsSuppliers = new EnumMap<>(BarType.class);
    /**
     * The speed bar stays selected until something selects another bar.
     */
    private BarType currentlySelectedBar = BarType.SPEED;
    private class_2561 text = class_2561.method_43473();

    public BarComponent(class_1657 provider) {
        this.provider = provider;
    }

    public BarType getCurrentlySelectedBar() {
        return currentlySelectedBar;
    }

    public void setCurrentlySelectedBar(BarType bar) {
        this.currentlySelectedBar = bar;
    }

    public void setBarValueSupplier(BarType bar, Supplier<Integer> value) {
        valueSuppliers.put(bar, value);
    }

    /** The bar's (min, max). */
    public void setBarBoundsSupplier(BarType bar, Supplier<class_3545<Integer, Integer>> bounds) {
        boundsSuppliers.put(bar, bounds);
    }

    /** Text shown with the bar. */
    public void setText(class_2561 text) {
        this.text = text;
    }

    /**
     * Neither NBT method does anything, so the selection, suppliers and text are lost whenever the
     * component is created again.
     */
    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
