// Stand-in for the Bukkit server API (no server can be had here): an item's name, lore and custom model data.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
    /** The name, or an empty text when none is set. */
    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);

    boolean hasCustomModelData();

    int getCustomModelData();

    void setCustomModelData(Integer data);
}
