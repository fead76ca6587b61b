/** Stand-in for GeckoLib 4's MolangParser: only what this mod calls. */
package software.bernie.geckolib.core.molang;

import java.util.HashMap;
import java.util.Map;

/** Keeps the Molang variables animations can query, by name. */
public class MolangParser {
    public static final MolangParser INSTANCE = new MolangParser();

    /**
     * Nothing reads these variables in this stub, unlike GeckoLib's parser, which evaluates
     * animation expressions against them.
     */
    private final Map<String, LazyVariable> variables = new HashMap<>();

    public void register(LazyVariable variable) {
        variables.put(variable.getName(), variable);
    }
}
