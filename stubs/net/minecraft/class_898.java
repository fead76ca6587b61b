package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

/** Stand-in for Minecraft 1.20.1's EntityRenderDispatcher: only what this mod calls. */
// Its renderers are built, as on a resource reload, from the factories registered through Fabric; players get the player renderer.
public class class_898 {
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private final class_1007 playerRenderer;

    public class_898() {
        class_5617.class_5618 context = new class_5617.class_5618();
        EntityRendererRegistry.FACTORIES.forEach((type, factory) -> renderers.put(type, factory.method_32172(context)));
        // One renderer for all players, unlike Minecraft's default and slim pair.
        playerRenderer = new class_1007(context);
    }

    /** getRenderer: the player renderer for a client player, else its type's; null for a type without one. */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        return (class_897<? super T>) (entity instanceof class_742 ? playerRenderer : renderers.get(entity.method_5864()));
    }
}
