// Stand-in for the Bukkit server API (no server can be had here): a player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Particle;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
    String getDisplayName();

    <T> void spawnParticle(Particle particle, Location location, int count, T data);
}
