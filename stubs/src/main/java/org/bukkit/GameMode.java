// Stand-in for the Bukkit server API (no server can be had here): game modes.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
