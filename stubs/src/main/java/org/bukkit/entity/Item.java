// Stand-in for the Bukkit server API (no server can be had here): an item lying in a world.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
    ItemStack getItemStack();
}
