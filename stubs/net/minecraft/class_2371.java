package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Minecraft 1.20.1's DefaultedList: only what this mod calls. */
// A list whose clear() refills it with its default.
public class class_2371<E> extends AbstractList<E> {
    private final List<E> list;
    private final E initialElement;

    protected class_2371(List<E> list, E initialElement) {
        this.list = list;
        this.initialElement = initialElement;
    }

    /** A list of the given size, every element the default. */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {  // ofSize
        // This list can grow and shrink, unlike Minecraft's, whose fixed size makes add and remove
        // throw.
        return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue)), defaultValue);
    }

    @Override
    public E get(int index) { return list.get(index); }

    @Override
    public E set(int index, E element) { return list.set(index, element); }

    @Override
    public void add(int index, E element) { list.add(index, element); }

    @Override
    public E remove(int index) { return list.remove(index); }

    @Override
    public int size() { return list.size(); }

    @Override
    public void clear() {
        if (initialElement == null) {
            list.clear();
        } else {
            Collections.fill(list, initialElement);
        }
    }
}
