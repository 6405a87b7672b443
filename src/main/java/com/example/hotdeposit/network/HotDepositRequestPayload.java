/*
 * Defines the empty payload a client sends to ask the server for a hot deposit; it has no fields
 * because the server acts only on the sender.
 */
package com.example.hotdeposit.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record HotDepositRequestPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<HotDepositRequestPayload> TYPE = new CustomPacketPayload.Type<>(
        ResourceLocation.fromNamespaceAndPath("hot_deposit", "request"));

    /**
     * The unit codec writes no bytes and decodes every packet to this one instance.
     */
    public static final StreamCodec<FriendlyByteBuf, HotDepositRequestPayload> STREAM_CODEC = StreamCodec.unit(new HotDepositRequestPayload());

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
