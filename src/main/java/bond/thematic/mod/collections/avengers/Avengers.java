/*
 * Collection with id "avengers" that, in initServer, registers three weapon items and then sixteen
 * armors. Five armors use subclasses that add a cape or alternates; the rest are plain
 * ThematicArmor. createAbilities and createEntities are empty, and initClient only defers to
 * Collection.
 */
package bond.thematic.mod.collections.avengers;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.item.ThematicShield;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.api.registries.item.ThematicWeaponEquippable;
import bond.thematic.api.registries.item.WeaponRegistry;
import bond.thematic.mod.collections.avengers.armor.BlackPanther;
import bond.thematic.mod.collections.avengers.armor.Hawkeye;
import bond.thematic.mod.collections.avengers.armor.ScarletWitch;
import bond.thematic.mod.collections.avengers.armor.Thor;
import bond.thematic.mod.collections.avengers.armor.Vision;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;

public class Avengers extends Collection {
    public Avengers() {
        super("avengers");
    }

    public void createArmors() {
        ArmorRegistry.registerArmor(new ThematicArmor(this, "captain_america"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "iron_man"));
        ArmorRegistry.registerArmor(new Thor(this, "thor"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "hulk"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "black_widow"));
        // Constructing Hawkeye registers its alternates with ArmorRegistry.registerAlt inside its
        // constructor, so they are registered before registerArmor receives the Hawkeye itself.
        ArmorRegistry.registerArmor(new Hawkeye(this, "hawkeye"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "ant_man"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "wasp"));
        ArmorRegistry.registerArmor(new BlackPanther(this, "black_panther"));
        ArmorRegistry.registerArmor(new Vision(this, "vision"));
        ArmorRegistry.registerArmor(new ScarletWitch(this, "scarlet_witch"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "falcon"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "war_machine"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "captain_marvel"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "mockingbird"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "nick_fury"));
    }

    public void createWeapons() {
        // Each item gets its own FabricItemSettings instance; the shield goes through
        // registerShield rather than registerWeapon.
        WeaponRegistry.registerWeapon(new ThematicWeapon("thor_hammer", new FabricItemSettings()));
        WeaponRegistry.registerShield(new ThematicShield("cap_shield", new FabricItemSettings()));
        // ronin_blade uses the equippable weapon type, unlike thor_hammer.
        WeaponRegistry.registerWeapon(new ThematicWeaponEquippable("ronin_blade", new FabricItemSettings()));
    }

    public void createEntities() {

    }

    public void createAbilities() {

    }


    @Override
    public void initServer() {
        // super.initServer runs first; then the create steps run in a fixed order, so all three
        // weapons are registered before any armor.
        super.initServer();
        createAbilities();
        createEntities();
        createWeapons();
        createArmors();
    }

    @Override
    public void initClient() {
        super.initClient();
    }
}
