/*
 * Checks the hotkey manager one end-of-tick at a time, then each SettingType on its own against
 * Options. Every tick builds a new HotkeyManager over the same config, so the memory of which keys
 * were down has to live in the entries, and the once-per-press test depends on that.
 */
package net.drarazo.client.hotkey;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.drarazo.client.config.HotkeyConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import org.junit.jupiter.api.Test;

public class HotkeyManagerTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from default options and an
     * empty chat.
     */
    private final Minecraft client = new Minecraft();
    private final HotkeyConfig config = new HotkeyConfig();

    /**
     * Makes a hotkey from a short key name such as f6, which becomes key.keyboard.f6, with chat
     * feedback on so each firing shows up as a message.
     */
    public static HotkeyEntry hotkey(String key, SettingType setting, String value) {
        HotkeyEntry entry = new HotkeyEntry();
        entry.keyName = "key.keyboard." + key;
        entry.setting = setting;
        entry.value = value;
        entry.chatFeedback = true;
        return entry;
    }

    /**
     * Replaces the held keys outright, so any key not passed counts as released on this tick.
     */
    private void tick(Integer... keysDown) {
        client.getWindow().keysDown.clear();
        client.getWindow().keysDown.addAll(List.of(keysDown));
        new HotkeyManager(config).onEndTick(client);
    }

    @Test
    void firesOncePerPressAndNeverWhileAScreenIsOpen() {
        config.hotkeys.add(hotkey("f6", SettingType.FIELD_OF_VIEW, "90"));
        tick(GLFW_KEY_F6);
        tick(GLFW_KEY_F6);
        tick();
        tick(GLFW_KEY_F6);
        // Held, held, released, held gives two firings: a key fires only on the tick it goes down.
        assertEquals(2, client.player.chat.size());
        client.screen = new Screen();
        tick();
        tick(GLFW_KEY_F6);
        client.screen = null;
        // A key already held when the screen closes does not fire on that tick, so the count stays
        // at two.
        tick(GLFW_KEY_F6);
        assertEquals(2, client.player.chat.size());
    }

    @Test
    void disabledAndUnboundHotkeysNeverFireAndChatNeedsFeedback() {
        HotkeyEntry disabled = hotkey("f6", SettingType.FIELD_OF_VIEW, "90");
        disabled.enabled = false;
        HotkeyEntry quiet = hotkey("f7", SettingType.GUI_SCALE, "3");
        quiet.chatFeedback = false;
        config.hotkeys.addAll(List.of(disabled, new HotkeyEntry(), quiet));
        // GLFW_KEY_UNKNOWN is held for the keyless middle entry, which still does not fire.
        tick(GLFW_KEY_F6, GLFW_KEY_UNKNOWN, GLFW_KEY_F7);
        assertEquals(70, client.options.fov().get());
        assertEquals(12, client.options.renderDistance().get());
        assertEquals(3, client.options.guiScale().get());
        assertEquals(List.of(), client.player.chat);
    }

    @Test
    void aBadValueChangesAndSavesNothingAndIsReported() throws Exception {
        Files.deleteIfExists(Path.of("options.txt"));
        config.hotkeys.add(hotkey("f6", SettingType.RENDER_DISTANCE, "far"));
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        tick(GLFW_KEY_F6);
        System.setErr(err);
        assertEquals(12, client.options.renderDistance().get());
        assertFalse(Files.exists(Path.of("options.txt")));
        assertTrue(log.toString().contains("WARN Hotkey Settings - Hotkey 'New Hotkey' has an invalid value 'far'"));
        assertEquals(List.of("[Hotkey] New Hotkey: invalid value 'far' for Render Distance"), client.player.chat);
    }

    @Test
    void eachSettingParsesBoundsAndWritesItsOption() {
        // Each row is setting, raw text, expected current value: text is trimmed and held in
        // range, so render distance 50 gives 32 and 1 gives 2, brightness 150 gives 100, frame
        // rate 300 gives 260, and particles take a name in any case or an index, 0 being ALL.
        String[][] cases = {
                {"RENDER_DISTANCE", " 50 ", "32"}, {"RENDER_DISTANCE", "1", "2"},
                {"SIMULATION_DISTANCE", "4", "5"}, {"FIELD_OF_VIEW", "111", "110"}, {"BRIGHTNESS", "75", "75"},
                {"BRIGHTNESS", "150", "100"}, {"GUI_SCALE", "-3", "0"}, {"GUI_SCALE", "9", "9"}, {"MAX_FRAMERATE", "5", "10"},
                {"MAX_FRAMERATE", "300", "260"}, {"PARTICLES", " Decreased", "DECREASED"}, {"PARTICLES", "0", "ALL"},
        };
        for (String[] c : cases) {
            Options options = new Options();
            SettingType type = SettingType.valueOf(c[0]);
            assertTrue(type.apply(options, c[1]));
            assertEquals(c[2], type.currentValue(options), c[0]);
        }
    }

    @Test
    void unparseableValuesAndParticleIndexesOutOfRangeChangeNothing() {
        Options options = new Options();
        for (SettingType type : SettingType.values()) {
            String before = type.currentValue(options);
            // Letters, empty text and a decimal fail for every setting and leave its value
            // unchanged.
            for (String raw : new String[]{"abc", "", "1.5"}) {
                assertFalse(type.apply(options, raw), type + raw);
            }
            assertEquals(before, type.currentValue(options));
        }
        // Out-of-range particle indexes are refused as well, leaving the default ALL.
        assertFalse(SettingType.PARTICLES.apply(options, "3"));
        assertFalse(SettingType.PARTICLES.apply(options, "-1"));
        assertEquals("ALL", SettingType.PARTICLES.currentValue(options));
    }
}
