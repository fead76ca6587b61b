/*
 * Places phone blocks by having the server player use a block item on one side of a stone block at
 * a fixed position, then checks the block states that result. A payphone used on a side face hangs
 * as WALL facing away from the stone, and on the top face it stands as GROUND facing the player.
 * The phone booth fills two blocks as lower and upper halves. Breaking either half removes the
 * other, and the booth is not placed when the upper spot is blocked.
 */
package bond.thematic.mod.block.decoration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bond.thematic.TestWorld;
import bond.thematic.mod.block.item.ThematicBlockItems;

import example.Host;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2756;

import org.junit.jupiter.api.Test;

class PhoneBlocksTest {
    /**
     * Every placement and break below is measured from this one stone position.
     */
    private static final class_2338 STONE = new class_2338(0, 64, 0);

    /** The server player, holding the block item, clicks the side of a stone block. */
    private static void use(Host host, class_1747 item, class_2350 side) {
        // The stone is set on each call, and a fresh stack is put in the hand, so every use starts
        // from the same target with an item to place.
        host.world.method_8652(STONE, class_2246.field_10340.method_9564(), 3);
        host.player.method_5673(class_1304.field_6173, new class_1799(item));
        host.useOn(STONE, side);
    }

    @Test
    void aPhoneHangsOnTheWallItIsPlacedOnAndStandsOnTheFloor() {
        Host host = TestWorld.start();
        use(host, ThematicBlockItems.PAYPHONE, class_2350.field_11043);
        // Clicking the side that faces -z puts the phone one block toward -z, and it faces that
        // same direction, away from the stone.
        class_2680 wall = host.world.method_8320(STONE.method_10069(0, 0, -1));
        assertEquals(BlockPhone.PhoneShape.WALL, wall.method_11654(BlockPhone.SHAPE));
        assertEquals(class_2350.field_11043, wall.method_11654(BlockPhone.FACING));

        // Looking south (yaw 0), a floor phone faces back at the player.
        host.player.method_36456(0);
        // Clicking the top face puts the phone one block above the stone.
        use(host, ThematicBlockItems.PAYPHONE, class_2350.field_11036);
        class_2680 floor = host.world.method_8320(STONE.method_10084());
        assertEquals(BlockPhone.PhoneShape.GROUND, floor.method_11654(BlockPhone.SHAPE));
        // The player looks south, so the floor phone faces the opposite way, back at the player.
        assertEquals(class_2350.field_11043, floor.method_11654(BlockPhone.FACING));
    }

    @Test
    void aBoothIsPlacedAsTwoHalvesFacingThePlacerAndGoesWithEitherHalf() {
        Host host = TestWorld.start();
        host.player.method_36456(0);
        use(host, ThematicBlockItems.METROPOLIS_PHONE_BOOTH, class_2350.field_11036);
        class_2680 lower = host.world.method_8320(STONE.method_10084());
        // The booth's lower half sits one block above the stone and its upper half two blocks
        // above.
        class_2680 upper = host.world.method_8320(STONE.method_10086(2));
        assertEquals(class_2756.field_12607, lower.method_11654(BlockPhoneBooth.HALF));
        assertEquals(class_2756.field_12609, upper.method_11654(BlockPhoneBooth.HALF));
        assertEquals(class_2350.field_11043, lower.method_11654(BlockPhoneBooth.FACING));
        assertEquals(class_2350.field_11043, upper.method_11654(BlockPhoneBooth.FACING));

        // Breaking either half takes the other one with it and drops one booth.
        host.breakBlock(STONE.method_10086(2));
        assertEquals(class_2246.field_10124, host.world.method_8320(STONE.method_10084()).method_26204());
        // The booth is placed again so the same check can run from the lower half.
        use(host, ThematicBlockItems.METROPOLIS_PHONE_BOOTH, class_2350.field_11036);
        host.breakBlock(STONE.method_10084());
        assertEquals(class_2246.field_10124, host.world.method_8320(STONE.method_10086(2)).method_26204());
        // Item entities within 4 blocks of the stone are counted: one drop for each broken booth.
        // Only the second in the query's order is checked for the item.
        List<class_1542> drops = host.world.method_8390(class_1542.class, new class_238(STONE).method_1014(4), e -> true);
        assertEquals(2, drops.size());
        assertEquals(ThematicBlockItems.METROPOLIS_PHONE_BOOTH, drops.get(1).method_6983().method_7909());

        // Without room for the upper half it is not placed at all.
        host.world.method_8652(STONE.method_10086(2), class_2246.field_10340.method_9564(), 3);
        use(host, ThematicBlockItems.METROPOLIS_PHONE_BOOTH, class_2350.field_11036);
        assertEquals(class_2246.field_10124, host.world.method_8320(STONE.method_10084()).method_26204());
    }
}
