/** Stand-in for PointBlank's GunItem: only what this mod calls. */
package com.vicmatskiv.pointblank.item;

import net.minecraft.class_1792;

/** A gun item. */
public class GunItem extends class_1792 {
    public GunItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
