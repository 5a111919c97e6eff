// Stand-in for the Bukkit server API (no server can be had here): a tree of settings read by dotted paths, with defaults behind it.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps settings as nested LinkedHashMaps reached by dot-split paths, with a second configuration
 * as the fallback for get; when copyDefaults is on, values() lays the defaults beneath this tree.
 * Unlike Bukkit, a path to a section yields a plain Map rather than a ConfigurationSection.
 * getInt, getLong and getDouble also parse numeric text, so "5" gives 5 where Bukkit gives the
 * default, and getInt(path, def) gives 0 for non-numeric text rather than def. getStringList turns
 * every element into text, null included, instead of keeping only strings and primitives.
 */
public abstract class FileConfiguration {
    protected final Map<String, Object> root = new LinkedHashMap<>();
    private FileConfiguration defaults;

    public abstract FileConfigurationOptions options();

    /** Text of the whole tree as it would be saved. */
    public abstract String saveToString();

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new YamlConfiguration();
        }
        defaults.set(path, value);
    }

    /** The value at the path, or the default's when this tree has none. */
    public Object get(String path) {
        Object value = find(root, path);
        if (value == null && defaults != null) {
            return defaults.get(path);
        }
        return value;
    }

    public boolean isSet(String path) {
        return find(root, path) != null || (options().copyDefaults() && defaults != null && defaults.isSet(path));
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                if (value == null) {
                    return;
                }
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    public String getString(String path) {
        return getString(path, null);
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value == null || value instanceof Map ? def : value.toString();
    }

    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public int getInt(String path) {
        return (int) getDouble(path);
    }

    public int getInt(String path, int def) {
        return get(path) == null ? def : getInt(path);
    }

    public long getLong(String path) {
        return (long) getDouble(path);
    }

    public double getDouble(String path) {
        Object value = get(path);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0 : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object o : (List<?>) value) {
                list.add(String.valueOf(o));
            }
        }
        return list;
    }

    public void save(File file) throws IOException {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    /** This tree, with the defaults' values filled in under it when copyDefaults is on. */
    protected Map<String, Object> values() {
        if (!options().copyDefaults() || defaults == null) {
            return root;
        }
        Map<String, Object> merged = new LinkedHashMap<>();
        merge(merged, defaults.values());
        merge(merged, root);
        return merged;
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            Object old = into.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) {
                Map<String, Object> both = new LinkedHashMap<>((Map<String, Object>) old);
                merge(both, (Map<String, Object>) e.getValue());
                into.put(e.getKey(), both);
            } else {
                into.put(e.getKey(), e.getValue() instanceof Map ? new LinkedHashMap<>((Map<String, Object>) e.getValue()) : e.getValue());
            }
        }
    }

    private static Object find(Map<String, Object> section, String path) {
        Object value = section;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }
}
