// Stand-in for the game's client: what the mod reads of it, and a tick that ends as Fabric API's END_CLIENT_TICK does.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    public Screen screen;
    public final Options options = new Options();
    public LocalPlayer player = new LocalPlayer();
    private final Window window = new Window();

    public Window getWindow() {
        return window;
    }

    public void tick() {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
            listener.onEndTick(this);
        }
    }
}
