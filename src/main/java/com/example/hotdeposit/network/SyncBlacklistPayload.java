/*
 * Defines a payload that pairs a block position with a disabled flag, under its own type id in the
 * hot_deposit namespace.
 */
package com.example.hotdeposit.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncBlacklistPayload(BlockPos pos, boolean disabled) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SyncBlacklistPayload> TYPE = new CustomPacketPayload.Type<>(
        ResourceLocation.fromNamespaceAndPath("hot_deposit", "sync_blacklist"));

    /**
     * Fields go on the wire in the order listed, the position first and then a one-byte boolean,
     * and are read back in that order into the constructor.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncBlacklistPayload> STREAM_CODEC = StreamCodec.composite(
        BlockPos.STREAM_CODEC,
        SyncBlacklistPayload::pos,
        ByteBufCodecs.BOOL,
        SyncBlacklistPayload::disabled,
        SyncBlacklistPayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
