/*
 * Holds shared client keybind state: the list every ThematicKeybind adds itself to, a name lookup
 * over it, the zoom multiplier that SpeedKeybind changes in vehicles, and init, which builds nine
 * ability keys and two speed keys. Key objects exist only after init runs; before that the speed
 * getters return null.
 */
package bond.thematic.api.registries.keybind;

import java.util.ArrayList;

public class ThematicKeybinds {
    /**
     * Linear search by translation key that returns the first match, or null if no key with that
     * name was constructed.
     */
    public static ThematicKeybind getKeybind(String name) {
        for (ThematicKeybind thematicKeybind : keybinds) {
            if(thematicKeybind.getTranslationKey().equals(name)) {
                return thematicKeybind;
            }
        }
        return null;
    }

    public static ArrayList<ThematicKeybind> keybinds = new ArrayList<>();

    /**
     * Starts at 1.5 and moves by 0.2 or 0.8 per speed key press while in a vehicle; no bounds are
     * applied here.
     */
    public static float zoomMultiplier = 1.5F;
    private static ThematicKeybind abilityOne;
    private static ThematicKeybind abilityTwo;
    private static ThematicKeybind abilityThree;
    private static ThematicKeybind abilityFour;
    private static ThematicKeybind abilityFive;
    private static ThematicKeybind abilitySix;
    private static ThematicKeybind ultimate;
    private static ThematicKeybind equipItem;
    private static ThematicKeybind utility;
    private static SpeedKeybind raise_speed;
    private static SpeedKeybind lower_speed;

    /**
     * An instance method that writes static fields; each call constructs new keys, adding more
     * list entries and more tick listeners.
     */
    public void init() {
       abilityOne  = new ThematicKeybind("key.thematic.ability_0", 82);
       abilityTwo = new ThematicKeybind("key.thematic.ability_1", 70);
       abilityThree = new ThematicKeybind("key.thematic.ability_2", 71);
       abilityFour = new ThematicKeybind("key.thematic.ability_3", 86);
       abilityFive = new ThematicKeybind("key.thematic.ability_4", 67);
       abilitySix = new ThematicKeybind("key.thematic.ability_5", 90);
       ultimate    = new ThematicKeybind("key.thematic.ultimate",89);
       equipItem    = new ThematicKeybind("key.thematic.equip_item",72);
       utility    = new ThematicKeybind("key.thematic.utility",74);
        raise_speed    = new SpeedKeybind("key.thematic.raise_speed",265, false);
        lower_speed    = new SpeedKeybind("key.thematic.lower_speed",264, true);
     }

    public static SpeedKeybind getLowerSpeed() {
        return lower_speed;
    }

    public static SpeedKeybind getRaiseSpeed() {
        return raise_speed;
    }
}
