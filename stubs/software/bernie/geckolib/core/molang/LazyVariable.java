/** Stand-in for GeckoLib 4's LazyVariable: only what this mod calls. */
package software.bernie.geckolib.core.molang;

/** A named Molang variable and its value. */
public class LazyVariable {
    private final String name;
    private final double value;

    public LazyVariable(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public double get() {
        return value;
    }
}
