/*
 * Binds each menu type registered in ThematicHandlers to the constructor of the screen that shows
 * it, when init is called.
 */
package bond.thematic.mod.screen;

import bond.thematic.mod.screen.handler.ThematicHandlers;

import net.minecraft.class_3929;

/**
 * The client screens of the mod's menus.
 */
public class ThematicScreens {
    public static void init() {
        class_3929.method_17542(ThematicHandlers.SUIT_BENCH, SuitBenchScreen::new);
        class_3929.method_17542(ThematicHandlers.CONSTRUCT, ConstructScreen::new);
    }
}
