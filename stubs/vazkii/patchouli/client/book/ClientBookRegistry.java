/** Stand-in for Patchouli's ClientBookRegistry: only what this mod calls. */
package vazkii.patchouli.client.book;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

/** The client book registry: the page class for each page type id books name. */
public class ClientBookRegistry {
    public static final ClientBookRegistry INSTANCE = new ClientBookRegistry();

    /**
     * Stays empty here; Patchouli registers its built-in page types.
     */
    public final Map<class_2960, Class<? extends BookPage>> pageTypes = new HashMap<>();
}
