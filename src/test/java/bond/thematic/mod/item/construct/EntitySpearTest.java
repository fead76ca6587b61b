/*
 * Throws construct spears and tridents from the player in a test world and follows them: a hit on
 * a creeper 13 blocks ahead, the return to the thrower, a save and load during flight, a spear
 * with no owner, and the renderer the client picks for a thrown spear. Throwing empties the hand,
 * and a returning spear puts its item back in the main hand. Each test ticks in fixed steps and
 * then reads the creeper's health, the number of spear entities or the player's held stack.
 */
package bond.thematic.mod.item.construct;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.construct.client.ConstructThrowableModel;

import example.Host;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1548;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

class EntitySpearTest {
    @Test
    void aThrownSpearHitsBleedsAndFliesBackToItsThrower() {
        Host host = TestWorld.start();
        class_1548 creeper = TestWorld.creeper(host, 13);
        host.player.method_36456(-90);  // looking along +x, at the creeper
        host.player.method_5673(class_1304.field_6173, new class_1799(TestWorld.item("construct_spear")));

        host.use(class_1268.field_5808);
        assertTrue(host.player.method_6047().method_7960());
        // Six ticks cover the 13 blocks at about 2.5 blocks per tick.
        host.tick(6);

        // 3.5 + 2 * speed (2.5 less air drag and gravity), and 2 more from beyond 10 blocks.
        assertEquals(20 - 10.5F, creeper.method_6032(), 0.3);
        assertTrue(creeper.method_6059(ThematicStatusEffects.BLEED));
        // It steers home on every tick once it has hit, and is back within two seconds.
        host.tick(40);
        // No spear entity remains, and the item is back in the main hand.
        assertEquals(0, TestWorld.count(host, EntitySpear.class));
        assertEquals(TestWorld.item("construct_spear"), host.player.method_6047().method_7909());
    }

    @Test
    void aSpearStuckInTheFloorFliesBackToItsThrower() {
        Host host = TestWorld.start();
        host.player.method_5673(class_1304.field_6173, new class_1799(TestWorld.item("construct_spear")));

        host.use(class_1268.field_5808);
        // With no creeper ahead, the spear ends in the floor; 80 ticks give it time to stick and
        // come back.
        host.tick(80);

        assertEquals(0, TestWorld.count(host, EntitySpear.class));
        assertEquals(TestWorld.item("construct_spear"), host.player.method_6047().method_7909());
    }

    @Test
    void aThrownTridentSavedAndLoadedAgainStillCoolsItsItemDownOnAHit() {
        Host host = TestWorld.start();
        class_1548 creeper = TestWorld.creeper(host, 13);
        host.player.method_36456(-90);
        host.player.method_5673(class_1304.field_6173, new class_1799(TestWorld.item("construct_trident")));
        host.use(class_1268.field_5808);
        EntityTrident thrown = (EntityTrident) host.world.entities.stream().filter(EntityTrident.class::isInstance).findFirst().orElseThrow();

        // Saved and read back as when its chunk unloads; place, motion and owner are Minecraft's to keep.
        class_2487 saved = new class_2487();
        thrown.method_5652(saved);
        // The new entity gets only what the save wrote; owner, position and motion are set by hand
        // below.
        EntityTrident loaded = new EntityTrident(host.world);
        loaded.method_5749(saved);
        loaded.method_7432(host.player);
        loaded.method_5814(thrown.method_23317(), thrown.method_23318(), thrown.method_23321());
        loaded.method_18799(thrown.method_18798());
        // The first trident is removed, so only the loaded one can hit.
        thrown.method_31472();
        host.world.method_8649(loaded);
        host.tick(6);

        assertTrue(creeper.method_6032() < 20);
        // The cooldown on the trident item shows the loaded entity still cools its item down when
        // it hits.
        assertTrue(host.player.method_7357().method_7904(TestWorld.item("construct_trident")));
    }

    @Test
    void aSpearWithoutAPlayerOwnerIsDiscarded() {
        Host host = TestWorld.start();
        // Built from the world alone, this spear has no owner, and one tick removes it.
        EntitySpear spear = new EntitySpear(host.world);
        host.world.method_8649(spear);

        host.tick();

        assertEquals(0, TestWorld.count(host, EntitySpear.class));
    }

    @Test
    @SuppressWarnings("unchecked")
    void aThrownSpearIsDrawnWithItsItemsModelAndTexture() {
        Host host = TestWorld.start();
        host.player.method_5673(class_1304.field_6173, new class_1799(TestWorld.item("construct_spear")));
        host.use(class_1268.field_5808);
        EntitySpear spear = (EntitySpear) host.world.entities.stream().filter(EntitySpear.class::isInstance).findFirst().orElseThrow();

        // Asks the client for this spear's renderer; the cast expects a GeckoLib entity renderer.
        GeoEntityRenderer<EntitySpear> renderer = (GeoEntityRenderer<EntitySpear>) host.client.method_1561().method_3953(spear);

        assertInstanceOf(ConstructThrowableModel.class, renderer.getGeoModel());
        // The model and texture paths are built from the item id construct_spear, under geo/item
        // and textures/item.
        assertEquals("thematic:geo/item/construct_spear.geo.json", renderer.getGeoModel().getModelResource(spear).toString());
        assertEquals("thematic:textures/item/construct_spear.png", renderer.getTextureLocation(spear).toString());
    }
}
