// Stand-in for Forge's registry object.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> {
    private final String id;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(String id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    void fill() {
        value = supplier.get();
    }

    public T get() {
        // Null before filling, where Forge throws instead.
        return value;
    }

    public String getId() {
        return id;
    }
}
