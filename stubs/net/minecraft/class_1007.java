package net.minecraft;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

/** Stand-in for Minecraft 1.20.1's PlayerEntityRenderer: only the first-person arms, over which the mod draws a worn suit. */
public class class_1007 extends class_897<class_742> {
    private final class_572<class_742> model = new class_572<>();  // its player model

    public class_1007(class_5617.class_5618 context) {
        super(context);
    }

    public void method_4220(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player) {  // renderRightArm
        // Same call for both sides; the game passes each side's arm.
        method_23205(matrices, vertexConsumers, light, player);
    }

    public void method_4221(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player) {  // renderLeftArm
        method_23205(matrices, vertexConsumers, light, player);
    }

    /** renderArm: the bare arm is not drawn here. */
    private void method_23205(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player) {
        if (player.method_6118(class_1304.field_6174).method_7909() instanceof ThematicArmor armor) armor.renderHand(matrices, light, player, model);  // mod mixin hook
    }
}
