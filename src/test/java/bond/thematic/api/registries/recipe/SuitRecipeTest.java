/*
 * Parses suit recipe JSON through SuitRecipe.Serializer and checks which files it accepts. A
 * result that names a thematic suit made from known items is read, with each requirement
 * defaulting to a count of one. A result that is not a suit, or a requirement naming an unknown
 * item, is rejected with JsonSyntaxException. TestWorld.start runs first so the item ids resolve.
 */
package bond.thematic.api.registries.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import bond.thematic.TestWorld;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class SuitRecipeTest {
    private static SuitRecipe read(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        // Every read uses the same recipe id, thematic:thor, so only the JSON changes between
        // cases.
        return new SuitRecipe.Serializer().method_8121(new class_2960("thematic", "thor"), object);
    }

    @Test
    void aRecipeFileMustMakeASuitFromKnownItems() {
        TestWorld.start();

        // The requirement gives no count, so the stack count of 1 comes from the serializer's
        // default.
        assertEquals(1, read("{\"result\": \"thematic:thor\", \"requirements\": [{\"item\": \"minecraft:emerald\"}]}").getRequirements()[0].method_7947());
        assertThrows(JsonSyntaxException.class, () -> read("{\"result\": \"minecraft:diamond\", \"requirements\": []}"));
        assertThrows(JsonSyntaxException.class, () -> read("{\"result\": \"thematic:thor\", \"requirements\": [{\"item\": \"minecraft:nothing\"}]}"));
    }
}
