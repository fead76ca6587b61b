/** Stand-in for GeckoLib 4's DataTicket: only what this mod calls. */
package software.bernie.geckolib.core.object;

/** A typed key for data attached to an animation state. */
public class DataTicket<D> {
    /**
     * This stub has no equals or hashCode, so only the same ticket object finds its data. In
     * GeckoLib, tickets with an equal id match.
     */
    private final String id;

    public DataTicket(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
