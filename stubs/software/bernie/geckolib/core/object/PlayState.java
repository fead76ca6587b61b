/** Stand-in for GeckoLib 4's PlayState: only what this mod calls. */
package software.bernie.geckolib.core.object;

/** A controller handler's answer: keep playing or stop. */
public enum PlayState {
    CONTINUE, STOP
}
