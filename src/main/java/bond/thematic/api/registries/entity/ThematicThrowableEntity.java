package bond.thematic.api.registries.entity;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1682;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * A thrown projectile of the mod. It flies by its velocity, falling a little each tick as thrown
 * items do, and on the server hands what it hits to its hit handlers. A plain throw damages the
 * entity it hits and is gone; a thrown gadget leaves its hits to the gadget.
 */
public class ThematicThrowableEntity extends class_1682 {
    private String abilityId;
    private ThematicGadget gadget;

    public ThematicThrowableEntity(class_1299<? extends ThematicThrowableEntity> type, class_1937 world) {
        super(type, world);
    }

    /** Thrown by the owner's ability with that id, from the owner's eyes. */
    public ThematicThrowableEntity(class_1299<? extends ThematicThrowableEntity> type, class_1937 world, class_1309 owner, String abilityId) {
        this(type, world);
        method_7432(owner);
        // Starts at the owner's eye position, so the throw leaves from the eyes rather than the
        // feet.
        method_33574(owner.method_33571());
        this.abilityId = abilityId;
    }

    /** A gadget thrown by its user. */
    public ThematicThrowableEntity(class_1937 world, class_1309 owner, ThematicGadget gadget) {
        // A gadget throw has no ability id, and its hits go to the gadget rather than to the plain
        // damage path.
        this(EntityRegistry.GADGET, world, owner, null);
        this.gadget = gadget;
    }

    @Override
    protected void method_7488(class_239 hit) {
        // Without a gadget, the base handler sends entity and block hits on to the two methods
        // below.
        if (gadget == null) {
            super.method_7488(hit);
            return;
        }
        // An entity hit reaches the gadget twice: onEntityHit first, then onCollision with the
        // same hit.
        if (hit instanceof class_3966 entityHit) gadget.onEntityHit(this, method_24921(), entityHit);
        gadget.onCollision(this, hit);
    }

    @Override
    protected void method_7454(class_3966 hit) {
        // The damage counts as caused by this entity with its owner as attacker. The throw is
        // removed after its first hit.
        hit.method_17782().method_5643(method_48923().method_48811(this, method_24921()), damage());
        method_31472();
    }

    @Override
    protected void method_24920(class_3965 hit) {
        method_31472();
    }

    /** The damage option of the ability that threw it or, when it sets none, twice the speed, as an arrow's. */
    protected float damage() {
        double damage = abilityDamage(method_24921(), abilityId);
        // Any value of 0 or less falls back to speed: 0.6 gives ceil(1.2) = 2, while a throw at
        // rest does 0.
        return damage > 0 ? (float) damage : (float) Math.ceil(method_18798().method_1033() * 2);
    }

    /** The damage option of the owner's ability with that id, for the owner; -1 when it wears none. */
    public static double abilityDamage(class_1297 owner, String abilityId) {
        ThematicAbility ability = owner instanceof class_1309 living ? ThematicHelper.getAbility(living, abilityId) : null;
        // Returns -1 when the owner is not living or has no ability with that id.
        return ability == null ? -1 : ability.damage((class_1309) owner);
    }
}
