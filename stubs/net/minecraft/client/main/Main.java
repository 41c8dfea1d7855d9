// Stands in for starting the game with Fabric Loader and Mod Menu: creates the entrypoints in fabric.mod.json, then
// runs a client tick per line of standard input, holding down the keys the line names (key.keyboard.f6 ...).
// "menu" opens and prints the mod's config screen, "save" saves and closes it, "close" closes it.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.InputConstants;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import me.shedaniel.clothconfig2.api.ConfigBuilder.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;

public class Main {
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints = JsonParser.parseString(new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes()))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        ModMenuApi modMenu = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0));

        Minecraft client = new Minecraft();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; client.tick()) {
            client.getWindow().keysDown.clear();
            line = line.trim();
            if (line.equals("menu")) {
                client.screen = modMenu.getModConfigScreenFactory().create(client.screen);
                System.out.println(client.screen);
            } else if (client.screen instanceof ConfigScreen screen && (line.equals("save") || line.equals("close"))) {
                if (line.equals("save")) {
                    screen.save();
                }
                client.screen = screen.parent;
            } else if (!line.isEmpty()) {
                for (String name : line.split("\\s+")) {
                    try {
                        InputConstants.Key key = InputConstants.getKey(name);
                        if (key.getType() != InputConstants.Type.MOUSE) {
                            client.getWindow().keysDown.add(key.getValue());
                        }
                    } catch (IllegalArgumentException e) {
                        System.out.println("Unknown key: " + name);
                    }
                }
            }
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
