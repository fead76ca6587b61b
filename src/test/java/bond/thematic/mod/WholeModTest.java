/*
 * Checks that some armor lists each registered ability id among its abilities. It then runs
 * RunMod.main with System.out redirected to a buffer and reads the printed report. The line
 * starting "items (" must name thor and embrace_fear, and the run must report 20 ticks.
 */
package bond.thematic.mod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;

import example.RunMod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class WholeModTest {
    @Test
    void everyAbilityIsWornAndTheStartPrintsWhatTheModRegistered() {
        TestWorld.start();
        for (class_2960 id : AbilityRegistry.getAllIdentifiers()) {
            // The failure message is the ability id, so an ability no armor uses is named.
            assertTrue(ArmorRegistry.getArmors().stream().anyMatch(armor -> armor.getAbilities().stream()
                    .map(ThematicAbility::getIdentifier).anyMatch(id::equals)), id.toString());
        }

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer only around main, and the finally block restores it
        // even if main throws.
        System.setOut(new PrintStream(printed));
        try {
            RunMod.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // If no items line is printed, an empty string stands in, so the next assertion fails and
        // shows the empty line instead of throwing here.
        String items = printed.toString().lines().filter(line -> line.startsWith("items (")).findFirst().orElse("");
        // The leading space and trailing comma in " thor," keep the match off ids that only
        // contain thor, such as thor_hammer.
        assertTrue(items.contains(" thor,") && items.contains("embrace_fear"), items);
        assertTrue(printed.toString().contains("ticks run: 20"));
    }
}
