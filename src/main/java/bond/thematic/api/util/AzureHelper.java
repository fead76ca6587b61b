package bond.thematic.api.util;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Quaternionf;

import software.bernie.geckolib.cache.object.GeoBone;

/**
 * Walks a single bone of a baked GeckoLib model, and its children, outside of any renderer, as the
 * HUD effects do with their beam and shield models. Only the pose is applied: the bones carry no
 * cubes here, so nothing is drawn.
 */
public final class AzureHelper {
    private AzureHelper() {
    }

    /**
     * A hidden bone is skipped with its children. Otherwise the pose is turned by the bone's own
     * rotation, and its children are walked inside that same frame.
     */
    public static void renderRecursively(class_4587 poseStack, ThematicArmor animatable, GeoBone bone, class_1921 renderType,
                                         class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick,
                                         int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Checked before the push, so a hidden bone leaves the pose stack as it found it.
        if (bone.isHidden()) return;
        poseStack.method_22903();
        // Only rotation, applied Z then Y then X; no pivot, position or scale from the bone is
        // applied.
        poseStack.method_22907(new Quaternionf().rotationZYX(bone.getRotZ(), bone.getRotY(), bone.getRotX()));
        for (GeoBone child : bone.getChildBones()) {
            renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick,
                    packedLight, packedOverlay, red, green, blue, alpha);
        }
        // Each push is matched by this pop, so the caller's pose is unchanged after the walk.
        poseStack.method_22909();
    }
}
