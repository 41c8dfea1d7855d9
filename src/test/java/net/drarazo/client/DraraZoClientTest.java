/*
 * Runs the mod from its client entrypoint through ticks and its Mod Menu config screen, then
 * checks the results in the options, options.txt, the player's chat and the saved config. The
 * tests read and write config/drarazo.json and options.txt in the working directory, and the
 * end-of-tick event keeps its listeners in a static list, so state carries over between tests.
 */
package net.drarazo.client;

import static net.drarazo.client.hotkey.HotkeyManagerTest.hotkey;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.mojang.blaze3d.platform.InputConstants;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder.ConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.MultiElementListEntry;
import me.shedaniel.clothconfig2.gui.entries.NestedListListEntry;
import net.drarazo.client.config.HotkeyConfig;
import net.drarazo.client.hotkey.HotkeyEntry;
import net.drarazo.client.hotkey.SettingType;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

class DraraZoClientTest {
    /**
     * The file HotkeyConfig.save() writes, under the config folder in the working directory.
     */
    private static final Path FILE = Path.of("config/drarazo.json");

    @SuppressWarnings("unchecked")
    private static NestedListListEntry<HotkeyEntry, MultiElementListEntry<HotkeyEntry>> openList() {
        ConfigScreen screen = (ConfigScreen) new DraraZoModMenuIntegration().getModConfigScreenFactory().create(null);
        // Index 1 of the first category is taken to be the hotkey list; any other layout fails
        // this cast.
        return (NestedListListEntry<HotkeyEntry, MultiElementListEntry<HotkeyEntry>>) screen.categories.get(0).getEntries().get(1);
    }

    /**
     * Sets one field of a hotkey cell by its position among the cell's entries; the test uses 2
     * for the key, 3 for the setting and 4 for the value.
     */
    @SuppressWarnings("unchecked")
    private static <T> void edit(MultiElementListEntry<HotkeyEntry> cell, int field, T value) {
        ((AbstractConfigListEntry<T>) cell.getEntries().get(field)).setValue(value);
    }

    @Test
    void theStartedModFiresHeldHotkeysAndTheConfigScreenReplacesTheirList() throws Exception {
        HotkeyConfig stored = new HotkeyConfig();
        stored.hotkeys.add(hotkey("f6", SettingType.SIMULATION_DISTANCE, "50"));
        stored.save();
        Files.deleteIfExists(Path.of("options.txt"));
        // Registers the mod's tick listener and fills DraraZoClient.CONFIG from the file saved
        // above, so client.tick() acts on the F6 hotkey.
        new DraraZoClient().onInitializeClient();
        Minecraft client = new Minecraft();
        client.getWindow().keysDown.add(GLFW_KEY_F6);
        client.tick();
        // The requested 50 is capped at 32.
        assertEquals(32, client.options.simulationDistance().get());
        assertTrue(Files.readString(Path.of("options.txt")).contains("simulationDistance:32"));
        assertEquals(List.of("[Hotkey] New Hotkey: Simulation Distance → 32"), client.player.chat);

        NestedListListEntry<HotkeyEntry, MultiElementListEntry<HotkeyEntry>> list = openList();
        // The screen works on copies, so the live list changes only when the list is saved.
        assertNotSame(DraraZoClient.CONFIG.hotkeys.get(0), list.getValue().get(0));
        list.save();
        assertTrue(DraraZoClient.CONFIG.hotkeys.get(1).isUnbound());
        list = openList();
        List<MultiElementListEntry<HotkeyEntry>> cells = list.getCells();
        assertEquals(2, cells.size());
        edit(cells.get(1), 2, InputConstants.getKey("key.keyboard.f8"));
        edit(cells.get(1), 3, SettingType.FIELD_OF_VIEW);
        edit(cells.get(1), 4, "90");
        list.delete(cells.get(0));
        list.save();
        assertEquals("key.keyboard.f8", HotkeyConfig.load().hotkeys.get(0).keyName);
        assertEquals(1, DraraZoClient.CONFIG.hotkeys.size());

        // F6 is still held from the first tick, but its hotkey was deleted, so only the F8 entry
        // acts here.
        client.getWindow().keysDown.add(GLFW_KEY_F8);
        client.tick();
        assertEquals(90, client.options.fov().get());
    }

    @Test
    void savedHotkeysLoadTheSameWithoutPressState() throws Exception {
        HotkeyConfig config = new HotkeyConfig();
        HotkeyEntry entry = hotkey("left.shift", SettingType.PARTICLES, "1");
        entry.enabled = false;
        // wasDown is set so the test can check that it is left out of the file and lost on a
        // load-save round trip, which otherwise gives the same text.
        entry.wasDown = true;
        config.hotkeys.add(entry);
        config.save();
        String text = Files.readString(FILE);
        HotkeyConfig.load().save();
        assertEquals(text, Files.readString(FILE));
        assertTrue(text.contains("\"keyName\": \"key.keyboard.left.shift\""));
        assertFalse(text.contains("wasDown"));
    }

    @Test
    void aMissingOrBrokenFileLoadsEmptyAndAnUnresolvedKeyLoadsBoundButUnknown() throws Exception {
        Files.deleteIfExists(FILE);
        assertEquals(0, HotkeyConfig.load().hotkeys.size());
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "{ not json");
        assertEquals(0, HotkeyConfig.load().hotkeys.size());
        // A name that no key resolves to still loads, and isUnbound stays false even though key()
        // gives UNKNOWN.
        Files.writeString(FILE, "{\"hotkeys\": [{\"keyName\": \"key.keyboard.no.such.key\"}]}");
        HotkeyEntry loaded = HotkeyConfig.load().hotkeys.get(0);
        assertSame(InputConstants.UNKNOWN, loaded.key());
        assertFalse(loaded.isUnbound());
    }
}
