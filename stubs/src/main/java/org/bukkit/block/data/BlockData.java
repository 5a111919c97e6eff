// Stand-in for the Bukkit server API (no server can be had here): a copy of a block's data.
package org.bukkit.block.data;

import org.bukkit.Material;

public interface BlockData {
    Material getMaterial();
}
