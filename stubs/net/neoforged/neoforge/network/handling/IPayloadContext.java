// Stand-in for NeoForge's IPayloadContext: work runs at once.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
    Object player();

    /**
     * NeoForge instead defers this to the main thread.
     */
    default void enqueueWork(Runnable work) {
        work.run();
    }
}
