package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

/** Stand-in for Minecraft 1.20.1's EntityView: only what this mod calls. */
public interface class_1924 {
    /** getOtherEntities: live entities touching the box, but the one excluded, that pass the predicate. */
    List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate);

    default List<class_1297> method_8335(class_1297 except, class_238 box) { return method_8333(except, box, e -> !e.method_7325()); }  // getOtherEntities

    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);  // getEntitiesByClass

    <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate);  // getEntitiesByType

    List<? extends class_1657> method_18456();  // getPlayers

    List<class_1657> method_18464(class_4051 targetPredicate, class_1309 entity, class_238 box);  // getPlayers

    default <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) { return method_8390(type, box, e -> !e.method_7325()); }  // getNonSpectatingEntities
}
