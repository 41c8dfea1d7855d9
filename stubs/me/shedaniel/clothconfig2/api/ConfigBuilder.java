// Stand-in for Cloth Config's screen builder: its screen's Save saves every entry of every category, in order.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Screen parent;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    /** The title is not shown. */
    public ConfigBuilder setTitle(Component title) {
        return this;
    }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory(name));
    }

    public ConfigScreen build() {
        return new ConfigScreen(parent, new ArrayList<>(categories.values()));
    }

    public static class ConfigScreen extends Screen {
        public final Screen parent;
        public final List<ConfigCategory> categories;

        ConfigScreen(Screen parent, List<ConfigCategory> categories) {
            this.parent = parent;
            this.categories = categories;
        }

        /**
         * Only calls each entry's save, in order; Cloth Config's screen also runs the builder's
         * saving runnable afterwards, which this builder cannot be given.
         */
        public void save() {
            categories.forEach(category -> category.getEntries().forEach(AbstractConfigListEntry::save));
        }

        @Override
        public String toString() {
            return AbstractConfigListEntry.nest("== Config screen ==", categories);
        }
    }
}
