package net.minecraft;

import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1's AbstractBlock: only what this mod calls. */
public abstract class class_4970 {
    // A whole block, the shape of every block that does not say otherwise.
    static final class_265 FULL_CUBE = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));
    private static final class_265 EMPTY = new class_265(List.of());

    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public abstract class_1792 method_8389();  // asItem

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return FULL_CUBE; }  // getOutlineShape

    /** getRenderingSeed: a hash of the position. */
    public long method_9535(class_2680 state, class_2338 pos) { return class_3532.method_15371(pos.x, pos.y, pos.z); }

    /** getFluidState: blocks hold no fluid unless they say so. */
    public class_3610 method_9545(class_2680 state) { return class_3612.field_15906.still; }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }  // canPlaceAt

    /** onUse: a player uses the block; nothing happens unless the block says so. */
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** getStateForNeighborUpdate: unchanged unless the block reacts to its neighbours. */
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    /** Settings: what kind of block it is (its physical traits). */
    public static class class_2251 {
        boolean collidable = true;
        boolean replaceable;
        boolean air;

        /** create: the settings of a plain solid block. */
        public static class_2251 method_9637() { return new class_2251(); }
    }

    /** AbstractBlockState: a block plus its property values; asks its block for everything else. */
    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        private static final class_3726 NO_CONTEXT = new class_3726() { };

        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        /** isIn: whether the block is a member of the tag. */
        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(owner); }

        /** canReplace: whether placing a block here may overwrite this one (air, fluids, fire). */
        public boolean method_26166(class_1750 context) { return owner.settings.replaceable; }

        public boolean method_26184(class_4538 world, class_2338 pos) { return owner.method_9558(asState(), world, pos); }  // canPlaceAt

        public class_2248 method_26204() { return owner; }  // getBlock

        /** isSolidBlock: a solid whole block. */
        public boolean method_26212(class_1922 world, class_2338 pos) { return method_51367() && method_26220(world, pos).isFullCube(); }

        public boolean method_26215() { return owner.settings.air; }  // isAir

        /** getCollisionShape: the outline for a block things bump into, else nothing. */
        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return owner.settings.collidable ? owner.method_9530(asState(), world, pos, NO_CONTEXT) : EMPTY;
        }

        public class_3610 method_26227() { return owner.method_9545(asState()); }  // getFluidState

        public boolean method_27852(class_2248 block) { return owner == block; }  // isOf

        /** isSolid: blocks movement (not air, fluid or fire). */
        public boolean method_51367() { return owner.settings.collidable; }

        private class_2680 asState() { return (class_2680) this; }
    }
}
