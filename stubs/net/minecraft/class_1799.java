package net.minecraft;

import com.google.common.collect.Multimap;

import java.util.Objects;
import java.util.function.Consumer;

/** Stand-in for Minecraft 1.20.1's ItemStack: only what this mod calls. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null);  // EMPTY

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {  // isEmpty
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }  // getItem

    public int method_7947() { return method_7960() ? 0 : count; }  // getCount

    public void method_7939(int count) { this.count = count; }  // setCount

    public void method_7934(int amount) { method_7939(count - amount); }  // decrement

    /**
     * Unlike Minecraft, an AttributeModifiers tag on the stack is ignored.
     */
    public Multimap<class_1320, class_1322> method_7926(class_1304 slot) { return method_7909().method_7844(slot); }  // getAttributeModifiers

    public int method_7914() { return method_7909().method_7882(); }  // getMaxCount

    /** Takes up to amount items off this stack into a new stack. */
    public class_1799 method_7971(int amount) {  // split
        int taken = Math.min(amount, count);
        class_1799 part = method_7972();
        part.method_7939(taken);
        method_7934(taken);
        return part;
    }

    public class_2487 method_7969() { return nbt; }  // getNbt

    public class_2487 method_7948() {  // getOrCreateNbt
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    // Damage lives in the "Damage" tag, as in Minecraft.
    public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); }  // getDamage

    public void method_7974(int damage) { method_7948().method_10569("Damage", Math.max(0, damage)); }  // setDamage

    public int method_7936() { return method_7909().method_7841(); }  // getMaxDamage

    /** Adds damage to a damageable stack on the server; at max damage the stack breaks: callback, then one item fewer. */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {  // damage
        // Unlike Minecraft, creative use, the Unbreakable tag and Unbreaking don't spare the
        // stack.
        if (entity.method_37908().field_9236 || method_7936() <= 0) {
            return;
        }
        method_7974(method_7919() + amount);
        if (method_7919() >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    // The custom name is kept as plain text under display.Name.
    public boolean method_7938() {  // hasCustomName
        return nbt != null && nbt.method_10562("display").method_10573("Name", 8);
    }

    public class_1799 method_7977(class_2561 name) {  // setCustomName
        class_2487 display = method_7948().method_10562("display");
        if (name == null) {
            display.method_10551("Name");
        } else {
            // Minecraft would store JSON text here.
            display.method_10582("Name", name.getString());
        }
        nbt.method_10566("display", display);
        return this;
    }

    public class_2561 method_7964() {  // getName
        return method_7938() ? class_2561.method_43470(nbt.method_10562("display").method_10558("Name")) : method_7909().method_7848();
    }

    // Enchantments are the "Enchantments" list of {id, lvl} compounds, as in Minecraft.
    public class_2499 method_7921() {  // getEnchantments
        return nbt == null ? new class_2499() : nbt.method_10554("Enchantments", 10);
    }

    public boolean method_7942() { return !method_7921().isEmpty(); }  // hasEnchantments

    public void method_7978(class_1887 enchantment, int level) {  // addEnchantment
        class_2499 list = method_7921();
        class_2487 entry = new class_2487();
        entry.method_10582("id", String.valueOf(class_7923.field_41176.method_10221(enchantment)));
        // Minecraft writes lvl as a short; this stub writes an int.
        entry.method_10569("lvl", level);
        list.add(entry);
        method_7948().method_10566("Enchantments", list);
    }

    public boolean method_31573(class_6862<class_1792> tag) {  // isIn
        return tag.contains(method_7909());
    }

    public class_1799 method_7972() {  // copy
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10553();
        return copy;
    }

    public class_2487 method_7953(class_2487 out) {  // writeNbt
        out.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
        out.method_10567("Count", (byte) count);
        if (nbt != null) {
            out.method_10566("tag", nbt.method_10553());
        }
        return out;
    }

    public static class_1799 method_7915(class_2487 in) {  // fromNbt
        // Minecraft catches reading errors here and gives the empty stack; this stub doesn't.
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(in.method_10558("id")));
        class_1799 stack = new class_1799(item, in.method_10571("Count"));
        if (in.method_10573("tag", 10)) {
            stack.nbt = in.method_10562("tag").method_10553();
        }
        return stack;
    }

    public static boolean method_7984(class_1799 left, class_1799 right) {  // areItemsEqual
        return left.method_7909() == right.method_7909();
    }

    /** Same item and equal NBT, so the two may stack. */
    public static boolean method_31577(class_1799 left, class_1799 right) {  // canCombine
        return left.method_7909() == right.method_7909() && Objects.equals(left.nbt, right.nbt);
    }

    /** Same item, count and NBT. */
    public static boolean method_7973(class_1799 left, class_1799 right) {  // areEqual
        return left.method_7947() == right.method_7947() && method_31577(left, right);
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909());
    }
}
