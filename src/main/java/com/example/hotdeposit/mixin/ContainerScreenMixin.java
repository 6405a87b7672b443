/*
 * Adds a small toggle button to container screens while a container position is recorded on the
 * client, and clears that record when the screen closes. At the end of init it scans the menu's
 * slots to find the gap between the container rows and the player's inventory, and places the
 * button there at the panel's right edge. A click flips the client-side disabled flag, refreshes
 * the label and tooltip, shows a status message and sends the position to the server. The two
 * static fields on HotDepositClient are the state shared between init, the click handler and
 * onClose.
 */
package com.example.hotdeposit.mixin;

import com.example.hotdeposit.HotDepositClient;
import com.example.hotdeposit.network.ToggleBlacklistPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public abstract class ContainerScreenMixin extends Screen {

    /**
     * These are shadowed from the target screen; leftPos and topPos are the panel's on-screen
     * origin, and slot coordinates are relative to them.
     */
    @Shadow protected int imageWidth;
    @Shadow protected int imageHeight;
    @Shadow protected int leftPos;
    @Shadow protected int topPos;

    protected ContainerScreenMixin(Component pTitle) {
        super(pTitle);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void hotdeposit$addToggleButton(CallbackInfo ci) {
        // Without a recorded position the click would have nothing to send, so no button is added.
        if (HotDepositClient.currentContainerPos == null) return;
        // The cast goes through Object because this mixin class is not statically a subtype of
        // AbstractContainerScreen.
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) (Object) this;
        
        int lowestContainerY = 0;
        // These are start values for a min/max search: player slots look for the smallest y, and
        // container slots look for the largest.
        int highestPlayerY = 999;
        boolean foundPlayerSlot = false;
        boolean foundContainerSlot = false;

        Minecraft mc = Minecraft.getInstance();
        if (screen.getMenu() != null && mc.player != null) {
            for (Slot slot : screen.getMenu().slots) {
                // Slots are split by identity against the player's inventory, and any other slot
                // counts as a container slot.
                if (slot.container == mc.player.getInventory()) {
                    if (slot.y < highestPlayerY) {
                        highestPlayerY = slot.y;
                    }
                    foundPlayerSlot = true;
                } else {
                    if (slot.y > lowestContainerY) {
                        lowestContainerY = slot.y;
                    }
                    foundContainerSlot = true;
                }
            }
        }

        // If either group is missing, fixed offsets are used, which gives y = topPos + (54 + 16 +
        // 84) / 2 - 6 = topPos + 71.
        if (!foundPlayerSlot || !foundContainerSlot) {
            lowestContainerY = 54;
            highestPlayerY = 84;
        }

        int buttonWidth = 12;
        int buttonHeight = 12;
        
        // The button is right-aligned with an 8-pixel inset from the panel edge.
        int x = leftPos + imageWidth - buttonWidth - 8;
        
        // Centre the button vertically in the gap between the container slots and the player inventory
        int y = topPos + (lowestContainerY + 16 + highestPlayerY) / 2 - (buttonHeight / 2);

        Component label = Component.translatable(HotDepositClient.currentContainerDisabled ? "gui.hot_deposit.icon.disabled" : "gui.hot_deposit.icon.enabled");
        Button button = Button.builder(label, b -> {
            // The flag is flipped locally at once, while the server toggles its own stored value
            // independently when the packet arrives.
            HotDepositClient.currentContainerDisabled = !HotDepositClient.currentContainerDisabled;
            b.setMessage(Component.translatable(HotDepositClient.currentContainerDisabled ? "gui.hot_deposit.icon.disabled" : "gui.hot_deposit.icon.enabled"));
            b.setTooltip(Tooltip.create(Component.translatable(HotDepositClient.currentContainerDisabled ? "gui.hot_deposit.tooltip.disabled" : "gui.hot_deposit.tooltip.enabled")));
            
            if (mc.player != null) {
                mc.player.displayClientMessage(
                    Component.translatable(HotDepositClient.currentContainerDisabled ? "gui.hot_deposit.status.disabled" : "gui.hot_deposit.status.enabled"),
                    true
                );
            }
            
            PacketDistributor.sendToServer(new ToggleBlacklistPayload(HotDepositClient.currentContainerPos));
        }).bounds(x, y, buttonWidth, buttonHeight).build();
        
        button.setTooltip(Tooltip.create(Component.translatable(HotDepositClient.currentContainerDisabled ? "gui.hot_deposit.tooltip.disabled" : "gui.hot_deposit.tooltip.enabled")));

        // Each init run adds a fresh button, so the button is rebuilt whenever the screen
        // re-initialises.
        this.addRenderableWidget(button);
    }

    @Inject(method = "onClose", at = @At("HEAD"))
    private void hotdeposit$onClose(CallbackInfo ci) {
        // This runs at the head of onClose, so a screen opened later without a recorded position
        // shows no button and starts as enabled.
        HotDepositClient.currentContainerPos = null;
        HotDepositClient.currentContainerDisabled = false;
    }
}
