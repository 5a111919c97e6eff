// Stand-in for the Bukkit server API (no server can be had here): text helpers.
package org.bukkit.util;

import java.util.Collection;

public final class StringUtil {
    private StringUtil() {
    }

    /** Adds to collection each original that starts with token, ignoring case. */
    public static <T extends Collection<? super String>> T copyPartialMatches(String token, Iterable<String> originals, T collection) {
        // Null arguments throw NullPointerException here; Bukkit's throws
        // IllegalArgumentException.
        for (String s : originals) {
            if (s.regionMatches(true, 0, token, 0, token.length())) {
                collection.add(s);
            }
        }
        return collection;
    }
}
