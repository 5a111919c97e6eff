// Stand-in for the Bukkit server API (no server can be had here): a configuration file that is not valid YAML.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) {
        super(message);
    }
}
