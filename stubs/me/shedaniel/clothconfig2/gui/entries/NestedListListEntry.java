// Stand-in for Cloth Config's list of nested entries: one cell per item; save saves every cell, then hands on their values.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class NestedListListEntry<T, INNER extends AbstractConfigListEntry<T>> extends AbstractConfigListEntry<List<T>> {
    private final List<INNER> cells = new ArrayList<>();
    private final boolean deleteButtonEnabled;

    public NestedListListEntry(Component fieldName, List<T> value, boolean defaultExpanded,
            Supplier<Optional<Component[]>> tooltipSupplier, Consumer<List<T>> saveConsumer,
            Supplier<List<T>> defaultValue, Component resetButtonKey, boolean deleteButtonEnabled,
            boolean insertInFront, BiFunction<T, NestedListListEntry<T, INNER>, INNER> createNewCell) {
        // Keeps only the cells and the delete flag: the expansion, tooltip, default list, reset
        // key and insert-in-front arguments are dropped, where Cloth Config uses them for its
        // reset button, tooltip and new-cell placement.
        super(fieldName, null, saveConsumer);
        this.deleteButtonEnabled = deleteButtonEnabled;
        for (T item : value) {
            cells.add(createNewCell.apply(item, this));
        }
    }

    public List<INNER> getCells() {
        return cells;
    }

    /** No insert button is stood in for. */
    public void setInsertButtonEnabled(boolean insertButtonEnabled) {
    }

    public void delete(INNER cell) {
        if (deleteButtonEnabled) {
            cells.remove(cell);
        }
    }

    @Override
    public List<T> getValue() {
        List<T> values = new ArrayList<>();
        cells.forEach(cell -> values.add(cell.getValue()));
        return values;
    }

    @Override
    public void save() {
        cells.forEach(AbstractConfigListEntry::save);
        super.save();
    }

    @Override
    public String toString() {
        return nest(getFieldName().getString(), cells);
    }
}
