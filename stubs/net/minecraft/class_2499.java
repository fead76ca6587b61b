package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.20.1's NbtList: only what this mod calls. */
// A list of elements of one type.
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> list = new ArrayList<>();
    /** Type id of the elements; 0 while empty. */
    byte type;

    @Override
    public class_2520 get(int i) { return list.get(i); }

    @Override
    public int size() { return list.size(); }

    /**
     * Takes any element with no type check, unlike Minecraft, which throws on a mismatched type.
     */
    @Override
    public class_2520 set(int i, class_2520 element) { return list.set(i, element); }

    /** Adds the element; like Minecraft, throws when its type differs from the list's. */
    @Override
    public void add(int i, class_2520 element) {
        if (list.isEmpty()) type = element.method_10711();
        else if (type != element.method_10711()) throw new UnsupportedOperationException("Trying to add tag of type " + element.method_10711() + " to list of " + type);
        list.add(i, element);
    }

    @Override
    public class_2520 remove(int i) {
        class_2520 removed = list.remove(i);
        if (list.isEmpty()) type = 0;
        return removed;
    }

    public int method_10600(int i) {  // getInt
        return i >= 0 && i < size() && get(i) instanceof class_2497 n ? n.method_10701() : 0;
    }

    public class_2487 method_10602(int i) {  // getCompound
        return i >= 0 && i < size() && get(i) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 method_10603(int i) {  // getList
        return i >= 0 && i < size() && get(i) instanceof class_2499 l ? l : new class_2499();
    }

    public String method_10608(int i) {  // getString
        return i >= 0 && i < size() && get(i) instanceof class_2519 s ? s.value : "";
    }

    @Override
    public byte method_10711() { return 9; }

    /** copy: a deep copy. */
    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 element : list) copy.add(element.method_10707());
        return copy;
    }
}
