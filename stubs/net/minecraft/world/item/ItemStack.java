// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Object item;
    private int count;

    public ItemStack(Object item, int count) {
        this.item = item;
        this.count = count;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        // Ignores components, unlike Minecraft, which also compares them.
        return a.item == b.item;
    }

    public int getCount() {
        return count;
    }

    public int getMaxStackSize() {
        // Fixed at 64, unlike Minecraft's per-item limit.
        return 64;
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack copyAndClear() {
        ItemStack copy = new ItemStack(item, count);
        count = 0;
        return copy;
    }
}
