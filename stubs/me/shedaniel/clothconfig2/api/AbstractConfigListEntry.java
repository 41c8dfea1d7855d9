// Stand-in for Cloth Config's list entry: holds the value the user sees and edits; save() hands it to the save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public abstract class AbstractConfigListEntry<T> {
    private final Component fieldName;
    private T value;
    private final Consumer<T> saveConsumer;

    protected AbstractConfigListEntry(Component fieldName, T value, Consumer<T> saveConsumer) {
        this.fieldName = fieldName;
        this.value = value;
        this.saveConsumer = saveConsumer;
    }

    public Component getFieldName() {
        return fieldName;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void save() {
        if (saveConsumer != null) {
            saveConsumer.accept(getValue());
        }
    }

    /** The head, then each child indented below it. */
    protected static String nest(String head, List<?> children) {
        StringBuilder text = new StringBuilder(head);
        for (Object child : children) {
            text.append("\n  ").append(child.toString().replace("\n", "\n  "));
        }
        return text.toString();
    }
}
