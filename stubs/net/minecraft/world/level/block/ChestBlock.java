// Stand-in for Minecraft's ChestBlock.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

public class ChestBlock {
    public static final Function<BlockState, ChestType> TYPE = BlockState::chestType;

    /**
     * Returns a stored direction; Minecraft derives it from facing.
     */
    public static Direction getConnectedDirection(BlockState state) {
        return state.connectedDirection();
    }
}
