// Stand-in for the Bukkit server API (no server can be had here): an RGB colour.
package org.bukkit;

public final class Color {
    public static final Color YELLOW = new Color();

    private Color() {
    }
}
