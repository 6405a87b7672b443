// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final List<Runnable> registrations = new ArrayList<>();

    public static <T> DeferredRegister<T> create(Object registry, String namespace) {
        return new DeferredRegister<>();
    }

    public <I extends T> Supplier<I> register(String name, Supplier<I> factory) {
        AtomicReference<I> entry = new AtomicReference<>();
        registrations.add(() -> entry.set(factory.get()));
        return entry::get;
    }

    /**
     * Runs every factory at once and ignores the bus; NeoForge registers during its registry
     * event.
     */
    public void register(IEventBus bus) {
        registrations.forEach(Runnable::run);
    }
}
