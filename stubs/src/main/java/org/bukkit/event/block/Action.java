// Stand-in for the Bukkit server API (no server can be had here): what a player did with a block.
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, PHYSICAL
}
