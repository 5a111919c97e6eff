// Stand-in for the Bukkit server API (no server can be had here): entity kinds.
package org.bukkit.entity;

public enum EntityType {
    EXPERIENCE_ORB
}
