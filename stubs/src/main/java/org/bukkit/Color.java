// Stand-in for the Bukkit server API (no server can be had here): an RGB colour.
package org.bukkit;

public final class Color {
    public static final Color YELLOW = new Color(0xFFFF00);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public int asRGB() {
        return rgb;
    }
}
