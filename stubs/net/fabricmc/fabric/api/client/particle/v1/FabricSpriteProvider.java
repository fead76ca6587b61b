/** Stand-in for Fabric API's FabricSpriteProvider: only what this mod uses. */
package net.fabricmc.fabric.api.client.particle.v1;

import net.minecraft.class_4002;

/**
 * The sprites of a particle type, handed to its factory.
 */
public interface FabricSpriteProvider extends class_4002 {
}
