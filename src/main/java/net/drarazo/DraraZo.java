/*
 * Holds the mod's identifier and a shared logger; the private constructor blocks instances.
 */
package net.drarazo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DraraZo {
    public static final String MOD_ID = "drarazo";
    public static final Logger LOGGER = LoggerFactory.getLogger("Hotkey Settings");

    private DraraZo() {
    }
}
