/*
 * Records what an entity aims at: the ID of an entity along a segment and the position and side of
 * a block hit. After each cast, raycast and rayCastBlock push the state through
 * EntityComponents.TARGET. raycastEntities does the geometry: it gathers candidates near the
 * segment and keeps the nearest box intersection. writeToNbt and readFromNbt carry the ID, the
 * block coordinates and the side index, and getSelectedEntity turns the stored ID back into an
 * entity under extra checks.
 */
package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class RayCastComponent implements AutoSyncedComponent {
    private final class_1309 livingEntity;
    /**
     * 0 and -1 both count as "nothing selected" in getSelectedEntity.
     */
    private int entityId = 0;
    @Nullable private class_2350 hitSide = null;
    @Nullable private class_2338 blockPos = null;

    public RayCastComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    public void raycast(class_1309 player, double range) {
        // The result is stored before the check, so a miss replaces any earlier selection with 0.
        this.entityId = findClosestEntity(player, range);
        if (entityId != -1) {
            EntityComponents.TARGET.sync(this.livingEntity);
        }
    }

    public void rayCastBlock(class_1309 player, double range) {
        class_239 hitResult = player.method_5745(range, 0.0F, false);
        // Only a hit of type field_1332 is treated as a block hit. Any other result clears both
        // fields, so old block data does not outlive a miss, and the sync below runs in every
        // case.
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHit = (class_3965) hitResult;
            this.blockPos = blockHit.method_17777(); // Store block position
            this.hitSide = blockHit.method_17780();  // Store hit side
        } else {
            this.blockPos = null; // Clear if no block hit
            this.hitSide = null;
        }
        EntityComponents.TARGET.sync(this.livingEntity);
    }

    /**
     * Builds a segment from eyePosition to endVec, which is lookVec scaled by range and added to
     * eyePosition. It returns the ID of the entity raycastEntities picks, or 0 when it picks none.
     */
    public Integer findClosestEntity(class_1309 player, double range) {
        class_243 eyePosition = player.method_33571();
        class_243 lookVec = player.method_5828(1.0F);
        class_243 endVec = eyePosition.method_1019(lookVec.method_1021(range));
        class_3966 entityHitResult = raycastEntities(player, eyePosition, endVec, range);

        if (entityHitResult != null) {
            class_1297 closestEntity = entityHitResult.method_17782();
            return closestEntity.method_5628();
        } else {
            return 0;
        }
    }

    public static class_3966 raycastEntities(class_1309 player, class_243 startVec, class_243 endVec, double range) {
        class_1937 world = player.method_37908();
        class_1297 closestEntity = null;
        class_243 closestHitPos = null;
        // Distances are compared squared, so no square root is needed. Starting at range² also
        // means only hits strictly closer than range are accepted.
        double minDistanceSquared = range * range;
        // The segment's box is grown by 1.0 so the query also returns entities whose boxes only
        // reach near the segment.
        class_238 boundingBox = new class_238(startVec, endVec).method_1014(1.0D);
        List<class_1297> entitiesInRange = world.method_8333(player, boundingBox,
            candidate -> !candidate.method_7325());

        for (class_1297 entity : entitiesInRange) {
            // Each candidate's box is grown by 0.75, so the segment counts as a hit even when it
            // passes just beside the entity's own box.
            class_238 entityBox = entity.method_5829().method_1014(0.75D);
            Optional<class_243> optionalHitPos = entityBox.method_992(startVec, endVec);

            if (optionalHitPos.isPresent()) {
                double distanceSquared = startVec.method_1025(optionalHitPos.get());

                // The nearest hit point wins. With range 10 the limit is 100; hits at squared
                // distances 25 and 9 end with the one at 9 chosen.
                if (distanceSquared < minDistanceSquared) {
                    minDistanceSquared = distanceSquared;
                    closestEntity = entity;
                    closestHitPos = optionalHitPos.get();
                }
            }
        }
        if (closestEntity != null) {
            return new class_3966(closestEntity, closestHitPos);
        }
        return null;
    }

    public void readFromNbt(class_2487 tag) {
        this.entityId = tag.method_10550("EntityId");
        // A block position is rebuilt only when all three coordinates are present. writeToNbt
        // omits them when blockPos is null, so such a tag reads back as no block and no side.
        if (tag.method_10545("X") && tag.method_10545("Y") && tag.method_10545("Z")) {
            this.blockPos = new class_2338(tag.method_10550("X"), tag.method_10550("Y"), tag.method_10550("Z"));
            // Type 1 is a byte tag
            if (tag.method_10573("HitSide", 1)) {
                byte sideIndex = tag.method_10571("HitSide");
                // The byte is the ordinal written by writeToNbt, so it indexes
                // class_2350.values(). An index outside that array leaves the side null instead of
                // throwing.
                if (sideIndex >= 0 && sideIndex < class_2350.values().length) {
                    this.hitSide = class_2350.values()[sideIndex];
                } else {
                    this.hitSide = null;
                }
            } else {
                this.hitSide = null;
            }
        } else {
            this.blockPos = null;
            this.hitSide = null;
        }
    }

    public void writeToNbt(class_2487 tag) {
        // The ID is always written, even when it is 0, so a read always replaces the stored ID.
        tag.method_10569("EntityId", this.entityId);
        if (this.blockPos != null) {
            tag.method_10569("X", this.blockPos.method_10263());
            tag.method_10569("Y", this.blockPos.method_10264());
            tag.method_10569("Z", this.blockPos.method_10260());
            if (this.hitSide != null) {
                // The side is stored as its ordinal in one byte, and readFromNbt maps it back
                // through the same values() order.
                tag.method_10567("HitSide", (byte) this.hitSide.ordinal());
            }
        }
    }

    /**
     * Retrieves the selected entity based on the current entity ID.
     * @param world The world in which the entity is located.
     * @return The selected mob or player, or null if none is found, it is a creative player, or it cannot be seen.
     */
    public @Nullable class_1297 getSelectedEntity(class_1937 world) {
        // Both 0 and -1 skip the world lookup entirely.
        if (entityId == -1 || entityId == 0) return null;
        class_1297 target = world.method_8469(entityId);

        // A lookup that finds nothing yields null, which fails both instanceof tests and falls
        // through to the final null.
        if (target instanceof class_1657
            playerEntity && playerEntity.method_7337()) {
            return null;
        }

        if (target instanceof class_1308 || target instanceof class_1657) {
            // A class_1308 or class_1657 is returned only if livingEntity.method_6057 accepts it.
            if (livingEntity.method_6057(target)) {
                return target;
            }
        }
        return null;
    }

    public @Nullable class_2338 getBlockPos() {
        return blockPos;
    }

    public @Nullable class_2350 getHitSide() {
        return hitSide;
    }
}
