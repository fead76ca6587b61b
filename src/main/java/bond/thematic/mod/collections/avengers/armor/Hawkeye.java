/*
 * Armor type for the Avengers hawkeye entry that, on construction, creates ten ThematicArmorAlt
 * entries tied to this armor, registers each through ArmorRegistry.registerAlt and passes the
 * returned value to addAlt. The calls run in the order listed, so that is the order in which
 * addAlt receives them.
 */
package bond.thematic.mod.collections.avengers.armor;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;

public class Hawkeye extends ThematicArmor {
    public Hawkeye(Collection collection, String name) {
        super(collection, name);
        // Because this runs in the constructor, every new Hawkeye registers all ten alternates
        // again.
        addAlt(ArmorRegistry.registerAlt(new ThematicArmorAlt(this,"hawkeye_modern")));
        addAlt(ArmorRegistry.registerAlt(new ThematicArmorAlt(this,"hawkeye_mcu")));
        addAlt(ArmorRegistry.registerAlt(new ThematicArmorAlt(this,"hawkeye_ultron")));
        addAlt(ArmorRegistry.registerAlt(new ThematicArmorAlt(this,"hawkeye_civil_war")));
        addAlt(ArmorRegistry.registerAlt(new ThematicArmorAlt(this,"hawkeye_disney")));
        addAlt(ArmorRegistry.registerAlt(new ThematicArmorAlt(this,"ronin")));
        addAlt(ArmorRegistry.registerAlt(new ThematicArmorAlt(this,"hawkeye_ultimate")));
        addAlt(ArmorRegistry.registerAlt(new ThematicArmorAlt(this,"hawkeye_avengers_game")));
        addAlt(ArmorRegistry.registerAlt(new ThematicArmorAlt(this,"hawkeye_rivals")));
        addAlt(ArmorRegistry.registerAlt(new ThematicArmorAlt(this,"hawkeye_old")));
    }
}
