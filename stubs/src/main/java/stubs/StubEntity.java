// Stand-in for the server's entities (no server can be had here): dropped items, experience orbs
// and the mob that treads on farmland.
package stubs;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Each one is both an Item and an ExperienceOrb, unlike server entities.
 */
public class StubEntity implements Item, ExperienceOrb {
    private final Location location;
    private final ItemStack stack;
    private int experience;

    public StubEntity(Location location, ItemStack stack) {
        this.location = location;
        this.stack = stack;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public ItemStack getItemStack() {
        return stack;
    }

    @Override
    public int getExperience() {
        return experience;
    }

    @Override
    public void setExperience(int value) {
        experience = value;
    }
}
