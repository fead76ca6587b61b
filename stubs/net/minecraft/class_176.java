package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft 1.20.1's LootContextType: only what this mod calls. */
// Which parameters a context must and may have.
public class class_176 {
    private final Set<class_169<?>> required;
    private final Set<class_169<?>> allowed;

    public class_176(Set<class_169<?>> required, Set<class_169<?>> allowed) {
        this.required = required;
        this.allowed = allowed;
    }

    public Set<class_169<?>> method_777() { return required; }  // getRequired

    public Set<class_169<?>> method_778() { return allowed; }  // getAllowed
}
