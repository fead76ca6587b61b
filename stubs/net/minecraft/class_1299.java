package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft 1.20.1's EntityType: only what this mod calls. */
// A factory with the size of its entities and their default attributes; the vanilla types the mod names are registered
// in class_7923.field_41177 when this class loads.
public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    public static final class_1299<class_1548> field_6046 = register("creeper", class_1548::new, 0.6F, 1.7F,
            class_1308.method_26828().method_26867(class_5134.field_23721).method_26868(class_5134.field_23719, 0.25));  // CREEPER
    public static final class_1299<class_1646> field_6077 = register("villager", class_1646::new, 0.6F, 1.95F,
            class_1308.method_26828().method_26868(class_5134.field_23719, 0.5).method_26868(class_5134.field_23717, 48.0));  // VILLAGER
    /** DOLPHIN: the stand-in has no dolphin entity, so create gives null. */
    public static final class_1299<class_1308> field_6087 = register("dolphin", null, 0.9F, 0.6F, null);
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt", class_1538::new, 0.0F, 0.0F, null);  // LIGHTNING_BOLT
    public static final class_1299<class_1542> field_6052 = register("item", class_1542::new, 0.25F, 0.25F, null);  // ITEM
    public static final class_1299<class_1674> field_6066 = register("fireball", class_1674::new, 1.0F, 1.0F, null);  // FIREBALL
    public static final class_1299<class_1667> field_6122 = register("arrow", class_1667::new, 0.5F, 0.5F, null);  // ARROW
    public static final class_1299<class_1493> field_6055 = register("wolf", class_1493::new, 0.6F, 0.85F,
            class_1308.method_26828().method_26868(class_5134.field_23716, 8.0).method_26868(class_5134.field_23719, 0.3));  // WOLF
    public static final class_1299<class_1472> field_6115 = register("sheep", class_1472::new, 0.9F, 1.3F,
            class_1308.method_26828().method_26868(class_5134.field_23716, 8.0).method_26868(class_5134.field_23719, 0.23));  // SHEEP
    public static final class_1299<class_1640> field_6145 = register("witch", class_1640::new, 0.6F, 1.95F,
            class_1308.method_26828().method_26868(class_5134.field_23716, 26.0).method_26868(class_5134.field_23719, 0.25));  // WITCH
    /** PLAYER: players are made by the host, not by the type. */
    public static final class_1299<class_1657> field_6097 = register("player", null, 0.6F, 1.8F, null);

    private final class_4049<T> factory;
    private final float width;
    private final float height;
    private class_5132 attributes;

    /** A type making its entities with the factory, at that size. */
    public class_1299(class_4049<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, float width, float height, class_5132.class_5133 attributes) {
        class_1299<T> type = new class_1299<>(factory, width, height);
        // Minecraft keeps default attributes in DefaultAttributeRegistry rather than on the type.
        // This stub stores them on the type itself.
        if (attributes != null) type.setAttributes(attributes.method_26866());
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), type);
    }

    /** create: a new entity of this type in the world, not yet spawned; null when the type makes none. */
    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    /** fromNbt: the registered type named by the "id" key. */
    public static Optional<class_1299<?>> method_17684(class_2487 nbt) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        if (id == null) return Optional.empty();
        class_1299<?> type = (class_1299<?>) class_7923.field_41177.method_10223(id);
        return type != null && id.equals(class_7923.field_41177.method_10221(type)) ? Optional.of(type) : Optional.empty();
    }

    public float method_17685() { return width; }  // getWidth

    public float method_17686() { return height; }  // getHeight

    /** The default attributes of living entities of this type (what Fabric's attribute registry sets), or null. */
    public class_5132 attributes() { return attributes; }

    public void setAttributes(class_5132 attributes) { this.attributes = attributes; }

    /** downcast: the entity when it is of this type. */
    @SuppressWarnings("unchecked")
    @Override
    public T method_31796(class_1297 entity) {
        return entity.method_5864() == this ? (T) entity : null;
    }

    @Override
    public String toString() { return "EntityType[" + class_7923.field_41177.method_10221(this) + "]"; }

    /** EntityFactory: makes an entity of the type in a world. */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
