/*
 * Draws a player's ability list onto a class_332 context, one line every 10 units down from the
 * given offset, and turns key bindings into display text. displayAbilities requires the player's
 * ThematicArmor with a non-empty ability list; if the player rides a ThematicVehicleEntity it then
 * lists that vehicle's abilities followed by the bound raise and lower speed keys, otherwise the
 * armor's abilities. Each line joins a state marker, usually the bound key name, a " - "
 * separator, the ability's display text, and either its suffix or a rounded cooldown.
 * displayKeybinding produces the key names and falls back to "?" when no key text exists.
 */
package bond.thematic.api.util;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.vehicle.ThematicVehicleEntity;
import bond.thematic.api.registries.entity.vehicle.ability.VehicleAbility;
import bond.thematic.api.registries.keybind.ThematicKeybind;
import bond.thematic.api.registries.keybind.ThematicKeybinds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Unique;

public final class ThematicHelperClient {
    /**
     * Draws lines starting at height offset in column x; offset is a local copy, so the caller
     * never learns how far the list grew. With showInvis true, abilities that are invisible, have
     * no keybind or use the passive keybind are listed as well.
     */
    @Unique
    public static void displayAbilities(class_327 renderer, class_332 context, class_1657 playerEntity, int offset, int x, boolean showInvis) {
        // The call on method_51448 here is undone by method_22909 in the finally block, which runs
        // on every exit, including the early returns for missing armor or an empty ability list.
        context.method_51448().method_22903();


        try {
            // Read once for both the vehicle list and the branch choice below; the zoom lines read
            // method_5854 again later.
            class_1297 vehicle = playerEntity.method_5854();
        // A null result from getArmor leads to the early return below.
        ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
        if(armor == null) {
            return;
        }

        // Copies the armor's abilities so the shuffle below reorders only this local list. Because
        // of the early returns, a player without armor, or whose armor has no abilities, sees no
        // vehicle lines either.
        List<ThematicAbility> abilities = new ArrayList<>(armor.getAbilities());

        if (abilities.isEmpty()) {
            return;
        }
        // Stays empty unless the mounted entity is a ThematicVehicleEntity.
        List<VehicleAbility> vehicleAbilities = new ArrayList<>();
        if(vehicle instanceof ThematicVehicleEntity thematicVehicle) {
            vehicleAbilities = thematicVehicle.getAbilities();
        }
        // Confused or invaded players see their abilities in random order
        if(class_310.method_1551().field_1724 != null && (class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.CONFUSION) || class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.INVADED))) {
            // Each call produces a new random order while either effect is present; the check
            // reads field_1724 of class_310.method_1551(), not playerEntity.
            Collections.shuffle(abilities);
            Collections.shuffle(vehicleAbilities);
        }

