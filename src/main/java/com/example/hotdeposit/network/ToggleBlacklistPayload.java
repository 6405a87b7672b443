/*
 * Defines the payload the container-screen button sends, which carries only the position of the
 * block to toggle.
 */
package com.example.hotdeposit.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * No new value is sent, because the server reads the current flag and inverts it, so each packet
 * acts as a single flip.
 */
public record ToggleBlacklistPayload(BlockPos pos) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ToggleBlacklistPayload> TYPE = new CustomPacketPayload.Type<>(
        ResourceLocation.fromNamespaceAndPath("hot_deposit", "toggle_blacklist"));

    public static final StreamCodec<FriendlyByteBuf, ToggleBlacklistPayload> STREAM_CODEC = StreamCodec.composite(
        BlockPos.STREAM_CODEC,
        ToggleBlacklistPayload::pos,
        ToggleBlacklistPayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
