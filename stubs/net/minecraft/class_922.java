package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.20.1's LivingEntityRenderer: only what this mod calls. */
// Its model and the feature layers drawn over it; nothing is drawn here.
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    private final M model;
    private final List<class_3887<T, M>> features = new ArrayList<>();

    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        // Unlike Minecraft, shadowRadius is not kept.
        this.model = model;
    }

    protected final boolean method_4046(class_3887<T, M> feature) { return features.add(feature); }  // addFeature

    @Override
    public M method_4038() { return model; }  // getModel
}
