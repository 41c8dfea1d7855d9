/*
 * Polls each configured hotkey at the end of every client tick. On the tick a key goes from
 * released to pressed, it applies the entry's value to its setting, saves the game options and can
 * report the result in chat. State that lasts across ticks lives in each entry's wasDown flag. The
 * config's list is read fresh on each tick, so a list swapped in by the settings screen is used
 * from the next tick.
 */
package net.drarazo.client.hotkey;

import com.mojang.blaze3d.platform.InputConstants;

import net.drarazo.DraraZo;
import net.drarazo.client.config.HotkeyConfig;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class HotkeyManager {
    private final HotkeyConfig config;

    public HotkeyManager(HotkeyConfig config) {
        this.config = config;
    }

    public void onEndTick(Minecraft client) {
        // While any screen is open, nothing is polled and wasDown is left as it was. So a key
        // pressed during a screen and still held when the screen closes fires on the first tick
        // after.
        if (client.screen != null) {
            return;
        }

        for (HotkeyEntry entry : config.hotkeys) {
            // A disabled entry counts as released, so enabling one while its key is held fires it
            // on the next tick.
            boolean down = entry.enabled && isDown(client, entry.key());
            // Fires only on the press edge: holding a key for many ticks applies the value once.
            if (down && !entry.wasDown) {
                if (entry.setting.apply(client.options, entry.value)) {
                    // Options are written only after a successful apply, and a failed parse
                    // changes nothing.
                    client.options.save();
                    if (entry.chatFeedback) {
                        // The message shows currentValue read back after apply, so it shows the
                        // clamped result. For example, "50" for render distance reports 32.
                        sendFeedback(client, Component.literal(entry.label).withStyle(ChatFormatting.WHITE)
                                .append(Component.literal(": ").withStyle(ChatFormatting.GRAY))
                                .append(Component.literal(entry.setting.displayName()).withStyle(ChatFormatting.AQUA))
                                .append(Component.literal(" → ").withStyle(ChatFormatting.GRAY))
                                .append(Component.literal(entry.setting.currentValue(client.options)).withStyle(ChatFormatting.GREEN)));
                    }
                } else {
                    DraraZo.LOGGER.warn("Hotkey '{}' has an invalid value '{}' for setting {}, ignoring", entry.label, entry.value, entry.setting);
                    if (entry.chatFeedback) {
                        sendFeedback(client, Component.literal(entry.label).withStyle(ChatFormatting.WHITE)
                                .append(Component.literal(": invalid value '" + entry.value + "' for ").withStyle(ChatFormatting.RED))
                                .append(Component.literal(entry.setting.displayName()).withStyle(ChatFormatting.RED)));
                    }
                }
            }
            // Updated for every entry on each polled tick, whether it fired or not, so releasing
            // the key re-arms it.
            entry.wasDown = down;
        }
    }

    private static void sendFeedback(Minecraft client, Component message) {
        LocalPlayer player = client.player;
        // Without a player the message is dropped, but the setting change still stands.
        if (player != null) {
            player.sendSystemMessage(Component.literal("[Hotkey] ").withStyle(ChatFormatting.GRAY).append(message));
        }
    }

    private static boolean isDown(Minecraft client, InputConstants.Key key) {
        // Negative codes, such as the unbound UNKNOWN key, are never reported as pressed.
        if (key.getValue() < 0) {
            return false;
        }
        // Mouse buttons are read through GLFW with the window handle. All other key types go
        // through InputConstants.isKeyDown.
        if (key.getType() == InputConstants.Type.MOUSE) {
            return GLFW.glfwGetMouseButton(client.getWindow().handle(), key.getValue()) == GLFW.GLFW_PRESS;
        }
        return InputConstants.isKeyDown(client.getWindow(), key.getValue());
    }
}
