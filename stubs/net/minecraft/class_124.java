package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Formatting: only what this mod calls. */
public enum class_124 implements class_3542 {
    field_1054("yellow", 0xFFFF55),  // YELLOW
    field_1060("green", 0x55FF55),  // GREEN
    field_1061("red", 0xFF5555),  // RED
    field_1064("dark_purple", 0xAA00AA),  // DARK_PURPLE
    field_1065("gold", 0xFFAA00),  // GOLD
    field_1067("bold", null),  // BOLD
    field_1068("white", 0xFFFFFF),  // WHITE
    field_1075("aqua", 0x55FFFF),  // AQUA
    field_1079("dark_red", 0xAA0000),  // DARK_RED
    field_1080("gray", 0xAAAAAA);  // GRAY

    private final String name;
    private final Integer colorValue;

    class_124(String name, Integer colorValue) {
        this.name = name;
        this.colorValue = colorValue;
    }

    /** getColorValue: the RGB color, null for a modifier such as bold. */
    public Integer method_532() { return colorValue; }

    @Override
    public String method_15434() { return name; }  // asString
}
