// Stand-in for the Bukkit server API (no server can be had here): a player head's owner.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    boolean setOwner(String owner);
}
