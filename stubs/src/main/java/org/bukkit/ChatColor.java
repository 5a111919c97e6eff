// Stand-in for the Bukkit server API (no server can be had here): the colours the plugin writes.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** Removes every colour or format code from a message. */
    public static String stripColor(String input) {
        // Only lowercase codes are stripped here; Bukkit's pattern ignores case.
        return input == null ? null : input.replaceAll("\u00a7[0-9a-fk-or]", "");
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
