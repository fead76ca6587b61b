/** Stand-in for GeckoLib 4's GeoBone: only what this mod calls. */
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/** A named bone of a model, with its children, hidden flag and rotation in radians. */
public class GeoBone {
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private boolean hidden;
    private float rotX;
    private float rotY;
    private float rotZ;

    /** Makes the bone and adds it to its parent's children. */
    public GeoBone(@Nullable GeoBone parent, String name) {
        this.name = name;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public String getName() {
        return name;
    }

    public List<GeoBone> getChildBones() {
        return children;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void updateRotation(float xRot, float yRot, float zRot) {
        rotX = xRot;
        rotY = yRot;
        rotZ = zRot;
    }

    public float getRotX() {
        return rotX;
    }

    public float getRotY() {
        return rotY;
    }

    public float getRotZ() {
        return rotZ;
    }
}
