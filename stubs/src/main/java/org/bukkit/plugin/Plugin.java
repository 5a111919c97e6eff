// Stand-in for the Bukkit server API (no server can be had here): a loaded plugin.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
    String getName();

    PluginDescriptionFile getDescription();

    Logger getLogger();

    boolean isEnabled();

    void reloadConfig();
}
