// Stand-in for Cloth Config's entry builder: one field builder serves every kind of entry the mod starts.
package me.shedaniel.clothconfig2.api;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public static ConfigEntryBuilder create() {
        return new ConfigEntryBuilder();
    }

    public Component getResetButtonKey() {
        return Component.literal("Reset");
    }

    public Field<Void> startTextDescription(Component text) {
        return new Field<>(text, null);
    }

    public Field<Boolean> startBooleanToggle(Component name, boolean value) {
        return new Field<>(name, value);
    }

    public Field<String> startStrField(Component name, String value) {
        return new Field<>(name, value);
    }

    public Field<InputConstants.Key> startKeyCodeField(Component name, InputConstants.Key value) {
        return new Field<>(name, value);
    }

    public <E extends Enum<E>> Field<E> startEnumSelector(Component name, Class<E> type, E value) {
        return new Field<>(name, value);
    }

    public static class Field<T> {
        private final Component name;
        private final T value;
        private Consumer<T> saveConsumer;
        private Supplier<Optional<Component[]>> tooltipSupplier = Optional::empty;
        private Function<T, Component> nameProvider = value -> Component.literal(String.valueOf(value));

        Field(Component name, T value) {
            this.name = name;
            this.value = value;
        }

        /** No reset button is stood in for, so the default is not kept. */
        public Field<T> setDefaultValue(T defaultValue) {
            return this;
        }

        public Field<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public Field<T> setKeySaveConsumer(Consumer<T> saveConsumer) {
            return setSaveConsumer(saveConsumer);
        }

        public Field<T> setTooltipSupplier(Supplier<Optional<Component[]>> tooltipSupplier) {
            this.tooltipSupplier = tooltipSupplier;
            return this;
        }

        public Field<T> setEnumNameProvider(Function<T, Component> nameProvider) {
            this.nameProvider = nameProvider;
            return this;
        }

        public AbstractConfigListEntry<T> build() {
            return new AbstractConfigListEntry<>(name, value, saveConsumer) {
                @Override
                public String toString() {
                    String shown = getValue() == null ? "" : ": " + nameProvider.apply(getValue()).getString();
                    // Only the first tooltip line is shown, after the name, where Cloth Config
                    // shows every line as a hover tooltip.
                    return getFieldName().getString() + shown + tooltipSupplier.get().map(lines -> "  (" + lines[0].getString() + ")").orElse("");
                }
            };
        }
    }
}
