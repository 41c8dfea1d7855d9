/*
 * Turns the hotkey list into one JSON object and back: load builds a fresh instance from the file
 * on each call, save overwrites the file with this instance's list, and both only log read or
 * write errors instead of throwing.
 */
package net.drarazo.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.drarazo.DraraZo;
import net.drarazo.client.hotkey.HotkeyEntry;
import net.fabricmc.loader.api.FabricLoader;

/**
 * The hotkey list, kept as pretty-printed JSON in the config folder; Gson leaves out the transient
 * wasDown.
 */
public class HotkeyConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Gson sets this from the file's hotkeys array; as the class has a no-argument constructor, a
     * file without that key keeps this empty list.
     */
    public List<HotkeyEntry> hotkeys = new ArrayList<>();

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(DraraZo.MOD_ID + ".json");
    }

    /**
     * A missing, unreadable or empty file gives an empty list.
     */
    public static HotkeyConfig load() {
        Path path = path();
        if (Files.exists(path)) {
            try {
                HotkeyConfig config = GSON.fromJson(Files.readString(path), HotkeyConfig.class);
                // fromJson gives null for an empty file, which falls through to a new, empty
                // config.
                if (config != null) {
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                DraraZo.LOGGER.error("Could not read {}", path, e);
            }
        }
        return new HotkeyConfig();
    }

    public void save() {
        Path path = path();
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(this));
        } catch (IOException e) {
            DraraZo.LOGGER.error("Could not write {}", path, e);
        }
    }
}
