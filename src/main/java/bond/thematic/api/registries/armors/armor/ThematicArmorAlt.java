/*
 * An alternate look of a suit, registered as its own item with its own id and assets, but reading
 * its abilities, stats, tier and WIP flag from the main suit. ArmorRegistry.init only loads data
 * for suits added through registerArmor, so an alternate's own data fields stay at their defaults,
 * and these overrides supply the real values. getAbility and registerControllers go through
 * getAbilities, so an alternate also gets the main suit's animation controllers. The cape is not
 * forwarded and stays per item.
 */
package bond.thematic.api.registries.armors.armor;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.stat.Stat;

import java.util.HashMap;
import java.util.List;

/**
 * An alternate look of a suit. It is its own item, with the main suit's abilities and stats.
 */
public class ThematicArmorAlt extends ThematicArmor {
    private final ThematicArmor mainArmor;

    public ThematicArmorAlt(ThematicArmor mainArmor, String id) {
        // Uses the main suit's collection, so the alternate is grouped with it.
        super(mainArmor.getCollectionType(), id);
        this.mainArmor = mainArmor;
    }

    public ThematicArmor getMainArmor() {
        return mainArmor;
    }

    @Override
    public List<ThematicAbility> getAbilities() {
        return mainArmor.getAbilities();
    }

    @Override
    public HashMap<Stat, Integer> getStats() {
        return mainArmor.getStats();
    }

    @Override
    public int getSuitTier() {
        return mainArmor.getSuitTier();
    }

    @Override
    public boolean isWip() {
        return mainArmor.isWip();
    }
}
