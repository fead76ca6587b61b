/*
 * Spawns damage-4 missiles owned by the player and ticks the world to check homing, effects,
 * damage and how long a missile lives. Both shootUp overloads build the missile with the player as
 * owner, give it a purely vertical velocity of 0.35 per tick, and add it to the world. The tests
 * then set a creeper placed 6 away as the target, or try to.
 */
package bond.thematic.mod.entity.living;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import example.Host;

import java.util.List;

import net.minecraft.class_1548;

import org.junit.jupiter.api.Test;

class EntityMissileTest {
    /** A freezing missile of damage 4, shot straight up by the player. */
    private static EntityMissile shootUp(Host host) {
        // The default effect list holds only the frozen effect.
        return shootUp(host, List.of(AbilityEffectRegistry.FROZEN_EFFECT));
    }

    /** A missile of damage 4 with those effects, shot straight up by the player. */
    private static EntityMissile shootUp(Host host, List<AbilityEffect> effects) {
        EntityMissile missile = new EntityMissile(host.world, host.player, 4, effects);
        // With no sideways motion, the missile can reach the creeper only by homing.
        missile.method_18800(0, 0.35, 0);
        host.world.method_8649(missile);
        return missile;
    }

    @Test
    void aMissileHomesOntoItsTargetAppliesItsEffectAndDamageThenIsGone() {
        Host host = TestWorld.start();
        class_1548 creeper = TestWorld.creeper(host, 6);
        EntityMissile missile = shootUp(host);
        missile.setTarget(creeper);

        host.tick(60);

        assertTrue(missile.method_31481());
        assertTrue(creeper.method_6059(ThematicStatusEffects.FREEZE));
        // Health falls by exactly the missile's 4 from its maximum, so the hit lands once.
        assertEquals(creeper.method_6063() - 4, creeper.method_6032());
    }

    @Test
    void aMissileWithoutEffectsStillDealsItsDamage() {
        Host host = TestWorld.start();
        class_1548 creeper = TestWorld.creeper(host, 6);
        EntityMissile missile = shootUp(host, List.of());
        missile.setTarget(creeper);

        host.tick(60);

        assertTrue(missile.method_31481());
        // An empty effect list still leads to the hit and the same 4 damage.
        assertEquals(creeper.method_6063() - 4, creeper.method_6032());
    }

    @Test
    void aMissileRefusesADeadTargetAndLivesAtMost200Ticks() {
        Host host = TestWorld.start();
        class_1548 creeper = TestWorld.creeper(host, 6);
        // 20 damage kills the creeper before it is offered as a target.
        creeper.method_5643(creeper.method_48923().method_48830(), 20);
        EntityMissile missile = shootUp(host);
        missile.setTarget(creeper);
        // setTarget does not keep a dead entity, so the missile flies on with no target.
        assertNull(missile.getTargetEntity());

        // With nothing to hit, it is still present after 200 ticks.
        host.tick(200);
        assertFalse(missile.method_31481());
        host.tick();
        // The next tick removes it, so 200 ticks is the longest it lives.
        assertTrue(missile.method_31481());
    }
}
