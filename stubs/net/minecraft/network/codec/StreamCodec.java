// Stand-in for Minecraft's StreamCodec: codecs only compile.
package net.minecraft.network.codec;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface StreamCodec<B, V> {
    /**
     * Every factory here returns null, unlike Minecraft's working codecs.
     */
    static <B, V> StreamCodec<B, V> unit(V value) {
        return null;
    }

    static <B, V, T1> StreamCodec<B, V> composite(StreamCodec<?, T1> codec1, Function<V, T1> getter1,
            Function<T1, V> factory) {
        return null;
    }

    static <B, V, T1, T2> StreamCodec<B, V> composite(StreamCodec<?, T1> codec1, Function<V, T1> getter1,
            StreamCodec<?, T2> codec2, Function<V, T2> getter2, BiFunction<T1, T2, V> factory) {
        return null;
    }
}
