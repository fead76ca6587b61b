/*
 * Builds one RegisteredBlock per field, each with its id and a plain block. The work all happens
 * in static initialization, so nothing else here runs.
 */
package bond.thematic.mod.block.decoration;

import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.block.BlockRegistry.RegisteredBlock;

/**
 * Doors, trapdoors and bars for decoration, registered when this class loads; each is a plain
 * solid block.
 */
public class DecorationBlocks {
    public static final RegisteredBlock SCREEN_DOOR = new RegisteredBlock("screen_door", BlockRegistry.plain());
    public static final RegisteredBlock SCREEN_TRAPDOOR = new RegisteredBlock("screen_trapdoor", BlockRegistry.plain());
    public static final RegisteredBlock GLASS_DOOR = new RegisteredBlock("glass_door", BlockRegistry.plain());
    public static final RegisteredBlock GLASS_TRAPDOOR = new RegisteredBlock("glass_trapdoor", BlockRegistry.plain());
    public static final RegisteredBlock NTH_METAL_BARS = new RegisteredBlock("nth_metal_bars", BlockRegistry.plain());

    /**
     * Empty on purpose. Calling any static method loads the class, which runs the field
     * initializers above.
     */
    public static void init() {
    }
}
