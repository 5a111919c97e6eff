// Stand-in for the Bukkit server API (no server can be had here): the hand an interaction is made with.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND,
    OFF_HAND
}
