// Stand-in for the Bukkit server API (no server can be had here): a scheduled task.
package org.bukkit.scheduler;

public interface BukkitTask {
    void cancel();
}
