/*
 * Drives the two HotDepositPackets handlers on in-memory worlds and checks the resulting item
 * counts and opt-out flags. loadMod builds the mod once so the attachment supplier is bound before
 * any test calls get(). The deposit test places two stone containers near the player, one of them
 * flagged; the toggle test flags a double chest from two distances.
 */
package com.example.hotdeposit.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import com.example.hotdeposit.HotDepositMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.neoforged.bus.api.BusBuilder;

import org.junit.BeforeClass;
import org.junit.Test;

public class HotDepositPacketsTest {
    /**
     * Container's setChanged is met by the method BlockEntity already has; setItem writes into the
     * same array the assertions read.
     */
    static class Chest extends BlockEntity implements Container {
        final ItemStack[] items;

        Chest(ItemStack... items) {
            this.items = items;
        }

        public int getContainerSize() {
            return items.length;
        }

        public ItemStack getItem(int slot) {
            return items[slot];
        }

        public void setItem(int slot, ItemStack stack) {
            items[slot] = stack;
        }
    }

    @BeforeClass
    public static void loadMod() {
        new HotDepositMod(BusBuilder.builder().build());
    }

    @Test
    public void depositsMainInventoryIntoContainersThatHoldTheItem() {
        Level level = new Level();
        ServerPlayer player = new ServerPlayer(level, new BlockPos(0, 64, 0), new Inventory());
        List<ItemStack> items = player.getInventory().items;
        // Hotbar slot, so its 5 stone must stay put.
        items.set(0, new ItemStack("stone", 5));
        // Trace: 4 fill slot 1 to 64, the other 6 go to empty slot 0, leaving slot 9 empty.
        items.set(9, new ItemStack("stone", 10));
        // The chest holds no dirt, so the dirt stays at 10 despite the chest's empty slot 2.
        items.set(10, new ItemStack("dirt", 10));
        Chest chest = new Chest(ItemStack.EMPTY, new ItemStack("stone", 60), ItemStack.EMPTY);
        // Unflagged, it would be scanned first at x=-3 and take all 10 stone, since its one stack
        // has room for 63.
        Chest optedOut = new Chest(new ItemStack("stone", 1));
        optedOut.setData(HotDepositMod.QUICK_DEPOSIT_DISABLED.get(), true);
        level.setBlockEntity(new BlockPos(3, 64, 0), chest);
        level.setBlockEntity(new BlockPos(-3, 64, 0), optedOut);

        HotDepositPackets.handleHotDepositRequest(new HotDepositRequestPayload(), () -> player);

        assertEquals(6, chest.getItem(0).getCount());
        assertEquals(64, chest.getItem(1).getCount());
        assertEquals(1, optedOut.getItem(0).getCount());
        assertTrue(items.get(9).isEmpty());
        assertEquals(10, items.get(10).getCount());
        assertEquals(5, items.get(0).getCount());
    }

    @Test
    public void toggleWithinReachFlagsBothHalvesOfADoubleChest() {
        var disabled = HotDepositMod.QUICK_DEPOSIT_DISABLED.get();
        Level level = new Level();
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockEntity left = new BlockEntity();
        BlockEntity right = new BlockEntity();
        // LEFT connected EAST puts the other half at (1,64,0), where right sits.
        level.setBlock(pos, new BlockState(new ChestBlock(), ChestType.LEFT, Direction.EAST));
        level.setBlockEntity(pos, left);
        level.setBlockEntity(new BlockPos(1, 64, 0), right);

        // Five blocks from pos: both flags must stay false.
        HotDepositPackets.handleToggleBlacklist(new ToggleBlacklistPayload(pos),
            () -> new ServerPlayer(level, new BlockPos(0, 64, 5), new Inventory()));
        assertFalse(left.getData(disabled) || right.getData(disabled));

        // Three blocks away: one toggle must flag both halves.
        HotDepositPackets.handleToggleBlacklist(new ToggleBlacklistPayload(pos),
            () -> new ServerPlayer(level, new BlockPos(0, 64, 3), new Inventory()));
        assertTrue(left.getData(disabled));
        assertTrue(right.getData(disabled));
    }
}
