// Stand-in for the Bukkit server API (no server can be had here): the server console.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
