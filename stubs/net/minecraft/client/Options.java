// Stand-in for the game's video options: the seven the mod sets, at the game's defaults, saved to options.txt.
package net.minecraft.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.server.level.ParticleStatus;

public class Options {
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>("renderDistance", 12);
    private final OptionInstance<Integer> simulationDistance = new OptionInstance<>("simulationDistance", 12);
    private final OptionInstance<Integer> fov = new OptionInstance<>("fov", 70);
    private final OptionInstance<Double> gamma = new OptionInstance<>("gamma", 0.5);
    private final OptionInstance<Integer> guiScale = new OptionInstance<>("guiScale", 0);
    private final OptionInstance<Integer> framerateLimit = new OptionInstance<>("maxFps", 120);
    private final OptionInstance<ParticleStatus> particles = new OptionInstance<>("particles", ParticleStatus.ALL);

    public OptionInstance<Integer> renderDistance() { return renderDistance; }
    public OptionInstance<Integer> simulationDistance() { return simulationDistance; }
    public OptionInstance<Integer> fov() { return fov; }
    public OptionInstance<Double> gamma() { return gamma; }
    public OptionInstance<Integer> guiScale() { return guiScale; }
    public OptionInstance<Integer> framerateLimit() { return framerateLimit; }
    public OptionInstance<ParticleStatus> particles() { return particles; }

    /**
     * Writes just these seven as name:value using each value's toString, and throws
     * UncheckedIOException when writing fails; the game's save writes every option and logs a
     * failure rather than throwing.
     */
    public void save() {
        StringBuilder text = new StringBuilder();
        for (OptionInstance<?> option : List.of(renderDistance, simulationDistance, fov, gamma, guiScale, framerateLimit, particles)) {
            text.append(option.name).append(':').append(option.get()).append('\n');
        }
        try {
            Files.writeString(Path.of("options.txt"), text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
