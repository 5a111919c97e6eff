// Stand-in for the Bukkit server API (no server can be had here): a world that keeps its blocks, dropped items and orbs.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    Item dropItemNaturally(Location location, ItemStack item);

    Entity spawnEntity(Location location, EntityType type);
}
