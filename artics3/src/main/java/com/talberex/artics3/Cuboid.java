package com.talberex.artics3;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

/**
 * A box of blocks between two corners, both included. x1, y1, z1 hold the lower corner and x2,
 * y2, z2 the upper one, whichever order the corners were given in.
 */
public class Cuboid {
    public final String worldName;
    public final int x1, y1, z1;
    public final int x2, y2, z2;

    /**
     * Only l1's world is kept; l2's world is not compared.
     */
    public Cuboid(Location l1, Location l2) {
        this.worldName = l1.getWorld().getName();
        this.x1 = Math.min(l1.getBlockX(), l2.getBlockX());
        this.y1 = Math.min(l1.getBlockY(), l2.getBlockY());
        this.z1 = Math.min(l1.getBlockZ(), l2.getBlockZ());
        this.x2 = Math.max(l1.getBlockX(), l2.getBlockX());
        this.y2 = Math.max(l1.getBlockY(), l2.getBlockY());
        this.z2 = Math.max(l1.getBlockZ(), l2.getBlockZ());
    }

    /**
     * Tests block coordinates only and ignores the world, so callers check the world separately.
     */
    public boolean contains(Location loc) {
        return loc.getBlockX() >= x1 && loc.getBlockX() <= x2
                && loc.getBlockY() >= y1 && loc.getBlockY() <= y2
                && loc.getBlockZ() >= z1 && loc.getBlockZ() <= z2;
    }

    public int getVolume() {
        // Both ends count: x 0 to 9, y 64 only and z 0 to 4 give 10 * 1 * 5 = 50 blocks.
        return (x2 - x1 + 1) * (y2 - y1 + 1) * (z2 - z1 + 1);
    }

    public World getWorld() {
        return Bukkit.getWorld(worldName);
    }

    public int getLowerX() {
        return x1;
    }

    public int getLowerY() {
        return y1;
    }

    public int getLowerZ() {
        return z1;
    }

    public int getUpperX() {
        return x2;
    }

    public int getUpperY() {
        return y2;
    }

    public int getUpperZ() {
        return z2;
    }
}
