// Stand-in for the Bukkit server API (no server can be had here): a stack of items with its meta and enchantments.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

import stubs.StubItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private StubItemMeta meta;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    /** A copy of the meta: changes count only once set back. Air has none. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        return meta == null ? new StubItemMeta() : meta.clone();
    }

    /**
     * Always true here; Bukkit returns false for meta that does not fit the item type.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : ((StubItemMeta) itemMeta).clone();
        return true;
    }

    public boolean containsEnchantment(Enchantment ench) {
        return enchantments.containsKey(ench);
    }

    public int getEnchantmentLevel(Enchantment ench) {
        return enchantments.getOrDefault(ench, 0);
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        enchantments.put(ench, level);
    }

    /** Same type, meta and enchantments, whatever the amount. */
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && Objects.equals(getItemMeta(), other.getItemMeta())
                && enchantments.equals(other.enchantments);
    }
}
