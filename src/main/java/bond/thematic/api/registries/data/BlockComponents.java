/*
 * Cardinal Components block initializer whose registration hook is empty, so it adds no block
 * component factories.
 */
package bond.thematic.api.registries.data;

import dev.onyxstudios.cca.api.v3.block.BlockComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.block.BlockComponentInitializer;

public class BlockComponents implements BlockComponentInitializer {

    @Override
    public void registerBlockComponentFactories(BlockComponentFactoryRegistry registry) {

    }
}
