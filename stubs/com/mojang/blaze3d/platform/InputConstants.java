// Stand-in for the game's key names: key.keyboard.<name> resolves through GLFW's key constants, key.mouse.<button> to a button.
package com.mojang.blaze3d.platform;

import java.util.List;
import java.util.Locale;
import org.lwjgl.glfw.GLFW;

public final class InputConstants {
    public static final Key UNKNOWN = new Key("key.keyboard.unknown", Type.KEYSYM, -1);

    public enum Type { KEYSYM, SCANCODE, MOUSE }

    public static final class Key {
        private final String name;
        private final Type type;
        private final int value;

        private Key(String name, Type type, int value) {
            this.name = name;
            this.type = type;
            this.value = value;
        }

        public String getName() { return name; }
        public Type getType() { return type; }
        public int getValue() { return value; }

        @Override
        public String toString() {
            return name;
        }
    }

    public static Key getKey(String name) {
        if (name.startsWith("key.keyboard.")) {
            String constant = "GLFW_KEY_" + name.substring(13).replace('.', '_').toUpperCase(Locale.ROOT);
            try {
                // Each call makes a new Key with no equals, so two lookups of one name never
                // match; the game's InputConstants hands back one cached Key per name.
                return new Key(name, Type.KEYSYM, GLFW.class.getField(constant).getInt(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Unknown key name: " + name);
            }
        }
        if (!name.startsWith("key.mouse.")) {
            throw new IllegalArgumentException("Unknown key name: " + name);
        }
        String button = name.substring(10);
        int index = List.of("left", "right", "middle").indexOf(button);
        // A bad number throws NumberFormatException, an IllegalArgumentException.
        return new Key(name, Type.MOUSE, index >= 0 ? index : Integer.parseInt(button) - 1);
    }

    public static boolean isKeyDown(Window window, int key) {
        return window.keysDown.contains(key);
    }
}
