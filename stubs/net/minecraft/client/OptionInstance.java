// Stand-in for the game's option value holder: keeps what it is given.
package net.minecraft.client;

public class OptionInstance<T> {
    final String name;
    private T value;

    OptionInstance(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
