/*
 * Holds per-ability option records in two maps keyed by identifier: base records set through
 * setDefault, and override records built by the setters. Lookups merge the two, with override
 * fields winning one field at a time. Throughout, a numeric field equal to -1 counts as unset, and
 * the disabled flag counts only when true. Each mutator calls markDirty, which syncs the provider
 * through the ABILITY_VALUES key. The NBT methods save and restore both maps in full, and
 * dumpAbilityOptionsToFile renders the merged view of every registered ability as builder-style
 * text.
 */
package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.data.ScoreboardComponents;
import bond.thematic.mod.Thematic;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_269;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class AbilityOptionsComponent implements AutoSyncedComponent {
    /**
     * The object this component is attached to; markDirty passes it to the sync call, and no other
     * method reads it.
     */
    private final class_269 provider;

    /**
     * Base options per ability, filled only by setDefault or readFromNbt; the setters never write
     * here.
     */
    private final Map<class_2960, DefaultOptions> defaultOptions = new HashMap<>();
    /**
     * Per-ability overrides; fields left at -1 fall back to the base value in getOptions, so an
     * override can change a single field and inherit the rest.
     */
    private final Map<class_2960, DefaultOptions> overriddenOptions = new HashMap<>();

    public AbilityOptionsComponent(class_269 provider, @Nullable MinecraftServer server) {
        this.provider = provider;
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        // Save overridden options
        class_2499 overridesList = new class_2499();
        // Each override becomes one compound carrying AbilityId plus only the fields that are set,
        // so a record with every field unset still round-trips as a bare id entry.
        for (Map.Entry<class_2960, DefaultOptions> entry : overriddenOptions.entrySet()) {
            class_2487 abilityTag = new class_2487();
            class_2960 abilityId = entry.getKey();
            DefaultOptions options = entry.getValue();

            // Save non-default values for specific properties
            abilityTag.method_10582("AbilityId", abilityId.toString());
            if (options.cooldown() != -1) abilityTag.method_10569("Cooldown", options.cooldown());
            if (options.duration() != -1) abilityTag.method_10569("Duration", options.duration());
            // range and damage are doubles compared exactly against -1, so only a value of exactly
            // -1.0 is left out.
            if (options.range() != -1) abilityTag.method_10549("Range", options.range());
            if (options.damage() != -1) abilityTag.method_10549("Damage", options.damage());
            if (options.amplifier() != -1) abilityTag.method_10569("Amplifier", options.amplifier());
            // A false flag is not written; on load the key is absent and the builder keeps
            // whatever it starts with.
            if (options.disabled()) abilityTag.method_10556("Disabled", options.disabled());

            overridesList.add(abilityTag);
        }
        tag.method_10566("OverriddenOptions", overridesList);

        // Save default options
        class_2499 defaultsList = new class_2499();
        // Same encoding as the override list, so readOptionsFromNbt can decode entries from both
        // lists.
        for (Map.Entry<class_2960, DefaultOptions> entry : defaultOptions.entrySet()) {
            class_2487 abilityTag = new class_2487();
            class_2960 abilityId = entry.getKey();
            DefaultOptions options = entry.getValue();

            // Save non-default values for specific properties
            abilityTag.method_10582("AbilityId", abilityId.toString());
            if (options.cooldown() != -1) abilityTag.method_10569("Cooldown", options.cooldown());
            if (options.duration() != -1) abilityTag.method_10569("Duration", options.duration());
            if (options.range() != -1) abilityTag.method_10549("Range", options.range());
            if (options.damage() != -1) abilityTag.method_10549("Damage", options.damage());
            if (options.amplifier() != -1) abilityTag.method_10569("Amplifier", options.amplifier());
            if (options.disabled()) abilityTag.method_10556("Disabled", options.disabled());

            defaultsList.add(abilityTag);
        }
        tag.method_10566("DefaultOptions", defaultsList);

        // Logging
        Thematic.LOGGER.debug("AbilityOptionsComponent: Saved options from NBT. Overridden options count: {} {} {}",
                overriddenOptions.size(), ", Default options count: ", defaultOptions.size());
        Thematic.LOGGER.debug("Default : {}", defaultOptions);
        Thematic.LOGGER.debug("Overridden : {}", overriddenOptions);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Clear current data before loading
        overriddenOptions.clear();
        // Clearing first makes the load a full replacement: an ability missing from the tag loses
        // both its base and override entries instead of keeping a stale value.
        defaultOptions.clear();

        // Load overridden options (10 = compound tag type)
        class_2499 overridesList = tag.method_10554("OverriddenOptions", 10);
        for (int i = 0; i < overridesList.size(); i++) {
            class_2487 abilityTag = overridesList.method_10602(i);
            // Entries without AbilityId are skipped; when two entries share an id, the later one
            // wins because put replaces the earlier.
            if (abilityTag.method_10545("AbilityId")) {
                // The string is parsed back into an identifier, so it has to keep the form
                // toString produced on save.
                class_2960 abilityId = new class_2960(abilityTag.method_10558("AbilityId"));
                DefaultOptions options = readOptionsFromNbt(abilityTag);
                overriddenOptions.put(abilityId, options);
            }
        }

        // Load default options
        class_2499 defaultsList = tag.method_10554("DefaultOptions", 10);
        for (int i = 0; i < defaultsList.size(); i++) {
            class_2487 abilityTag = defaultsList.method_10602(i);
            if (abilityTag.method_10545("AbilityId")) {
                class_2960 abilityId = new class_2960(abilityTag.method_10558("AbilityId"));
                DefaultOptions options = readOptionsFromNbt(abilityTag);
                defaultOptions.put(abilityId, options);
            }
        }

        // Logging
        Thematic.LOGGER.debug("AbilityOptionsComponent: Loaded options from NBT. Overridden options count: {} {} {}",
                overriddenOptions.size(), ", Default options count: ", defaultOptions.size());
        Thematic.LOGGER.debug("Default : {}", defaultOptions);
        Thematic.LOGGER.debug("Overridden : {}", overriddenOptions);
    }

    /**
     * Decodes one compound written by writeToNbt; the AbilityId key is ignored here and handled by
     * the caller.
     */
    private DefaultOptions readOptionsFromNbt(class_2487 abilityTag) {
        DefaultOptions.Builder builder = new DefaultOptions.Builder();

        // Only set values that exist in the NBT, otherwise leave default
        if (abilityTag.method_10545("Cooldown")) builder.cooldown(abilityTag.method_10550("Cooldown"));
        if (abilityTag.method_10545("Duration")) builder.duration(abilityTag.method_10550("Duration"));
        if (abilityTag.method_10545("Range")) builder.range(abilityTag.method_10574("Range"));
        if (abilityTag.method_10545("Damage")) builder.damage(abilityTag.method_10574("Damage"));
        if (abilityTag.method_10545("Amplifier")) builder.amplifier(abilityTag.method_10550("Amplifier"));
        if (abilityTag.method_10545("Disabled")) builder.disabled(abilityTag.method_10577("Disabled"));

        return builder.build();
    }

    /**
     * Replaces the whole base record for the ability and then syncs; an existing override stays in
     * place and still wins field by field in getOptions.
     */
    public void setDefault(class_2960 identifier, DefaultOptions options) {
        this.defaultOptions.put(identifier, options);
        markDirty();
    }

    /**
     * Never returns null. With neither entry it returns a freshly built empty record; with one
     * entry it returns that stored record; only when both exist is a new merged record built.
     */
    public DefaultOptions getOptions(class_2960 abilityId) {
        DefaultOptions defaultOption = defaultOptions.get(abilityId);
        DefaultOptions overriddenOption = overriddenOptions.get(abilityId);

        if (defaultOption == null && overriddenOption == null) {
            // No options found, return an empty DefaultOptions
            return new DefaultOptions.Builder().build();
        }

        if (defaultOption == null) {
            // Only overridden option exists
            return overriddenOption;
        }

        if (overriddenOption == null) {
            // Only default option exists
            return defaultOption;
        }

        // Both default and overridden options exist; merge them
        return mergeOptions(defaultOption, overriddenOption);
    }

    /**
     * Example: base cooldown 100 and duration 40, override cooldown 60 and duration -1, give
     * cooldown 60 and duration 40. Only an exact -1 counts as unset, so an override of 0 does
     * replace the base value.
     */
    private DefaultOptions mergeOptions(DefaultOptions defaultOption, DefaultOptions overriddenOption) {
        DefaultOptions.Builder builder = new DefaultOptions.Builder();

        int cooldown = (overriddenOption.cooldown() != -1) ? overriddenOption.cooldown() : defaultOption.cooldown();
        int duration = (overriddenOption.duration() != -1) ? overriddenOption.duration() : defaultOption.duration();
        int amplifier = (overriddenOption.amplifier() != -1) ? overriddenOption.amplifier() : defaultOption.amplifier();
        double range = (overriddenOption.range() != -1) ? overriddenOption.range() : defaultOption.range();
        double damage = (overriddenOption.damage() != -1) ? overriddenOption.damage() : defaultOption.damage();
        // The disabled flag always comes from the override; a setter starts a new override entry
        // with the ability's current flag, so only setEnabled enables a default-disabled ability.
        boolean disabled = overriddenOption.disabled();

        builder.cooldown(cooldown)
                .duration(duration)
                .range(range)
                .damage(damage)
                .amplifier(amplifier)
                .disabled(disabled);

        return builder.build();
    }


    /**
     * Every setter rebuilds the override record with one field changed and the other fields
     * copied, then syncs. computeIfAbsent puts an empty record with the current disabled flag in
     * first, so the later put replaces it.
     */
    public void setCooldown(class_2960 abilityId, int cooldown) {
        // Example: setDamage(id, 8.0) followed by setCooldown(id, 40) leaves an override holding
        // damage 8.0 and cooldown 40, while getOptions still takes duration, range and amplifier
        // from the base record.
        DefaultOptions overriddenOption = overriddenOptions.computeIfAbsent(abilityId, id -> new DefaultOptions.Builder().disabled(getOptions(id).disabled()).build());
        DefaultOptions.Builder builder = new DefaultOptions.Builder()
                .cooldown(cooldown)
                .duration(overriddenOption.duration())
                .amplifier(overriddenOption.amplifier())
                .damage(overriddenOption.damage())
                .range(overriddenOption.range())
                .disabled(overriddenOption.disabled());
        overriddenOptions.put(abilityId, builder.build());
        markDirty();
    }

    public void setDuration(class_2960 abilityId, int duration)
    {
        DefaultOptions overriddenOption = overriddenOptions.computeIfAbsent(abilityId, id -> new DefaultOptions.Builder().disabled(getOptions(id).disabled()).build());
        DefaultOptions.Builder builder = new DefaultOptions.Builder()
                .cooldown(overriddenOption.cooldown())
                .duration(duration)
                .damage(overriddenOption.damage())
                .amplifier(overriddenOption.amplifier())
                .range(overriddenOption.range())
                .disabled(overriddenOption.disabled());
        overriddenOptions.put(abilityId, builder.build());
        markDirty();
    }

    public void setDamage(class_2960 abilityId, double damage) {
        DefaultOptions overriddenOption = overriddenOptions.computeIfAbsent(abilityId, id -> new DefaultOptions.Builder().disabled(getOptions(id).disabled()).build());
        DefaultOptions.Builder builder = new DefaultOptions.Builder()
                .cooldown(overriddenOption.cooldown())
                .duration(overriddenOption.duration())
                .amplifier(overriddenOption.amplifier())
                .damage(damage)
                .range(overriddenOption.range())
                .disabled(overriddenOption.disabled());
        overriddenOptions.put(abilityId, builder.build());
        markDirty();
    }

    public void setRange(class_2960 abilityId, double range) {
        DefaultOptions overriddenOption = overriddenOptions.computeIfAbsent(abilityId, id -> new DefaultOptions.Builder().disabled(getOptions(id).disabled()).build());
        DefaultOptions.Builder builder = new DefaultOptions.Builder()
                .cooldown(overriddenOption.cooldown())
                .duration(overriddenOption.duration())
                .damage(overriddenOption.damage())
                .amplifier(overriddenOption.amplifier())
                .range(range)
                .disabled(overriddenOption.disabled());
        overriddenOptions.put(abilityId, builder.build());
        markDirty();
    }

    /**
     * Seeds a missing override with an empty record instead of the current flag, because the flag
     * is overwritten below; the numeric fields stay unset, so they still come from the base
     * record.
     */
    public void setEnabled(class_2960 abilityId) {
        DefaultOptions overriddenOption = overriddenOptions.computeIfAbsent(abilityId, id -> new DefaultOptions.Builder().build());
        DefaultOptions.Builder builder = new DefaultOptions.Builder()
                .cooldown(overriddenOption.cooldown())
                .duration(overriddenOption.duration())
                .damage(overriddenOption.damage())
                .amplifier(overriddenOption.amplifier())
                .range(overriddenOption.range())
                .disabled(false);
        overriddenOptions.put(abilityId, builder.build());
        markDirty();
    }

    /**
     * After this, getOptions reports the ability disabled whatever the base record says, until
     * setEnabled runs for it or a load replaces both maps.
     */
    public void setDisabled(class_2960 abilityId) {
        DefaultOptions overriddenOption = overriddenOptions.computeIfAbsent(abilityId, id -> new DefaultOptions.Builder().build());
        DefaultOptions.Builder builder = new DefaultOptions.Builder()
                .cooldown(overriddenOption.cooldown())
                .duration(overriddenOption.duration())
                .damage(overriddenOption.damage())
                .amplifier(overriddenOption.amplifier())
                .range(overriddenOption.range())
                .disabled(true);
        overriddenOptions.put(abilityId, builder.build());
        markDirty();
    }

    /**
     * Syncs at once instead of setting a flag, so every setter call triggers its own sync of the
     * provider through the ABILITY_VALUES key.
     */
    public void markDirty() {
        ScoreboardComponents.ABILITY_VALUES.sync(this.provider);
    }

    /**
     * Writes one getDefaultData method body per registered ability, taken from the merged
     * getOptions view, into abilities_dump.txt under the Fabric config directory. Unset fields are
     * left out, and the disabled flag is never printed. Files.writeString replaces any earlier
     * dump, and an IOException from the write propagates to the caller.
     */
    public void dumpAbilityOptionsToFile() throws IOException {
        StringBuilder builder = new StringBuilder();

        // Get all ability identifiers
        Set<class_2960> allAbilityIds = AbilityRegistry.getAllIdentifiers();

        for (class_2960 abilityId : allAbilityIds) {
            DefaultOptions options = getOptions(abilityId);
            if (options == null)
                continue;

            builder.append("// ").append(abilityId.toString()).append("\n");
            builder.append("@Override\n");
            builder.append("public DefaultOptions getDefaultData() {\n");
            builder.append("    return new DefaultOptions.Builder()\n");

            // Append the options from DefaultOptions
            if (options.duration() != -1) {
                builder.append("            .duration(").append(options.duration()).append(")\n");
            }
            if (options.cooldown() != -1) {
                builder.append("            .cooldown(").append(options.cooldown()).append(")\n");
            }
            if (options.damage() != -1) {
                // Doubles get a D suffix so the emitted literal reads as a double; for example,
                // damage 6.0 prints as .damage(6.0D).
                builder.append("            .damage(").append(options.damage()).append("D)\n");
            }
            if (options.range() != -1) {
                builder.append("            .range(").append(options.range()).append("D)\n");
            }
            if (options.amplifier() != -1) {
                // Amplifier is an int, so it is printed without a suffix.
                builder.append("            .amplifier(").append(options.amplifier()).append(")\n");
            }
            builder.append("            .build();\n");
            builder.append("}\n\n");
        }

        // Write the string to a file
        Path configDir = FabricLoader.getInstance().getConfigDir();
        Path filePath = configDir.resolve("abilities_dump.txt");
        Files.writeString(filePath, builder.toString());
    }

    /**
     * Same copy-and-replace pattern as setCooldown, with amplifier as the changed field; a missing
     * override is seeded with the ability's current disabled flag.
     */
    public void setAmplifier(class_2960 abilityId, int value) {
        DefaultOptions overriddenOption = overriddenOptions.computeIfAbsent(abilityId, id -> new DefaultOptions.Builder().disabled(getOptions(id).disabled()).build());
        DefaultOptions.Builder builder = new DefaultOptions.Builder()
                .cooldown(overriddenOption.cooldown())
                .duration(overriddenOption.duration())
                .damage(overriddenOption.damage())
                .amplifier(value)
                .range(overriddenOption.range())
                .disabled(overriddenOption.disabled());
        overriddenOptions.put(abilityId, builder.build());
        markDirty();
    }
}
