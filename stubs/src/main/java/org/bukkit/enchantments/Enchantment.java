// Stand-in for the Bukkit server API (no server can be had here): enchantments.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment();

    protected Enchantment() {
    }
}
