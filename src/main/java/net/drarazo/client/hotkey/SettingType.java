/*
 * Maps each adjustable video option to a parser and a reader. The parser turns a hotkey's raw
 * value text into that option's value, and the reader formats the current value for chat feedback.
 * Numeric settings parse a trimmed integer, and most clamp it into the range given in their hint.
 * Particles accept either a constant name or an index. Each apply returns false only when the text
 * can't be parsed, and then leaves the option unchanged.
 */
package net.drarazo.client.hotkey;

import net.minecraft.client.Options;
import net.minecraft.server.level.ParticleStatus;

public enum SettingType {
    RENDER_DISTANCE("Render Distance", "Whole number, 2-32 (chunks)") {
        @Override
        public String currentValue(Options options) {
            return String.valueOf(options.renderDistance().get());
        }

        @Override
        public boolean apply(Options options, String rawValue) {
            // Out-of-range numbers are clamped, not rejected, and apply still returns true: "50"
            // sets 32.
            Integer value = parseInt(rawValue);
            if (value == null) return false;
            options.renderDistance().set(clamp(value, 2, 32));
            return true;
        }
    },
    SIMULATION_DISTANCE("Simulation Distance", "Whole number, 5-32 (chunks)") {
        @Override
        public String currentValue(Options options) {
            return String.valueOf(options.simulationDistance().get());
        }

        @Override
        public boolean apply(Options options, String rawValue) {
            Integer value = parseInt(rawValue);
            if (value == null) return false;
            options.simulationDistance().set(clamp(value, 5, 32));
            return true;
        }
    },
    FIELD_OF_VIEW("Field of View", "Whole number, 30-110") {
        @Override
        public String currentValue(Options options) {
            return String.valueOf(options.fov().get());
        }

        @Override
        public boolean apply(Options options, String rawValue) {
            Integer value = parseInt(rawValue);
            if (value == null) return false;
            options.fov().set(clamp(value, 30, 110));
            return true;
        }
    },
    BRIGHTNESS("Brightness", "Whole number, 0-100 (%)") {
        @Override
        public String currentValue(Options options) {
            // Gamma is stored as a fraction and shown as a rounded percent, so 0.456 reads as 46.
            return String.valueOf(Math.round(options.gamma().get() * 100.0));
        }

        @Override
        public boolean apply(Options options, String rawValue) {
            Integer value = parseInt(rawValue);
            if (value == null) return false;
            // The percent is clamped and then divided, so "150" sets 1.0 and "-5" sets 0.0.
            options.gamma().set(clamp(value, 0, 100) / 100.0);
            return true;
        }
    },
    GUI_SCALE("GUI Scale", "Whole number, 0 = Auto, otherwise 1+") {
        @Override
        public String currentValue(Options options) {
            return String.valueOf(options.guiScale().get());
        }

        @Override
        public boolean apply(Options options, String rawValue) {
            Integer value = parseInt(rawValue);
            if (value == null) return false;
            // Only a floor of 0 is applied in this code: "-3" sets 0 (Auto), and larger numbers
            // pass through unchanged.
            options.guiScale().set(Math.max(0, value));
            return true;
        }
    },
    MAX_FRAMERATE("Max Framerate", "Whole number, 10-260 (260 = Unlimited)") {
        @Override
        public String currentValue(Options options) {
            return String.valueOf(options.framerateLimit().get());
        }

        @Override
        public boolean apply(Options options, String rawValue) {
            Integer value = parseInt(rawValue);
            if (value == null) return false;
            // For example, "300" clamps to 260, the value the hint calls Unlimited.
            options.framerateLimit().set(clamp(value, 10, 260));
            return true;
        }
    },
    PARTICLES("Particles", "ALL, DECREASED, or MINIMAL") {
        @Override
        public String currentValue(Options options) {
            // Reports the constant's name, which is a form parseParticleStatus accepts.
            return options.particles().get().name();
        }

        @Override
        public boolean apply(Options options, String rawValue) {
            ParticleStatus status = parseParticleStatus(rawValue);
            if (status == null) return false;
            options.particles().set(status);
            return true;
        }
    };

    /**
     * Used as the selector label in the menu, in chat feedback and by toString.
     */
    private final String displayName;
    /**
     * Shown as the tooltip on a hotkey's Value field.
     */
    private final String valueHint;

    SettingType(String displayName, String valueHint) {
        this.displayName = displayName;
        this.valueHint = valueHint;
    }

    public String displayName() {
        return displayName;
    }

    public String valueHint() {
        return valueHint;
    }

    /**
     * Formats the option's present value for the chat line sent after a hotkey fires.
     */
    public abstract String currentValue(Options options);

    /**
     * Parses {@code rawValue} and applies it. Returns false if {@code rawValue} can't be
     * parsed for this setting (e.g. "abc" for a numeric setting) - no value is applied in
     * that case.
     */
    public abstract boolean apply(Options options, String rawValue);

    /**
     * Because of this, the invalid-value warning logs "Render Distance" rather than the constant
     * name.
     */
    @Override
    public String toString() {
        return displayName;
    }

    /**
     * Trims before parsing, so " 12 " reads as 12. Empty text, non-numeric text or a number beyond
     * int range, such as "99999999999", yields null.
     */
    private static Integer parseInt(String rawValue) {
        try {
            return Integer.parseInt(rawValue.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Assumes min <= max. For example, clamp(50, 2, 32) gives 32 and clamp(1, 2, 32) gives 2.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Tries a case-insensitive name match first, so "minimal" and "MINIMAL" behave the same.
     */
    private static ParticleStatus parseParticleStatus(String rawValue) {
        String trimmed = rawValue.trim();
        for (ParticleStatus status : ParticleStatus.values()) {
            if (status.name().equalsIgnoreCase(trimmed)) {
                return status;
            }
        }
        // Otherwise the text is read as an index in declaration order: "0" picks the first
        // constant, while a negative index or one at or past the number of constants gives null.
        Integer index = parseInt(trimmed);
        if (index != null && index >= 0 && index < ParticleStatus.values().length) {
            return ParticleStatus.values()[index];
        }
        return null;
    }
}
