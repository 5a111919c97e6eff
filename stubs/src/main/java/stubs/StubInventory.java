// Stand-in for the server's inventories (no server can be had here): a menu made by
// createInventory, or a player's inventory whose slot 0 is the main hand.
package stubs;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StubInventory implements PlayerInventory {
    private final InventoryHolder holder;
    private final ItemStack[] items;
    public final String title;

    public StubInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    /** The item in the slot, or null when it is empty. */
    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        // The slot keeps the caller's own stack object, so later changes to that stack show in the
        // slot, whereas a server stores a copy.
        items[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            int amount = add[i].getAmount();
            for (int pass = 0; pass < 2 && amount > 0; pass++) {
                for (int slot = 0; slot < items.length && amount > 0; slot++) {
                    ItemStack there = items[slot];
                    if (pass == 0 && there != null && there.isSimilar(add[i]) || pass == 1 && there == null) {
                        if (there == null) {
                            there = new ItemStack(add[i].getType(), 0);
                            there.setItemMeta(add[i].getItemMeta());
                            items[slot] = there;
                        }
                        int moved = Math.min(amount, there.getMaxStackSize() - there.getAmount());
                        there.setAmount(there.getAmount() + moved);
                        amount -= moved;
                    }
                }
            }
            if (amount > 0) {
                ItemStack rest = new ItemStack(add[i].getType(), amount);
                rest.setItemMeta(add[i].getItemMeta());
                left.put(i, rest);
            }
        }
        return left;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public ItemStack getItemInMainHand() {
        return items[0] == null ? new ItemStack(Material.AIR) : items[0];
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }
}
