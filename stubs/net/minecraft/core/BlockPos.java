// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import net.minecraft.network.codec.StreamCodec;

public record BlockPos(int x, int y, int z) {
    /**
     * Null, unlike Minecraft's working BlockPos stream codec.
     */
    public static final StreamCodec<Object, BlockPos> STREAM_CODEC = null;

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos relative(Direction direction) {
        return offset(direction.stepX, 0, direction.stepZ);
    }
}
