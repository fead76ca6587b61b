/*
 * Groups registered armors by a shared collection ID. Every query rescans ArmorRegistry and keeps
 * the armors whose collection type carries the same ID, ignoring case, so results always reflect
 * the registry at call time and nothing is cached. The wip-filtered list and isWip are both built
 * on that single scan.
 */
package bond.thematic.api.registries.armors;

import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import java.util.ArrayList;

public class Collection {

    private final String collectionID;

    public Collection(String collectionID) {
        this.collectionID = collectionID;
    }

    public void initServer() {

    }

    public void initClient() {

    }

    public String getID() {
        return this.collectionID;
    }

    /**
     * When wip is false, armors flagged wip are dropped from the full scan. When it is true, the
     * full scan is returned unchanged.
     */
    public ArrayList<ThematicArmor> getIncludedArmors(boolean wip) {
        if(!wip) {
            ArrayList<ThematicArmor> includedArmors = new ArrayList<>();
            for(ThematicArmor armor : getIncludedArmors()) {
                if(!armor.isWip()) {
                    includedArmors.add(armor);
                }
            }

            return includedArmors;
        }

        return getIncludedArmors();
    }

    /**
     * Returns true as soon as any included armor is wip. A collection with no matching armors
     * yields false.
     */
    public boolean isWip() {
        for(ThematicArmor armor : getIncludedArmors()) {
            if(armor.isWip()) {
                return true;
            }
        }

        return false;
    }

    public ArrayList<ThematicArmor> getIncludedArmors() {
        ArrayList<ThematicArmor> includedArmors = new ArrayList<>();
        for(ThematicArmor armor : ArmorRegistry.getArmors()) {
            // The comparison ignores case, so an armor in collection "Core" belongs to a
            // collection created with "core".
            if(armor.getCollectionType().collectionID.equalsIgnoreCase(this.collectionID)) {
                includedArmors.add(armor);
            }
        }

        return includedArmors;
    }

}
