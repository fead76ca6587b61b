package net.minecraft;

/** Stand-in for Minecraft 1.20.1's InputUtil: only what this mod calls. */
public class class_3675 {

    /** A physical key: its type, code and the translation key of its name. */
    public static class class_306 {
        private final String translationKey;
        private final class_307 type;
        private final int code;

        public class_306(String translationKey, class_307 type, int code) {
            this.translationKey = translationKey;
            this.type = type;
            this.code = code;
        }

        public class_2561 method_27445() { return class_2561.method_43471(translationKey); }  // getLocalizedText
    }

    public enum class_307 {
        field_1668("key.keyboard");  // KEYSYM

        private final String name;

        class_307(String name) {
            this.name = name;
        }

        /** createFromCode: letters, digits and arrows by name ("key.keyboard.r"), other keys by code. */
        public class_306 method_1447(int code) {
            String key;
            if (code >= 'A' && code <= 'Z' || code >= '0' && code <= '9') {
                key = String.valueOf((char) Character.toLowerCase(code));
            } else {
                key = switch (code) {
                    case 262 -> "right";
                    case 263 -> "left";
                    case 264 -> "down";
                    case 265 -> "up";
                    // Other keys are named by number here, as "key.keyboard.32", where Minecraft
                    // gives them names such as "key.keyboard.space".
                    default -> String.valueOf(code);
                };
            }
            return new class_306(name + "." + key, this, code);
        }
    }
}
