// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.function.Function;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.ChestType;

public record BlockState(Object block, ChestType chestType, Direction connectedDirection) {
    public Object getBlock() {
        return block;
    }

    /**
     * Applies a function; Minecraft looks up a Property.
     */
    public <T> T getValue(Function<BlockState, T> property) {
        return property.apply(this);
    }
}
