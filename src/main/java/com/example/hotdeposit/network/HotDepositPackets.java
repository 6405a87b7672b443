/*
 * Handles the two client requests on the server: one starts a hot deposit for the sending player,
 * and the other toggles a per-block-entity disabled flag at a given position. Both defer their
 * work through enqueueWork and ignore senders that are not server players.
 */
package com.example.hotdeposit.network;

import com.example.hotdeposit.HotDepositMod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class HotDepositPackets {

    public static void handleHotDepositRequest(HotDepositRequestPayload payload, IPayloadContext context) {
        // Work is queued rather than run inline, so that world access happens on the server
        // thread.
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                HotDepositMod.performHotDeposit(player);
            }
        });
    }

    public static void handleToggleBlacklist(ToggleBlacklistPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                BlockPos pos = payload.pos();
                // Positions that are unloaded, or that fail canInteractWithBlock with 4.0, are
                // ignored.
                if (!player.level().isLoaded(pos) || !player.canInteractWithBlock(pos, 4.0)) {
                    return;
                }
                BlockEntity be = player.level().getBlockEntity(pos);
                
                // A position without a block entity is left untouched.
                if (be != null) {
                    boolean current = be.getData(HotDepositMod.QUICK_DEPOSIT_DISABLED.get());
                    boolean newValue = !current;
                    
                    be.setData(HotDepositMod.QUICK_DEPOSIT_DISABLED.get(), newValue);
                    // setChanged marks the block entity dirty, so the attached data is saved.
                    be.setChanged();
                    
                    // Gestore per i baule doppi
                    BlockState state = player.level().getBlockState(pos);
                    BlockPos otherHalfPos = HotDepositMod.getOtherHalfOfDoubleChest(player.level(), pos, state);
                    
                    if (otherHalfPos != null) {
                        BlockEntity otherBe = player.level().getBlockEntity(otherHalfPos);
                        if (otherBe != null) {
                            // The new value is computed once from the clicked half and written to
                            // both halves, so a double chest whose halves disagreed ends up
                            // matching.
                            otherBe.setData(HotDepositMod.QUICK_DEPOSIT_DISABLED.get(), newValue);
                            otherBe.setChanged();
                        }
                    }
                }
            }
        });
    }
}
