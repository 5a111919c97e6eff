// Stand-in for the Bukkit server API (no server can be had here): a configuration kept as YAML, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Turns SnakeYAML's parsed maps into dotted-path values and dumps the merged tree in block style
 * after a '#' header. Unlike Bukkit, loadFromString throws SnakeYAML's unchecked YAMLException,
 * not InvalidConfigurationException, so loadConfiguration(Reader) lets bad YAML escape where
 * Bukkit logs it. loadConfiguration(File) reports failures on standard error instead of the server
 * log.
 */
public class YamlConfiguration extends FileConfiguration {
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    @Override
    public YamlConfigurationOptions options() {
        return options;
    }

    /** Reads the file; a missing or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try {
                config.loadFromString(Files.readString(file.toPath(), StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                System.err.println("Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        config.fill(new Yaml().load(reader));
        return config;
    }

    /** Reads the file again, in place of everything this configuration held. */
    public void load(File file) throws IOException, InvalidConfigurationException {
        String contents = Files.readString(file.toPath(), StandardCharsets.UTF_8);
        root.clear();
        try {
            loadFromString(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
    }

    public void loadFromString(String contents) {
        fill(new Yaml().load(contents));
    }

    private void fill(Object tree) {
        if (tree instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) tree).entrySet()) {
                put(String.valueOf(e.getKey()), e.getValue());
            }
        }
    }

    private void put(String path, Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(path + "." + e.getKey(), e.getValue());
            }
        } else {
            set(path, value);
        }
    }

    @Override
    public String saveToString() {
        DumperOptions dump = new DumperOptions();
        dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String header = options.header() == null ? "" : "# " + options.header().replace("\n", "\n# ") + "\n";
        Map<String, Object> values = values();
        return header + (values.isEmpty() ? "" : new Yaml(dump).dump(values));
    }
}
