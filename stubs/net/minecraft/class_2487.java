package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's NbtCompound: only what this mod calls. */
// A map from keys to elements.
public class class_2487 implements class_2520 {
    /**
     * Keys keep insertion order; Minecraft's hash map gives no fixed order.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }  // put

    public class_2520 method_10580(String key) { return entries.get(key); }  // get

    public Set<String> method_10541() { return entries.keySet(); }  // getKeys

    public void method_10551(String key) { entries.remove(key); }  // remove

    public boolean method_10545(String key) { return entries.containsKey(key); }  // contains

    /** contains with a type id; 99 matches any number. */
    public boolean method_10573(String key, int type) {
        class_2520 element = entries.get(key);
        if (element == null) return false;
        return element.method_10711() == type || (type == 99 && element instanceof class_2514);
    }

    public void method_10567(String key, byte value) { entries.put(key, class_2481.method_23233(value)); }  // putByte

    public void method_10556(String key, boolean value) { method_10567(key, (byte) (value ? 1 : 0)); }  // putBoolean

    public void method_10569(String key, int value) { entries.put(key, class_2497.method_23247(value)); }  // putInt

    public void method_10544(String key, long value) { entries.put(key, new class_2514.Value((byte) 4, value)); }  // putLong

    public void method_10548(String key, float value) { entries.put(key, new class_2514.Value((byte) 5, value)); }  // putFloat

    public void method_10549(String key, double value) { entries.put(key, new class_2514.Value((byte) 6, value)); }  // putDouble

    public void method_10582(String key, String value) { entries.put(key, class_2519.method_23256(value)); }  // putString

    /** putUuid: stored as four ints, as Minecraft does. */
    public void method_25927(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        entries.put(key, new IntArray(new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    /** Number stored under the key, or 0 when missing or not a number. */
    private Number number(String key) {
        return entries.get(key) instanceof class_2514 n ? n.value : 0;
    }

    public byte method_10571(String key) { return number(key).byteValue(); }  // getByte

    public boolean method_10577(String key) { return method_10571(key) != 0; }  // getBoolean

    public int method_10550(String key) { return number(key).intValue(); }  // getInt

    public long method_10537(String key) { return number(key).longValue(); }  // getLong

    public float method_10583(String key) { return number(key).floatValue(); }  // getFloat

    public double method_10574(String key) { return number(key).doubleValue(); }  // getDouble

    public String method_10558(String key) {  // getString
        return entries.get(key) instanceof class_2519 s ? s.value : "";
    }

    /** getCompound: a new empty compound when missing. */
    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** getList: the list when it holds the given type (or is empty), else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.type == type)) return list;
        return new class_2499();
    }

    public boolean method_25928(String key) {  // containsUuid
        return entries.get(key) instanceof IntArray a && a.value.length == 4;
    }

    /** getUuid: throws when there is no UUID under the key, as Minecraft does. */
    public UUID method_25926(String key) {
        // A missing key or wrong type throws NullPointerException or ClassCastException here, not
        // Minecraft's IllegalArgumentException; an array longer than four is read.
        int[] v = ((IntArray) entries.get(key)).value;
        return new UUID((long) v[0] << 32 | v[1] & 0xFFFFFFFFL, (long) v[2] << 32 | v[3] & 0xFFFFFFFFL);
    }

    @Override
    public byte method_10711() { return 10; }

    /** copy: a deep copy. */
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    @Override
    public class_2520 method_10707() { return method_10553(); }  // copy

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 other && other.entries.equals(entries); }

    @Override
    public int hashCode() { return entries.hashCode(); }

    /**
     * Prints Java's key=value map form, not Minecraft's SNBT text.
     */
    @Override
    public String toString() { return entries.toString(); }

    /** The int array element putUuid stores. */
    static final class IntArray implements class_2520 {
        final int[] value;

        IntArray(int[] value) {
            this.value = value;
        }

        @Override
        public byte method_10711() { return 11; }

        @Override
        public class_2520 method_10707() { return new IntArray(value.clone()); }

        @Override
        public boolean equals(Object o) { return o instanceof IntArray other && java.util.Arrays.equals(other.value, value); }

        @Override
        public int hashCode() { return java.util.Arrays.hashCode(value); }
    }
}
