// Stand-in for Cloth Config's group entry: its value is the object, and its save saves each of its fields.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class MultiElementListEntry<T> extends AbstractConfigListEntry<T> {
    private final List<AbstractConfigListEntry<?>> entries;

    public MultiElementListEntry(Component categoryName, T object, List<AbstractConfigListEntry<?>> entries, boolean defaultExpanded) {
        super(categoryName, object, null);
        this.entries = entries;
    }

    public List<AbstractConfigListEntry<?>> getEntries() {
        return entries;
    }

    @Override
    public void save() {
        entries.forEach(AbstractConfigListEntry::save);
    }

    @Override
    public String toString() {
        return nest(getFieldName().getString(), entries);
    }
}
