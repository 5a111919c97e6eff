// Stand-in for the Bukkit server API (no server can be had here): a player known to the server.
package org.bukkit;

public interface OfflinePlayer {
    String getName();
}
