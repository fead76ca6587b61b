/*
 * Checks what the client start registers after TestWorld.start has run. That covers Patchouli page
 * types under thematic ids, particle factories that build the mod's particle classes, Base's
 * effect overlays, and a renderer for each entity type in the thematic namespace. The second test
 * punches a tank that has a rider and draws it with the client's entity render dispatcher. It then
 * reads the tank's Door controller to see the open-door animation chosen during that pass.
 */
package bond.thematic.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import bond.thematic.TestWorld;
import bond.thematic.api.patchouli.SuitAbilityPage;
import bond.thematic.api.patchouli.SuitRecipePage;
import bond.thematic.api.patchouli.SuitStatsPage;
import bond.thematic.api.registries.entity.vehicle.ThematicVehicleEntity;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.sprite.ColoredSmokeParticle;
import bond.thematic.api.registries.particle.sprite.CryParticle;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.vehicle.EntityTank;

import example.Host;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;

import vazkii.patchouli.client.book.ClientBookRegistry;

class ThematicClientTest {
    @Test
    void theClientStartRegistersBookPagesParticlesAndBaseOverlays() {
        Host host = TestWorld.start();

        // Each Patchouli page type id in the thematic namespace must map to its page class.
        assertEquals(SuitRecipePage.class, ClientBookRegistry.INSTANCE.pageTypes.get(new class_2960("thematic", "recipe")));
        assertEquals(SuitStatsPage.class, ClientBookRegistry.INSTANCE.pageTypes.get(new class_2960("thematic", "stats")));
        assertEquals(SuitAbilityPage.class, ClientBookRegistry.INSTANCE.pageTypes.get(new class_2960("thematic", "abilities")));

        // The particle manager builds each particle through its registered factory, so the
        // returned instance's class shows which factory was registered.
        assertInstanceOf(CryParticle.class, host.client.field_1713.method_3056(ThematicParticleTypes.CRY, 0, 0, 0, 0, 0, 0));
        assertInstanceOf(ColoredSmokeParticle.class, host.client.field_1713.method_3056(ThematicParticleTypes.PURPLE_GAS, 0, 0, 0, 0, 0, 0));

        // Thematic's collections got their client setup: Base made its effect overlays.
        assertNotNull(Base.freezeRenderer);
    }

    @Test
    void theClientDrawsEachOfTheModsEntitiesAndATanksTriggeredDoorOpensInItsRenderPass() {
        Host host = TestWorld.start();
        // Only entity types whose registry id is in the thematic namespace are checked, and the id
        // is the failure message, so a missing renderer names its type.
        for (class_1299<?> type : class_7923.field_41177) {
            class_2960 id = class_7923.field_41177.method_10221(type);
            // Each type gets a fresh entity in the client world for the dispatcher to look up.
            if (id.method_12836().equals("thematic")) assertNotNull(host.client.method_1561().method_3953(type.method_5883(host.clientWorld)), id.toString());
        }

        // An empty-handed punch on a stopped tank pulls its rider out and opens the door.
        EntityTank tank = ThematicEntities.TANK.method_5883(host.world);
        host.world.method_8649(tank);
        // A creeper is made to ride the tank so the punch has a rider to pull out.
        TestWorld.creeper(host, 0).method_5873(tank, true);
        // The empty-handed attack on the stopped tank is what triggers the door.
        host.player.method_7324(tank);
        // The host sends the client no entities: its dispatcher draws the server's tank.
        GeckoLibCache.getBakedModels().put(new class_2960("thematic", "geo/entity/tank.geo.json"), new BakedGeoModel(List.of()));
        // The tank is drawn at yaw 0 and tick delta 0; the door animation is chosen here, so this
        // draw must come before the controller is read.
        host.client.method_1561().method_3953(tank).method_3936(tank, 0, 0, new class_4587(), host.client.method_22940().method_23000(), 0xF000F0);
        // The manager is keyed by the tank's entity id, and assertSame requires the Door
        // controller to hold the OPEN_DOOR constant itself.
        assertSame(ThematicVehicleEntity.OPEN_DOOR, tank.getAnimatableInstanceCache().getManagerForId(tank.method_5628())
                .getAnimationControllers().get("Door").getCurrentRawAnimation());
    }
}
