// Stand-in for the Bukkit server API (no server can be had here): block data with a growth age.
package org.bukkit.block.data;

public interface Ageable extends BlockData {
    int getAge();

    void setAge(int age);

    int getMaximumAge();
}
