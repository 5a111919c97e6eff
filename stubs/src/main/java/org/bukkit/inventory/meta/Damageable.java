// Stand-in for the Bukkit server API (no server can be had here): the damage a tool has taken.
package org.bukkit.inventory.meta;

public interface Damageable extends ItemMeta {
    int getDamage();

    void setDamage(int damage);
}
