// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

public record ServerPlayer(Level level, BlockPos blockPosition, Inventory inventory) {
    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Compares block positions, not Minecraft's eye-to-block distance.
     */
    public boolean canInteractWithBlock(BlockPos pos, double distance) {
        int dx = pos.x() - blockPosition.x();
        int dy = pos.y() - blockPosition.y();
        int dz = pos.z() - blockPosition.z();
        return dx * dx + dy * dy + dz * dz <= distance * distance;
    }
}
