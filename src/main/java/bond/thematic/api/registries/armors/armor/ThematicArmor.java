package bond.thematic.api.registries.armors.armor;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.data.cape.Cape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

/**
 * A suit, worn in the chest slot. Its abilities, stats, tier and WIP flag come from the armor data
 * that ArmorRegistry reads; while worn, each ability ticks with the suit.
 */
public class ThematicArmor extends class_1738 {
    private final Collection collection;
    private final String id;
    private final ArrayList<ThematicAbility> abilities = new ArrayList<>();
    private final ArrayList<ThematicArmorAlt> alts = new ArrayList<>();
    private HashMap<Stat, Integer> stats = new HashMap<>();
    private int suitTier;
    private boolean wip;
    private Cape cape;

    public ThematicArmor(Collection collection, String id) {
        super(new ThematicArmorMaterial(), class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1));
        this.collection = collection;
        this.id = id;
    }

    public Collection getCollectionType() { return collection; }

    public Collection getCollection() { return collection; }

    public String getId() { return id; }

    public class_2960 getIdentifier() { return new class_2960("thematic", id); }

    public List<ThematicAbility> getAbilities() { return abilities; }

    public ThematicAbility getAbility(String abilityId) {
        for (ThematicAbility ability : getAbilities()) {
            if (ability.getId().equals(abilityId)) return ability;
        }
        return null;
    }

    public HashMap<Stat, Integer> getStats() { return stats; }

    public int getSuitTier() { return suitTier; }

    public boolean isWip() { return wip; }

    public Cape getCape() { return cape; }

    public void setCape(Cape cape) { this.cape = cape; }

    public List<ThematicArmorAlt> getAlts() { return alts; }

    public void addAlt(ThematicArmorAlt alt) { alts.add(alt); }

    /** Takes the suit's data as ArmorRegistry read it. */
    void setData(List<ThematicAbility> abilities, HashMap<Stat, Integer> stats, int suitTier, boolean wip) {
        this.abilities.clear();
        this.abilities.addAll(abilities);
        this.stats = stats;
        this.suitTier = suitTier;
        this.wip = wip;
    }

    /** Ticks the suit's abilities while it is the stack in the wearer's chest slot. */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (entity instanceof class_1657 player && player.method_6118(class_1304.field_6174) == stack) {
            for (ThematicAbility ability : getAbilities()) {
                ability.tick(player, stack, true);
            }
        }
    }
}
