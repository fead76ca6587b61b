package bond.thematic.api.registries.data.cape.simulation;

/**
 * The cloth simulation of one cape; the cape renderer drives it.
 */
public class CapeSimulation {
}