            // When mounted on a ThematicVehicleEntity, only the vehicle's abilities and zoom lines
            // are drawn; the armor's own abilities are not listed.
            if(vehicle instanceof ThematicVehicleEntity thematicVehicle) {
                for (VehicleAbility vehicleAbility : vehicleAbilities) {
                    if(vehicleAbility != null) {
                        // These filters apply only when showInvis is false; the null keybind test
                        // must precede equalsIgnoreCase, which it guards.
                        if(!showInvis && !vehicleAbility.isVisible()) continue;
                        if(!showInvis && vehicleAbility.getKeybind() == null) {continue;}
                        if(!showInvis && vehicleAbility.getKeybind().equalsIgnoreCase("key.thematic.passive")) continue;

                        // Starts empty; the active branch leaves it empty when no key binding
                        // exists, so such a line begins with the separator.
                        class_5250 text = class_2561.method_43473();
                        class_2561 suffix = null;
                        ThematicKeybind keybind = vehicleAbility.getKeyBinding();

                        // The first matching state wins, in the order held down, blocked, active,
                        // cooling down, idle; an ability both held and blocked shows the held key,
                        // not the escaped glyph.
                        if(VehicleAbility.isHeldDown(playerEntity, vehicleAbility.getId())) {
                            if (keybind != null && keybind.getKeyBinding() != null) {
                                text = displayKeybinding(keybind.getKeyBinding(), class_124.field_1054);
                            } else {
                                text = class_2561.method_30163("?").method_27661().method_27692(class_124.field_1054);
                            }
                        }
                        else if(vehicleAbility.isBlocked(playerEntity)) {
                            text = class_2561.method_30163("\uD83D\uDD12").method_27661().method_27692(class_124.field_1061);
                        }
                        else if(VehicleAbility.isActive(thematicVehicle, vehicleAbility.getId())) {
                            if (keybind != null && keybind.getKeyBinding() != null) {
                                text = displayKeybinding(keybind.getKeyBinding(), class_124.field_1061);
                            }
                        }
                        else if (vehicleAbility.getCooldown(thematicVehicle) > 0) {
                            // Only the cooldown state fetches the suffix here; other states get
                            // one further down if the ability supplies it.
                            if (keybind != null && keybind.getKeyBinding() != null) {
                                text = displayKeybinding(keybind.getKeyBinding(), class_124.field_1054);
                            } else {
                                text = class_2561.method_30163("?").method_27661().method_27692(class_124.field_1054);
                            }
                            suffix = vehicleAbility.suffix(playerEntity);
                        }
                        else {
                            if (keybind != null && keybind.getKeyBinding() != null) {
                                text = displayKeybinding(keybind.getKeyBinding(), class_124.field_1054);
                            } else {
                                text = class_2561.method_30163("?").method_27661().method_27692(class_124.field_1054);
                            }
                        }

                        text.method_10852(class_2561.method_30163(" - ").method_27661().method_27692(class_124.field_1080));

                        // The blocked flag is passed through to display; a null or blank result is
                        // replaced by the literal "Unknown Ability".
                        class_2561 displayText = vehicleAbility.display(thematicVehicle, vehicleAbility.isBlocked(playerEntity));

                        if (displayText != null && !isTextContentNullOrEmpty(displayText)) {
                            text.method_10852(displayText);
                        } else {
                            text.method_10852(class_2561.method_30163("Unknown Ability").method_27661().method_27692(class_124.field_1061));
                        }

                        // suffix is requested again when the state branches left it unset, so it
                        // can be computed twice per line.
                        if (suffix == null && vehicleAbility.suffix(playerEntity) != null) {
                            suffix = vehicleAbility.suffix(playerEntity);
                        }

                        if (suffix != null && !isTextContentNullOrEmpty(suffix)) {
                            text.method_10852(suffix);
                        } else {
                            // Without a usable suffix, the cooldown is divided by 20 and rounded
                            // by Math.round: 30 gives 1.5 and shows " (2)", while 9 gives 0.45,
                            // rounds to 0 and shows nothing although the ability is still cooling
                            // down.
                            int cooldown = Math.round(vehicleAbility.getCooldown(thematicVehicle) / 20.0F);
                            if (cooldown > 0) {
                                text.method_10852(class_2561.method_30163(" (" + cooldown + ")"));
                            }
                        }

                        context.method_27535(renderer, text, x, offset, 0xFF0000);

                        // Each drawn line pushes the next one 10 units down; skipped abilities do
                        // not advance it.
                        offset += 10;
                    }
                }
                // Adds one line per zoom key, raise speed first and lower speed second, each drawn
                // only when its bound key yields non-null text.
                if(playerEntity.method_5854() instanceof ThematicVehicleEntity) {
                    class_2561 text;
                    class_2561 keyText = KeyBindingHelper.getBoundKeyOf(ThematicKeybinds.getRaiseSpeed().getKeyBinding()).method_27445();
                    if(keyText != null) {
                        text = keyText.method_27661().method_27692(class_124.field_1054);
                        class_2561 name = class_2561.method_30163(" - Zoom In").method_27661().method_27692(class_124.field_1068);
                        context.method_27535(renderer, text.method_27661()
                                .method_10852(name), x, offset, 0xFF0000);
                        offset += 10;
                    }
                    keyText = KeyBindingHelper.getBoundKeyOf(ThematicKeybinds.getLowerSpeed().getKeyBinding()).method_27445();
                    if(keyText != null) {
                        text = keyText.method_27661().method_27692(class_124.field_1054);
                        class_2561 name = class_2561.method_30163(" - Zoom Out").method_27661().method_27692(class_124.field_1068);
                        context.method_27535(renderer, text.method_27661()
                                .method_10852(name), x, offset, 0xFF0000);
                        offset += 10;
                    }
                }
            }

