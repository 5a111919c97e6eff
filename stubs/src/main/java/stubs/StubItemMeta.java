// Stand-in for the server's item meta (no server can be had here): one kind of meta for every
// item, so it is a player head's and a tool's too.
package stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.SkullMeta;

public class StubItemMeta implements SkullMeta, Damageable, Cloneable {
    private String displayName;
    private List<String> lore;
    private Integer customModelData;
    private int damage;
    private String owner;

    @Override
    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public boolean hasCustomModelData() {
        return customModelData != null;
    }

    @Override
    public int getCustomModelData() {
        // With no custom model data set, unboxing the null field throws NullPointerException here,
        // where the server's item meta throws IllegalStateException.
        return customModelData;
    }

    @Override
    public void setCustomModelData(Integer data) {
        customModelData = data;
    }

    @Override
    public int getDamage() {
        return damage;
    }

    @Override
    public void setDamage(int damage) {
        this.damage = damage;
    }

    @Override
    public boolean setOwner(String owner) {
        this.owner = owner;
        // Always reports success here, whereas the server's skull meta returns false for an owner
        // name longer than 16 characters.
        return true;
    }

    @Override
    public StubItemMeta clone() {
        try {
            StubItemMeta copy = (StubItemMeta) super.clone();
            copy.setLore(lore);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StubItemMeta)) {
            return false;
        }
        StubItemMeta m = (StubItemMeta) o;
        return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore)
                && Objects.equals(customModelData, m.customModelData) && damage == m.damage && Objects.equals(owner, m.owner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, customModelData, damage, owner);
    }
}
