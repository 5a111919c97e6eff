// Stand-in for the Bukkit server API (no server can be had here): one block of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public interface Block {
    Material getType();

    void setType(Material type);

    BlockData getBlockData();

    void setBlockData(BlockData data);

    Location getLocation();

    World getWorld();

    int getX();

    int getY();

    int getZ();
}
