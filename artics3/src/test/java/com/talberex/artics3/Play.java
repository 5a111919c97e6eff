package com.talberex.artics3;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;

import stubs.Host;

/**
 * Enables main on the stand-in server in a new folder, as the host does, and plays the host's
 * lines as Steve would, returning what they printed.
 */
class Play {
    final File dir;
    final Host host;
    private final StringBuilder out = new StringBuilder();

    Play(boolean vault) throws Exception {
        // A new temporary folder means every fresh Play starts with no plugin files.
        this(Files.createTempDirectory("artics3").toFile(), vault);
    }

    /** Starts the server again in the folder of an earlier one, as after a restart. */
    Play(File dir, boolean vault) throws Exception {
        this.dir = dir;
        // Every line the host prints is collected in out.
        host = new Host(dir, vault, Play.class.getClassLoader(), line -> out.append(line).append('\n'));
    }

    Play() throws Exception {
        this(false);
    }

    String run(String... lines) {
        // Earlier output is cleared, so each call returns only what its own lines printed.
        out.setLength(0);
        for (String line : lines) {
            host.run(line);
        }
        return out.toString();
    }

    File file(String name) {
        return new File(dir, "plugins/artics3/" + name);
    }

    String read(String name) throws IOException {
        return Files.readString(file(name).toPath(), StandardCharsets.UTF_8);
    }

    YamlConfiguration yaml(String name) {
        // The file is read again on each call, so it shows what the plugin has saved so far.
        return YamlConfiguration.loadConfiguration(file(name));
    }

    /** Edits config.yml on disk, as a server owner would; the plugin sees it after a reload. */
    void config(String path, Object value) throws IOException {
        YamlConfiguration config = yaml("config.yml");
        config.set(path, value);
        config.save(file("config.yml"));
    }

    /** Steve picks up the wand and marks the box 1 64 1 to 5 66 5 as region 1. */
    String region() {
        return run("/regen wand", "pickup", "left 1 64 1", "right 5 66 5", "/regen create 1", "hold empty");
    }
}
