/*
 * Holds one hotkey's settings: an enable flag, a label, a key stored by name, the target setting,
 * the raw value text and a chat-feedback flag. It also keeps a press flag that lasts from one tick
 * to the next. The key accessors convert between the stored name and an input key.
 */
package net.drarazo.client.hotkey;

import com.mojang.blaze3d.platform.InputConstants;

public class HotkeyEntry {
    public boolean enabled = true;
    public String label = "New Hotkey";
    public String keyName = InputConstants.UNKNOWN.getName();
    public SettingType setting = SettingType.RENDER_DISTANCE;
    public String value = "8";
    public boolean chatFeedback = false;

    /**
     * Records whether the key was down on the last polled tick, so a press fires only once. It is
     * transient, so serializers that honor that modifier skip it.
     */
    public transient boolean wasDown = false;

    public HotkeyEntry() {
    }

    public HotkeyEntry(HotkeyEntry other) {
        this.enabled = other.enabled;
        this.label = other.label;
        this.keyName = other.keyName;
        this.setting = other.setting;
        this.value = other.value;
        this.chatFeedback = other.chatFeedback;
    }

    /**
     * Resolves the name on every call. A name that can't be parsed falls back to UNKNOWN, whose
     * negative code HotkeyManager treats as never pressed.
     */
    public InputConstants.Key key() {
        try {
            return InputConstants.getKey(keyName);
        } catch (IllegalArgumentException e) {
            return InputConstants.UNKNOWN;
        }
    }

    public void setKey(InputConstants.Key key) {
        this.keyName = key.getName();
    }

    /**
     * Compares names only, so a name that key() fails to parse still counts as bound here.
     */
    public boolean isUnbound() {
        return keyName.equals(InputConstants.UNKNOWN.getName());
    }
}
