package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ServerPlayerInteractionManager: only what this mod calls. */
// The player's game mode.
public class class_3225 {
    private class_1934 gameMode = class_1934.field_9215;

    public class_1934 method_14257() { return gameMode; }  // getGameMode

    /** changeGameMode: false when the player already is in that mode. */
    public boolean method_30118(class_1934 gameMode) {
        if (gameMode == this.gameMode) return false;
        this.gameMode = gameMode;
        return true;
    }
}
