// Stand-in for the Bukkit server API (no server can be had here): an experience orb.
package org.bukkit.entity;

public interface ExperienceOrb extends Entity {
    int getExperience();

    void setExperience(int value);
}
