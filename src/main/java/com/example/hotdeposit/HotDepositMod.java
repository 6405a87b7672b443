/*
 * Moves items from a player's main inventory into nearby containers that already hold the same
 * item, skipping any block entity whose registered boolean attachment is true. performHotDeposit
 * scans a cube around the player and passes slots 9 to 35 to depositInto, which shrinks each
 * player stack in place. The constructor must run before QUICK_DEPOSIT_DISABLED.get() is used,
 * since registration fills that supplier.
 */
package com.example.hotdeposit;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod("hot_deposit")
public class HotDepositMod {
    /**
     * Cube half-width: 5 gives 11 positions per axis, 1331 in all, corners included.
     */
    private static final int DEPOSIT_RADIUS = 5;

    private static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
        DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "hot_deposit");

    /**
     * Defaults to false, so unflagged block entities take deposits.
     */
    public static final Supplier<AttachmentType<Boolean>> QUICK_DEPOSIT_DISABLED = ATTACHMENT_TYPES.register(
        "quick_deposit_disabled", () -> AttachmentType.builder(() -> false).serialize(Codec.BOOL).build());

    public HotDepositMod(IEventBus modEventBus) {
        ATTACHMENT_TYPES.register(modEventBus);
    }

    public static void performHotDeposit(ServerPlayer player) {
        BlockPos center = player.blockPosition();
        for (int dx = -DEPOSIT_RADIUS; dx <= DEPOSIT_RADIUS; dx++) {
            for (int dy = -DEPOSIT_RADIUS; dy <= DEPOSIT_RADIUS; dy++) {
                for (int dz = -DEPOSIT_RADIUS; dz <= DEPOSIT_RADIUS; dz++) {
                    BlockEntity be = player.level().getBlockEntity(center.offset(dx, dy, dz));
                    // The scan runs from -5 upward, so a container at x-3 is filled before one at
                    // x+3.
                    if (be instanceof Container container && !be.getData(QUICK_DEPOSIT_DISABLED.get())) {
                        // Slots 9-35: the hotbar stays in hand
                        for (int slot = 9; slot < 36; slot++) {
                            // Later containers see only what is left of this stack.
                            depositInto(container, player.getInventory().items.get(slot));
                        }
                    }
                }
            }
        }
    }

    /**
     * E.g. 10 stone into [empty, stone 60, empty]: slot 0 is noted as empty, slot 1 takes 4 to
     * reach 64, and the other 6 go to slot 0.
     */
    private static void depositInto(Container container, ItemStack stack) {
        boolean holdsItem = false;
        int emptySlot = -1;
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack held = container.getItem(i);
            if (held.isEmpty()) {
                if (emptySlot < 0) emptySlot = i;
            } else if (ItemStack.isSameItemSameComponents(held, stack)) {
                holdsItem = true;
                // Capped by both the player's count and the room left in this slot.
                int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
                held.grow(moved);
                stack.shrink(moved);
            }
        }
        // A container with no matching stack gets nothing, even if it has empty slots.
        if (holdsItem && emptySlot >= 0 && !stack.isEmpty()) {
            container.setItem(emptySlot, stack.copyAndClear());
        }
        if (holdsItem) container.setChanged();
    }

    /**
     * E.g. (0,64,0) connected EAST gives (1,64,0); returns null for non-chests and single chests.
     */
    public static BlockPos getOtherHalfOfDoubleChest(Level level, BlockPos pos, BlockState state) {
        if (state.getBlock() instanceof ChestBlock && state.getValue(ChestBlock.TYPE) != ChestType.SINGLE) {
            return pos.relative(ChestBlock.getConnectedDirection(state));
        }
        return null;
    }
}
