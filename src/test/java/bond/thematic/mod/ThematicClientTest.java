package bond.thematic.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import bond.thematic.TestWorld;
import bond.thematic.api.patchouli.SuitAbilityPage;
import bond.thematic.api.patchouli.SuitRecipePage;
import bond.thematic.api.patchouli.SuitStatsPage;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.sprite.ColoredSmokeParticle;
import bond.thematic.api.registries.particle.sprite.CryParticle;
import bond.thematic.mod.block.item.ThematicBlockItems;

import example.Host;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_304;

import org.junit.jupiter.api.Test;

import vazkii.patchouli.client.book.ClientBookRegistry;

class ThematicClientTest {
    @Test
    void theClientStartRegistersKeysRenderLayersBookPagesParticlesAndBaseOverlays() {
        Host host = TestWorld.start();

        Map<String, String> keys = new HashMap<>();
        for (class_304 key : KeyBindingHelper.KEY_BINDINGS) keys.put(key.method_1431(), KeyBindingHelper.getBoundKeyOf(key).method_27445().getString());
        String[] letters = {"r", "f", "g", "v", "c", "z"};
        for (int i = 0; i < letters.length; i++) assertEquals("key.keyboard." + letters[i], keys.get("key.thematic.ability_" + i));
        assertEquals("key.keyboard.y", keys.get("key.thematic.ultimate"));
        assertEquals("key.keyboard.h", keys.get("key.thematic.equip_item"));
        assertEquals("key.keyboard.j", keys.get("key.thematic.utility"));
        assertEquals("key.keyboard.up", keys.get("key.thematic.raise_speed"));
        assertEquals("key.keyboard.down", keys.get("key.thematic.lower_speed"));

        assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.getBlockLayer(ThematicBlockItems.GLASS_STAIRS.method_7711()));
        assertEquals(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.getBlockLayer(ThematicBlockItems.RED_STAINED_GLASS_SLAB.method_7711()));

        assertEquals(SuitRecipePage.class, ClientBookRegistry.INSTANCE.pageTypes.get(new class_2960("thematic", "recipe")));
        assertEquals(SuitStatsPage.class, ClientBookRegistry.INSTANCE.pageTypes.get(new class_2960("thematic", "stats")));
        assertEquals(SuitAbilityPage.class, ClientBookRegistry.INSTANCE.pageTypes.get(new class_2960("thematic", "abilities")));

        assertInstanceOf(CryParticle.class, host.client.field_1713.method_3056(ThematicParticleTypes.CRY, 0, 0, 0, 0, 0, 0));
        assertInstanceOf(ColoredSmokeParticle.class, host.client.field_1713.method_3056(ThematicParticleTypes.PURPLE_GAS, 0, 0, 0, 0, 0, 0));

        // Thematic's collections got their client setup: Base made its effect overlays.
        assertNotNull(Base.freezeRenderer);
    }
}
