package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for Minecraft 1.20.1's MutableText: only what this mod calls. */
// Content, formatting and siblings.
public class class_5250 implements class_2561 {
    /** Literal string or translation key. */
    final String content;
    final boolean translatable;
    final Set<class_124> formatting = new LinkedHashSet<>();
    final List<class_2561> siblings = new ArrayList<>();

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_10852(class_2561 text) {  // append
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String string) { return method_10852(class_2561.method_43470(string)); }  // append

    /**
     * Formattings just pile up in a set here, while in Minecraft a later colour replaces the
     * earlier one and RESET clears the style.
     */
    public class_5250 method_27692(class_124 formatting) {  // formatted
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {  // formatted
        Collections.addAll(formatting, formattings);
        return this;
    }

    @Override
    public String getString() {
        // Translatable content is appended as its raw key here, while Minecraft resolves the key
        // through the loaded language.
        StringBuilder sb = new StringBuilder(content);
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    /** copy: same content, formatting and siblings (siblings shared, as in Minecraft). */
    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(content, translatable);
        copy.formatting.addAll(formatting);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && t.content.equals(content) && t.translatable == translatable
                && t.formatting.equals(formatting) && t.siblings.equals(siblings);
    }

    @Override
    public int hashCode() { return content.hashCode() + 31 * siblings.hashCode(); }

    @Override
    public String toString() { return getString(); }
}
