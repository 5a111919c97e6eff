// Stand-in for the Bukkit server API (no server can be had here): whatever owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
