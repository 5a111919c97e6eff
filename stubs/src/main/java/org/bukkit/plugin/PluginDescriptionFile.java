// Stand-in for the Bukkit server API (no server can be had here): what a plugin's plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, which throws InvalidDescriptionException, a plugin.yml missing name, version or
 * main gives the text "null" here.
 */
public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final Map<String, Object> commands = new LinkedHashMap<>();

    public PluginDescriptionFile(String name, String version, String main) {
        this.name = name;
        this.version = version;
        this.main = main;
    }

    public PluginDescriptionFile(InputStream stream) {
        Map<?, ?> yml = new Yaml().load(stream);
        name = String.valueOf(yml.get("name"));
        version = String.valueOf(yml.get("version"));
        main = String.valueOf(yml.get("main"));
        if (yml.get("commands") instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) yml.get("commands")).entrySet()) {
                commands.put(String.valueOf(e.getKey()), e.getValue());
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public Map<String, Object> getCommands() {
        return commands;
    }
}
