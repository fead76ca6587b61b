package bond.thematic.api.registries.data.cape.simulation;

/**
 * The cloth simulation each suit hands its Cape. It holds nothing and nothing drives it: the cape's
 * swing is kept in the wearer's SimulationComponent.
 */
public class CapeSimulation {
}
