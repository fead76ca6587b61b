/*
 * Covers the shield_throw ability of the mockingbird suit, which the local press helper sends as a
 * C2SAbility packet. The first test follows one throw: the field_6171 slot empties and one
 * EntityShieldThrown exists. Within 20 ticks the creeper ahead has been hit, the entity is gone,
 * and the very same stack is back in the slot. The second test shows that a cap_shield in that
 * slot stops isBlocked from returning true but is not thrown.
 */
package bond.thematic.api.abilities.weapon.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.thrown.EntityShieldThrown;

import example.Host;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1548;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class AbilityShieldThrowTest {
    private static void press() {
        Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("shield_throw")));
    }

    @Test
    void theOffHandShieldIsThrownHitsAndComesBack() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "mockingbird");
        host.player.method_36456(-90.0F);
        class_1548 creeper = TestWorld.creeper(host, 5);
        class_1799 shield = new class_1799(TestWorld.item("ww_shield"));
        host.player.method_5673(class_1304.field_6171, shield);

        press();
        assertTrue(host.player.method_6118(class_1304.field_6171).method_7960());
        assertEquals(1, TestWorld.count(host, EntityShieldThrown.class));

        host.tick(20);
        assertTrue(creeper.method_6032() < creeper.method_6063());
        assertEquals(0, TestWorld.count(host, EntityShieldThrown.class));
        // assertSame, not assertEquals: what comes back must be the same stack object that was
        // thrown.
        assertSame(shield, host.player.method_6118(class_1304.field_6171));
    }

    @Test
    void anyThematicShieldUnblocksItButOnlyTheWWShieldIsThrown() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "mockingbird");
        ThematicAbility shieldThrow = ThematicHelper.getArmor(host.player).getAbility("shield_throw");
        // With nothing in the field_6171 slot, the ability reports itself blocked.
        assertTrue(shieldThrow.isBlocked(host.player));

        host.player.method_5673(class_1304.field_6171, new class_1799(TestWorld.item("cap_shield")));
        assertFalse(shieldThrow.isBlocked(host.player));
        press();
        assertEquals(0, TestWorld.count(host, EntityShieldThrown.class));
        // The cap_shield stays in the slot after the press and no thrown entity appears, since
        // only the ww_shield is thrown.
        assertEquals(TestWorld.item("cap_shield"), host.player.method_6118(class_1304.field_6171).method_7909());
    }
}
