// Stand-in for the game's window: the keyboard keys held down, and a real GLFW window on GLFW's null platform.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;
import org.lwjgl.glfw.GLFW;

public class Window {
    public final Set<Integer> keysDown = new HashSet<>();
    private long handle;

    public long handle() {
        if (handle == 0) {
            GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
            if (!GLFW.glfwInit()) {
                throw new IllegalStateException("GLFW could not start");
            }
            GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
            handle = GLFW.glfwCreateWindow(1, 1, "", 0, 0);
        }
        return handle;
    }
}
