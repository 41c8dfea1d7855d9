/*
 * When the client starts, this loads the hotkey configuration into a shared static field and
 * registers a HotkeyManager to run at the end of every client tick.
 */
package net.drarazo.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.drarazo.client.config.HotkeyConfig;
import net.drarazo.client.hotkey.HotkeyManager;

public class DraraZoClient implements ClientModInitializer {
    public static HotkeyConfig CONFIG;

    @Override
    public void onInitializeClient() {
        // The settings screen reads CONFIG, so it has to be set here before that screen is built.
        CONFIG = HotkeyConfig.load();

        HotkeyManager manager = new HotkeyManager(CONFIG);
        ClientTickEvents.END_CLIENT_TICK.register(manager::onEndTick);
    }
}
