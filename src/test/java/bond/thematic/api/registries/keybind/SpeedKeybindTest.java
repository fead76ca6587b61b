/*
 * Drives the raise and lower speed keys through a client tick and checks the result on the
 * server's and the client's speed components and on the selected bar. `press` holds a binding down
 * for one tick and then releases it, so each call is one press. While the player rides a vehicle,
 * the same keys change ThematicKeybinds.zoomMultiplier and the third-person camera distance
 * instead of speed. `cameraDistance` measures that distance by setting up a fresh camera on the
 * client player.
 */
package bond.thematic.api.registries.keybind;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.mod.entity.ThematicEntities;

import example.Host;

import net.minecraft.class_4184;

import org.junit.jupiter.api.Test;

class SpeedKeybindTest {
    private static void press(Host host, SpeedKeybind key) {
        // Presses the key binding object directly rather than going through TestWorld.key, and
        // holds it for exactly one host tick.
        key.getKeyBinding().method_23481(true);
        host.tick();
        key.getKeyBinding().method_23481(false);
    }

    private static int speed(Host host) {
        return EntityComponents.SPEED.get(host.player).getSpeed();
    }

    @Test
    void raisingSpeedSendsItsStepToTheServersSpeedComponent() {
        Host host = TestWorld.start();
        press(host, ThematicKeybinds.getRaiseSpeed());

        // From 0, one plain press raises speed to 2 on the server, and the client's copy of the
        // component must match.
        assertEquals(2, speed(host));
        assertEquals(2, EntityComponents.SPEED.get(host.clientPlayer).getSpeed());
        assertEquals(BarType.SPEED, EntityComponents.BAR.get(host.clientPlayer).getCurrentlySelectedBar());
    }

    @Test
    void sneakingStepsBy8SpeedStopsAt0AndInAVehicleTheKeysZoomTheCameraInstead() {
        Host host = TestWorld.start();
        // Sneaking on the client makes one raise step 8. Two lowers then go from 8 to 0 and stay
        // at 0 rather than going negative.
        host.clientPlayer.method_5660(true);
        press(host, ThematicKeybinds.getRaiseSpeed());
        assertEquals(8, speed(host));
        press(host, ThematicKeybinds.getLowerSpeed());
        press(host, ThematicKeybinds.getLowerSpeed());
        assertEquals(0, speed(host));

        host.clientPlayer.method_5660(false);
        // The client player is forced to ride a tank made in the client world, so the keys switch
        // to zooming the camera.
        host.clientPlayer.method_5873(ThematicEntities.TANK.method_5883(host.clientWorld), true);
        float zoom = ThematicKeybinds.zoomMultiplier;
        double distance = cameraDistance(host);
        press(host, ThematicKeybinds.getRaiseSpeed());
        // One raise press while riding takes 0.2 off the zoom multiplier and leaves speed at 0.
        assertEquals(zoom - 0.2f, ThematicKeybinds.zoomMultiplier, 1.0E-6);
        assertEquals(0, speed(host));
        // Two presses bring the third-person camera closer by the zoom they took off its distance.
        press(host, ThematicKeybinds.getRaiseSpeed());
        // After two presses in total the multiplier is down 0.4, and the camera must sit 4 x 0.4 =
        // 1.6 blocks closer than the distance measured before.
        assertEquals(distance - 4 * 0.4, cameraDistance(host), 1.0E-5);
    }

    /** How far behind the client player's eyes the third-person camera sits. */
    private static double cameraDistance(Host host) {
        class_4184 camera = new class_4184();
        // A new camera is built on each call, so every reading reflects the zoom at that moment.
        camera.method_19321(host.clientWorld, host.clientPlayer, true, false, 0);
        return camera.method_19326().method_1022(host.clientPlayer.method_33571());
    }
}
