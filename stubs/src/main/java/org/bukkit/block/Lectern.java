// Stand-in for the Bukkit server API (no server can be had here): a lectern's state.
package org.bukkit.block;

import org.bukkit.Location;

public interface Lectern {
    Location getLocation();
}
