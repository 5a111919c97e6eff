// Stand-in for the Bukkit server API (no server can be had here): particle kinds.
package org.bukkit;

public enum Particle {
    REDSTONE;

    /** Colour and size of a dust particle. */
    public static class DustOptions {
        private final Color color;
        private final float size;

        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }

        public Color getColor() {
            return color;
        }

        public float getSize() {
            return size;
        }
    }
}
