/*
 * Keeps per-entity animation state: four visibility flags for arms and held items, a current
 * animation name with its own priority, and a map of active animation names keyed by integer
 * priority. All of this state is copied to and from a tag by writeToNbt and readFromNbt, so the
 * two must use the same keys. The current name and priority are set only through their own
 * setters, and nothing here ties them to the map.
 */
package bond.thematic.api.registries.data.ability;

import dev.onyxstudios.cca.api.v3.component.Component;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

/**
 * The player reference is stored at construction, but no method here reads it.
 */
public class PlayerAnimationComponent implements Component {
    private final class_1657 player;

    // Visibility properties
    private boolean showLeftArm = true;
    private boolean showRightArm = true;
    private boolean showLeftItem = true;
    private boolean showRightItem = true;

    // Animation tracking
    private String currentAnimation = "";
    /**
     * Starts at 0 with an empty name, and is independent of any key in activeAnimations.
     */
    private int currentPriority = 0;
    /**
     * Each priority holds at most one name, while the same name may sit under several priorities.
     */
    private final Map<Integer, String> activeAnimations = new HashMap<>();

    public PlayerAnimationComponent(class_1657 player) {
        this.player = player;
    }

    // Visibility methods
    public boolean shouldShowLeftArm() {
        return showLeftArm;
    }

    public boolean shouldShowRightArm() {
        return showRightArm;
    }

    public boolean shouldShowLeftItem() {
        return showLeftItem;
    }

    public boolean shouldShowRightItem() {
        return showRightItem;
    }

    // Animation state methods
    public String getCurrentAnimation() {
        return currentAnimation;
    }

    public int getCurrentPriority() {
        return currentPriority;
    }

    public void setShowLeftArm(boolean show) {
        this.showLeftArm = show;
    }

    public void setShowRightArm(boolean show) {
        this.showRightArm = show;
    }

    public void setShowLeftItem(boolean show) {
        this.showLeftItem = show;
    }

    public void setShowRightItem(boolean show) {
        this.showRightItem = show;
    }

    /**
     * This does not add the name to activeAnimations, so the two stay separate unless callers keep
     * them in step.
     */
    public void setCurrentAnimation(String animation) {
        this.currentAnimation = animation;
    }

    public void setCurrentPriority(int priority) {
        this.currentPriority = priority;
    }

    /**
     * An existing name at the same priority is replaced. For example, add(2,"a") then add(2,"b")
     * leaves only {2:"b"}.
     */
    public void addAnimation(int priority, String animation) {
        activeAnimations.put(priority, animation);
    }

    /**
     * Removing a priority that is absent leaves the map unchanged.
     */
    public void removeAnimation(int priority) {
        activeAnimations.remove(priority);
    }

    public boolean hasAnimation(int priority) {
        return activeAnimations.containsKey(priority);
    }

    /**
     * This scans every value, so its cost grows with the number of active entries.
     */
    public boolean hasAnimationWithName(String name) {
        return activeAnimations.containsValue(name);
    }

    /**
     * Returns a copy, so callers can read or change it without touching the component's own map.
     */
    public Map<Integer, String> getActiveAnimations() {
        return new HashMap<>(activeAnimations);
    }

    /**
     * Restores the defaults the fields start with; animation state is left as it is.
     */
    public void resetHandVisibility() {
        this.showLeftArm = true;
        this.showRightArm = true;
        this.showLeftItem = true;
        this.showRightItem = true;
    }

    // NBT methods
    public void readFromNbt(class_2487 tag) {
        // Read visibility properties
        this.showLeftArm = tag.method_10577("showLeftArm");
        this.showRightArm = tag.method_10577("showRightArm");
        this.showLeftItem = tag.method_10577("showLeftItem");
        this.showRightItem = tag.method_10577("showRightItem");

        // Read animation tracking
        this.currentAnimation = tag.method_10558("currentAnimation");
        this.currentPriority = tag.method_10550("currentPriority");

        // Read active animations
        class_2487 animationsTag = tag.method_10562("activeAnimations");
        // The map is cleared first so entries missing from the tag do not survive a read.
        activeAnimations.clear();
        for (String key : animationsTag.method_10541()) {
            try {
                // Keys come back as strings because writeToNbt stores each priority with toString.
                // "-3" parses to -3, while a key such as "x" throws and is skipped, so one bad key
                // does not abort the read.
                int priority = Integer.parseInt(key);
                String animation = animationsTag.method_10558(key);
                activeAnimations.put(priority, animation);
            } catch (NumberFormatException e) {
                // Skip invalid entries
            }
        }
    }

    public void writeToNbt(class_2487 tag) {
        // Write visibility properties
        tag.method_10556("showLeftArm", showLeftArm);
        tag.method_10556("showRightArm", showRightArm);
        tag.method_10556("showLeftItem", showLeftItem);
        tag.method_10556("showRightItem", showRightItem);

        // Write animation tracking
        tag.method_10582("currentAnimation", currentAnimation);
        tag.method_10569("currentPriority", currentPriority);

        // Write active animations
        class_2487 animationsTag = new class_2487();
        // Tag keys are strings, so each priority is written in decimal form; {5:"wave"} becomes
        // key "5" with value "wave".
        for (Map.Entry<Integer, String> entry : activeAnimations.entrySet()) {
            animationsTag.method_10582(entry.getKey().toString(), entry.getValue());
        }
        tag.method_10566("activeAnimations", animationsTag);
    }
}
