package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

/** Stand-in for Minecraft 1.20.1's BooleanProperty: only what this mod calls. */
public class class_2746 extends class_2769<Boolean> {
    protected class_2746(String name) {
        super(name, Boolean.class);
    }

    @Override
    public Collection<Boolean> method_11898() { return List.of(true, false); }  // getValues

    @Override
    public Optional<Boolean> method_11900(String name) {  // parse
        return "true".equals(name) || "false".equals(name) ? Optional.of(Boolean.parseBoolean(name)) : Optional.empty();
    }

    @Override
    public String method_11901(Boolean value) { return value.toString(); }  // name
}
