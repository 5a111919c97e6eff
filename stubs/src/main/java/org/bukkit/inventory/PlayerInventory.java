// Stand-in for the Bukkit server API (no server can be had here): a player's inventory with its main hand.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getItemInMainHand();

    void setItemInMainHand(ItemStack item);
}
