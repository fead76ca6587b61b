package bond.thematic.api.registries.data.bars;

/**
 * The bars the HUD can show: the speed bar, or the meter of a held beam or breath.
 */
public enum BarType {
    /**
     * SPEED is BarComponent's starting selection. EnumMap keys follow this order.
     */
    SPEED,
    HEAT_VISION,
    SUPER_BREATH,
    FROST_BREATH
}
