/*
 * Temporarily swaps a player's chest item and health for a given stack and value, then puts them
 * back. createCapture stores the current chest item and health, marks and equips the new stack,
 * and syncs. serverTick counts ticks and calls restoreCapture once time runs out or the chest slot
 * no longer holds the same item. restoreCapture puts the stored values back, clears the state,
 * starts the enemy_mimic cooldown when one was given, and syncs. Only one capture runs at a time,
 * and every field goes through NBT.
 */
package bond.thematic.api.registries.data.ability;

import bond.thematic.api.abilities.ultimate.AbilityEnemyMimic;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.CommonUtils;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

public class ArmorCaptureComponent implements AutoSyncedComponent, ServerTickingComponent {
    private final class_1657 provider;
    /**
     * Prevents nesting: while true, createCapture refuses, and serverTick keeps checking the
     * capture.
     */
    private boolean isCaptured = false;

    private float originalHealth = 0;
    /**
     * The chest item taken off at capture time; restore puts it back in the slot or hands it on.
     */
    private class_1799 originalArmor = class_1799.field_8037;
    /**
     * The stack put on by the capture; only its item type is compared, so another stack of the
     * same item still counts as worn.
     */
    private class_1799 newArmor = class_1799.field_8037;
    private int timeElapsed = 0;
    /**
     * Capture length in ticks; serverTick restores on the tick after timeElapsed reaches it.
     */
    private int maxTicks = 0;
    /**
     * Passed to AbilityEnemyMimic on restore when above zero; the three-argument createCapture
     * leaves it at 0, which skips that call.
     */
    private int cooldown = 0;

    public ArmorCaptureComponent(class_1657 provider) {
        this.provider = provider;
    }

    /**
     * Returns false without changing anything when the provider is null, a capture is running,
     * health is below 0.15, or the stack is null, empty or air. On success, the passed stack
     * object itself is modified and equipped.
     */
    public boolean createCapture(class_1799 equipArmor, float newHealth, int maxTicks, int cooldown)
    {
        // Fail-safe
        if (provider == null || isCaptured || (provider.method_6032() < 0.15f))
            return false;

        // Check if equipArmor is null, empty or air
        if (equipArmor == null || equipArmor.method_7960() || equipArmor.method_7909().equals(class_1802.field_8162))
            return false;

        // Mark vanish
        equipArmor.method_7978(class_1893.field_9113, 1);

        isCaptured = true;
        this.cooldown = cooldown;
        // Read before the chest slot is replaced below, so the stored stack is the one the player
        // had on.
        this.originalArmor = provider.method_6118(class_1304.field_6174);
        this.timeElapsed = 0;
        // Stored before method_6033 applies newHealth, for the same reason.
        this.originalHealth = provider.method_6032();
        this.maxTicks = maxTicks;
        this.newArmor = equipArmor;

        provider.method_6033(newHealth);
        provider.method_5673(class_1304.field_6174, equipArmor);

        if (provider instanceof class_3222 sPlayer) {
            sPlayer.method_31548().method_5431();
        }

        sync();
        return true;
    }

    public boolean createCapture(class_1799 equipArmor, float newHealth, int maxTicks)
    {
        return createCapture(equipArmor, newHealth, maxTicks, 0);
    }

    /**
     * Health and armor go back to the stored values even with no active capture; with nothing
     * stored this sets health to 0 and leaves the chest slot as it is.
     */
    public void restoreCapture()
    {
        if (provider == null)
            return;

        provider.method_6033(originalHealth);
        // Another chest item put on during the capture stays; the original armor goes to the inventory.
        class_1799 worn = provider.method_6118(class_1304.field_6174);
        // Example: if the capture item is still worn, or the slot is empty, the original goes
        // straight back into the chest slot. If the player switched to a different item,
        // method_7270 is tried first, and method_7328 runs only when that returns false.
        if (worn.method_7960() || worn.method_7909() == newArmor.method_7909()) provider.method_5673(class_1304.field_6174, originalArmor);
        else if (!provider.method_7270(originalArmor)) provider.method_7328(originalArmor, false);

        this.isCaptured = false;
        this.originalArmor = class_1799.field_8037;
        this.originalHealth = 0;
        this.timeElapsed = 0;
        this.newArmor = class_1799.field_8037;
        // Reads cooldown before the next line zeroes it, so these two steps must stay in this
        // order.
        if (cooldown > 0) AbilityEnemyMimic.setActive(provider, "enemy_mimic", cooldown, false);
        this.cooldown = 0;

        // Effects
        CommonUtils.summonAoE(provider, class_2398.field_28479, 1, 2, 2f, true, ThematicStatusEffects.field_5919, 20);

        sync();
    }

    public boolean isCaptured()
    {
        return isCaptured;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        if (tag == null)
            return;

        // Missing keys read back as false or zero, so an empty tag leaves no capture active.
        this.isCaptured = tag.method_10577("IsCaptured");
        this.originalHealth = tag.method_10583("OriginalHealth");
        this.timeElapsed = tag.method_10550("TimeElapsed");
        this.maxTicks = tag.method_10550("MaxTicks");
        this.cooldown = tag.method_10550("Cooldown");

        // The armor keys are absent when the stack was empty at save time, which maps back to the
        // empty stack here.
        if (tag.method_10545("OriginalArmor"))
            this.originalArmor = class_1799.method_7915(tag.method_10562("OriginalArmor"));
        else
            this.originalArmor = class_1799.field_8037;

        if (tag.method_10545("NewArmor"))
            this.newArmor = class_1799.method_7915(tag.method_10562("NewArmor"));
        else
            this.newArmor = class_1799.field_8037;
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        if (tag == null)
            return;

        tag.method_10556("IsCaptured", this.isCaptured);
        tag.method_10548("OriginalHealth", this.originalHealth);
        tag.method_10569("TimeElapsed", this.timeElapsed);
        tag.method_10569("MaxTicks", this.maxTicks);
        tag.method_10569("Cooldown", this.cooldown);

        if (originalArmor != null && !originalArmor.method_7960()) {
            class_2487 originalArmorTag = new class_2487();
            originalArmor.method_7953(originalArmorTag);
            tag.method_10566("OriginalArmor", originalArmorTag);
        }

        if (newArmor != null && !newArmor.method_7960()) {
            class_2487 newArmorTag = new class_2487();
            newArmor.method_7953(newArmorTag);
            tag.method_10566("NewArmor", newArmorTag);
        }
    }

    @Override
    public void serverTick()
    {
        if (provider == null || !isCaptured)
            return;

        // Max time
        if (this.timeElapsed >= this.maxTicks)
        {
            restoreCapture();
            return;
        }

        this.timeElapsed++;

        // Ensure they are still wearing the armor
        class_1799 equippedStack = provider.method_6118(class_1304.field_6174);
        // A chest slot that is empty or holds a different item ends the capture at once, before
        // the time limit.
        if (equippedStack == null || equippedStack.method_7960() || equippedStack.method_7909() != newArmor.method_7909())
        {
            restoreCapture();
            return;
        }

        // Mark vanish, once
        if (class_1890.method_8225(class_1893.field_9113, equippedStack) == 0) equippedStack.method_7978(class_1893.field_9113, 1);
    }

    /**
     * Every sync in this component goes through here, so a null provider turns it into a no-op.
     */
    public void sync()
    {
        if (provider == null)
            return;

        EntityComponents.ARMOR_CAPTURE.sync(provider);
    }
}
