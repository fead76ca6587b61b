/** Stand-in for GeckoLib 4's AnimationController: only what this mod calls. */
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/**
 * One named animation channel. Each render pass its handler picks the animation to play; a
 * triggered animation takes the place of the handler for one pass. No animation files are read,
 * so an animation has no length: what plays is just the animation last set.
 */
public class AnimationController<T extends GeoAnimatable> {
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation currentRawAnimation;
    private RawAnimation triggeredAnimation;
    private double animationSpeed = 1;

    /** The animatable and the transition ticks (blending) are not needed here. */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return name;
    }

    /** Registers an animation that can be triggered by name. */
    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    /** Queues the named triggerable animation; false if this controller has none by that name. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) {
            return false;
        }
        triggeredAnimation = animation;
        return true;
    }

    /** The animation playing now, or null. */
    public RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    public void setAnimation(RawAnimation animation) {
        currentRawAnimation = animation;
    }

    /** Restarts the animation: with no timeline to rewind, the current one is dropped. */
    public void forceAnimationReset() {
        currentRawAnimation = null;
    }

    /**
     * The speed is stored here but nothing reads it, unlike GeckoLib, where it scales how fast the
     * animation's time runs.
     */
    public void setAnimationSpeed(double speed) {
        animationSpeed = speed;
    }

    /** One render pass: plays a waiting triggered animation, else asks the handler. */
    public void process(AnimationState<T> state) {
        state.withController(this);
        if (triggeredAnimation != null) {
            currentRawAnimation = triggeredAnimation;
            triggeredAnimation = null;
            return;
        }
        if (stateHandler.handle(state) == PlayState.STOP) {
            currentRawAnimation = null;
        }
    }

    /** Picks what a controller plays from the state of its animatable. */
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
