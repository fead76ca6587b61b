package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Perspective: only what this mod calls. */
public enum class_5498 {
    /**
     * Minecraft also has THIRD_PERSON_BACK and THIRD_PERSON_FRONT.
     */
    field_26664(true);  // FIRST_PERSON

    private final boolean firstPerson;

    class_5498(boolean firstPerson) {
        this.firstPerson = firstPerson;
    }

    public boolean method_31034() { return firstPerson; }  // isFirstPerson
}
