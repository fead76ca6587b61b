/*
 * Registers the mod's simple particle types under the thematic namespace when this class loads,
 * and on the client binds sprite factories to them. Because registration happens in static
 * initialisers, the class must be loaded while the registry still accepts entries. Calling the
 * empty initServer is enough to trigger that.
 */
package bond.thematic.api.registries.particle;

import bond.thematic.api.registries.particle.sprite.ColoredSmokeParticle;
import bond.thematic.api.registries.particle.sprite.CryParticle;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's particle types; the vanilla ones are reached through this class too.
 */
public class ThematicParticleTypes extends class_2398 {
    public static final class_2400 CRY = register("cry");
    public static final class_2400 SHOCK_PARTICLE = register("shock");
    public static final class_2400 GREEN_GAS = register("green_gas");
    public static final class_2400 PURPLE_GAS = register("purple_gas");
    public static final class_2400 BLUE_GAS = register("blue_gas");

    private static class_2400 register(String id) {
        // The false flag leaves the particle subject to the player's particle setting rather than
        // always shown.
        return class_2378.method_10230(class_7923.field_41180, new class_2960("thematic", id), new class_2400(false));
    }

    public static void initServer() {
    }

    /** On the client: the factories the mod's particles are made with. */
    public static void initClient() {
        // The Fabric factory registry is a client API, so this method must not run on a dedicated
        // server.
        ParticleFactoryRegistry registry = ParticleFactoryRegistry.getInstance();
        registry.register(CRY, CryParticle.Factory::new);
        registry.register(GREEN_GAS, ColoredSmokeParticle.GreenGasFactory::new);
        registry.register(PURPLE_GAS, ColoredSmokeParticle.PurpleGasFactory::new);
        registry.register(BLUE_GAS, ColoredSmokeParticle.BlueGasFactory::new);
    }
}
