// Stand-in for the Bukkit server API (no server can be had here): marks a class that holds event handlers.
package org.bukkit.event;

public interface Listener {
}
