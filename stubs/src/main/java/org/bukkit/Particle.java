// Stand-in for the Bukkit server API (no server can be had here): particle kinds.
package org.bukkit;

public enum Particle {
    REDSTONE;

    /** Colour and size of a dust particle. */
    public static class DustOptions {
        public DustOptions(Color color, float size) {
        }
    }
}
