/*
 * Gives Mod Menu a Cloth Config screen for editing the hotkey list. The screen works on copies of
 * the live entries and opens with an unbound row at the end for adding a hotkey. On save, the
 * edited list replaces the shared config's list and is written out. HotkeyManager reads that list
 * on every tick, so the changes apply without a restart.
 */
package net.drarazo.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.MultiElementListEntry;
import me.shedaniel.clothconfig2.gui.entries.NestedListListEntry;

import net.drarazo.client.config.HotkeyConfig;
import net.drarazo.client.hotkey.HotkeyEntry;
import net.drarazo.client.hotkey.SettingType;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class DraraZoModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Every call of the factory runs buildScreen again, which takes a fresh copy of the list
        // and adds a fresh blank row if one is needed.
        return DraraZoModMenuIntegration::buildScreen;
    }

    private static Screen buildScreen(Screen parent) {
        // This relies on onInitializeClient having already set CONFIG.
        HotkeyConfig config = DraraZoClient.CONFIG;
        ConfigEntryBuilder entryBuilder = ConfigEntryBuilder.create();

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("Hotkey Settings"));

        ConfigCategory category = builder.getOrCreateCategory(Component.literal("Hotkeys"));

        category.addEntry(entryBuilder.startTextDescription(Component.literal(
                "Bind a key to instantly set a chosen setting to a chosen value. Hotkeys are ignored while any screen (inventory, chat, this menu, etc.) is open. " +
                "There's always a blank hotkey ready to configure at the bottom of the list - fill it in and hit Save; reopen this screen for another blank one."
        )).build());

        // The cells edit copies, so the live entries and their wasDown state are untouched until
        // the save consumer swaps the list in.
        List<HotkeyEntry> initial = copy(config.hotkeys);
        // Adds a blank row only when the list is empty or its last row has a key. With [A bound]
        // you get [A, blank]. With [A, blank] you get no second blank.
        if (initial.isEmpty() || !initial.get(initial.size() - 1).isUnbound()) {
            initial.add(new HotkeyEntry());
        }

        // The save lambda and the per-row cell builder are the parts wired to this mod. The
        // ArrayList::new supplier gives an empty list as the default value.
        NestedListListEntry<HotkeyEntry, MultiElementListEntry<HotkeyEntry>> list =
                new NestedListListEntry<>(
                        Component.literal("Hotkeys"),
                        initial,
                        false,
                        Optional::empty,
                        newList -> {
                            // The new list holds the copied entries, with wasDown false, and keeps
                            // any unbound rows. A saved trailing blank is why the next opening
                            // finds an unbound last row and adds no second one.
                            config.hotkeys = newList;
                            config.save();
                        },
                        ArrayList::new,
                        entryBuilder.getResetButtonKey(),
                        true,
                        true,
                        (elem, nestedListEntry) -> buildHotkeyCell(entryBuilder, elem)
                );
        // With insertion off, the only way to add a row is the blank appended above, which is why
        // the description says to reopen the screen for another.
        list.setInsertButtonEnabled(false);
        category.addEntry(list);

        return builder.build();
    }

    /**
     * Builds one collapsible row whose field save consumers write straight back into the entry.
     * The defaults match HotkeyEntry's field initializers, so a reset gives the same values as a
     * new entry.
     */
    private static MultiElementListEntry<HotkeyEntry> buildHotkeyCell(ConfigEntryBuilder entryBuilder, HotkeyEntry elemIn) {
        // The list may pass null for a newly created cell, so a fresh default entry stands in.
        HotkeyEntry elem = elemIn != null ? elemIn : new HotkeyEntry();

        List<AbstractConfigListEntry<?>> fields = new ArrayList<>();
        fields.add(entryBuilder.startBooleanToggle(Component.literal("Enabled"), elem.enabled)
                .setDefaultValue(true)
                .setSaveConsumer(v -> elem.enabled = v)
                .build());
        fields.add(entryBuilder.startStrField(Component.literal("Label"), elem.label)
                .setDefaultValue("New Hotkey")
                .setSaveConsumer(v -> elem.label = v)
                .build());
        // The key is stored by name through setKey. elem.key() turns a name it can't resolve back
        // into UNKNOWN.
        fields.add(entryBuilder.startKeyCodeField(Component.literal("Key"), elem.key())
                .setDefaultValue(InputConstants.UNKNOWN)
                .setKeySaveConsumer(elem::setKey)
                .build());
        fields.add(entryBuilder.startEnumSelector(Component.literal("Setting"), SettingType.class, elem.setting)
                .setDefaultValue(SettingType.RENDER_DISTANCE)
                .setEnumNameProvider(v -> Component.literal(((SettingType) v).displayName()))
                .setSaveConsumer(v -> elem.setting = v)
                .build());
        // The tooltip reads elem.setting when it is shown, so it gives the hint for the last saved
        // setting, not for a choice in the selector that hasn't been saved yet.
        fields.add(entryBuilder.startStrField(Component.literal("Value"), elem.value)
                .setDefaultValue("8")
                .setTooltipSupplier(() -> Optional.of(new Component[]{Component.literal(elem.setting.valueHint())}))
                .setSaveConsumer(v -> elem.value = v)
                .build());
        fields.add(entryBuilder.startBooleanToggle(Component.literal("Chat Feedback"), elem.chatFeedback)
                .setDefaultValue(false)
                .setTooltipSupplier(() -> Optional.of(new Component[]{Component.literal("Show a chat message with what changed each time this hotkey fires")}))
                .setSaveConsumer(v -> elem.chatFeedback = v)
                .build());

        // The title is fixed when the row is built, so editing the label changes the heading only
        // after the screen is reopened. A null or empty label shows "Hotkey".
        String title = (elem.label != null && !elem.label.isEmpty()) ? elem.label : "Hotkey";
        return new MultiElementListEntry<>(Component.literal(title), elem, fields, true);
    }

    /**
     * Copies go through the copy constructor, so wasDown is not carried over and each copy starts
     * with it false.
     */
    private static List<HotkeyEntry> copy(List<HotkeyEntry> source) {
        List<HotkeyEntry> result = new ArrayList<>();
        for (HotkeyEntry entry : source) {
            result.add(new HotkeyEntry(entry));
        }
        return result;
    }
}