            else {
                // Mirrors the vehicle loop, but queries active state, cooldown and suffix with
                // playerEntity and builds the cooldown marker from ability.prefix.
                for (ThematicAbility ability : abilities) {
                    if (ability != null) {
                        if(!showInvis && !ability.isVisible()) continue;
                        if(!showInvis && ability.getKeybind() == null) {continue;}
                        if(!showInvis && ability.getKeybind().equalsIgnoreCase("key.thematic.passive")) continue;

                        class_5250 text = class_2561.method_43473();
                        class_2561 suffix = null;
                        ThematicKeybind keybind = ability.getKeyBinding();

                        if(ThematicAbility.isHeldDown(playerEntity, ability.getId())) {
                            if (keybind != null && keybind.getKeyBinding() != null) {
                                text = displayKeybinding(keybind.getKeyBinding(), class_124.field_1054);
                            } else {
                                text = class_2561.method_30163("?").method_27661().method_27692(class_124.field_1054);
                            }
                        }
                        else if(ability.isBlocked(playerEntity)) {
                            text = class_2561.method_30163("\uD83D\uDD12").method_27661().method_27692(class_124.field_1061);
                        }
                        else if(ThematicAbility.isActive(playerEntity, ability.getId())) {
                            if (keybind != null && keybind.getKeyBinding() != null) {
                                text = displayKeybinding(keybind.getKeyBinding(), class_124.field_1061);
                            }
                        }
                        else if (ability.getCooldown(playerEntity) > 0) {
                            class_2561 prefix = ability.prefix(playerEntity);
                            // A prefix containing the escaped glyph, or one with empty text, is
                            // replaced by the "⏳" marker formatted with field_1061.
                            if(prefix.getString().contains("\uD83D\uDD12") || isTextContentNullOrEmpty(prefix)) {
                                prefix = class_2561.method_30163("⏳").method_27661().method_27692(class_124.field_1061);
                            }

                            // Appended to the still-empty text, so in this state the line starts
                            // with the prefix instead of a key name.
                            text.method_10852(prefix);
                            suffix = ability.suffix(playerEntity);
                        }
                        else {
                            if (keybind != null && keybind.getKeyBinding() != null) {
                                text = displayKeybinding(keybind.getKeyBinding(), class_124.field_1054);
                            } else {
                                text = class_2561.method_30163("?").method_27661().method_27692(class_124.field_1054);
                            }
                        }

                        text.method_10852(class_2561.method_30163(" - ").method_27661().method_27692(class_124.field_1080));

                        class_2561 displayText = ability.display(playerEntity, ability.isBlocked(playerEntity));

                        if (displayText != null && !isTextContentNullOrEmpty(displayText)) {
                            text.method_10852(displayText);
                        } else {
                            text.method_10852(class_2561.method_30163("Unknown Ability").method_27661().method_27692(class_124.field_1061));
                        }

                        if (suffix == null && ability.suffix(playerEntity) != null) {
                            suffix = ability.suffix(playerEntity);
                        }

                        if (suffix != null && !isTextContentNullOrEmpty(suffix)) {
                            text.method_10852(suffix);
                        } else {
                            // Same rounding as in the vehicle loop, using the player's cooldown.
                            int cooldown = Math.round(ability.getCooldown(playerEntity) / 20.0F);
                            if (cooldown > 0) {
                                text.method_10852(class_2561.method_30163(" (" + cooldown + ")"));
                            }
                        }

                        context.method_27535(renderer, text, x, offset, 0xFF0000);

                        offset += 10;
                    }
                }
            }
        }
        finally {
            context.method_51448().method_22909();
        }
    }

    /**
     * Returns the bound key's text formatted with formatting, or a "?" styled with field_1064 when
     * keybinding is null or its text is null or empty; that fallback ignores the requested
     * formatting.
     */
    @Unique
    public static class_5250 displayKeybinding(class_304 keybinding, class_124 formatting) {
if (keybinding != null) {
    class_2561 keyText = KeyBindingHelper.getBoundKeyOf(keybinding).method_27445();
    if (keyText != null && !isTextContentNullOrEmpty(keyText)) {
        return keyText.method_27661().method_27692(formatting);
    }
}
return class_2561.method_30163("?").method_27661().method_27692(class_124.field_1064);

    }
    /**
     * Uses field_1054, the same formatting displayAbilities gives held and idle key names.
     */
    @Unique
    public static class_5250 displayKeybinding(class_304 keybinding) {
        return displayKeybinding(keybinding, class_124.field_1054);
    }

    /**
     * Treats null text and text whose getString result is null or empty alike.
     */
    private static boolean isTextContentNullOrEmpty(class_2561 text) {
        if (text == null) {
            return true;
        }
        String stringContent = text.getString();
        return stringContent == null || stringContent.isEmpty();
    }
}
