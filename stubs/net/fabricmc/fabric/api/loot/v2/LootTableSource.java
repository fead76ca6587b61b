/** Stand-in for Fabric API's LootTableSource: only what LootTableEvents passes. */
package net.fabricmc.fabric.api.loot.v2;

/**
 * Where a loaded loot table came from.
 */
public enum LootTableSource {
    VANILLA,
    REPLACED,
    DATA_PACK,
    MOD
}
