// Stand-in for the Bukkit server API (no server can be had here): a command by name.
package org.bukkit.command;

public abstract class Command {
}
