/*
 * Sets up a block-regeneration plugin. On enable it makes sure the default config and a
 * Regions.yml file exist, then hands the loaded YAML to base, which is registered both as an event
 * listener and as executor of the "regen" command, with basetab supplying tab completion. It then
 * builds five cuboids from the Regions.1 to Regions.5 corner keys in the world named "world".
 * managecube rebuilds those cuboids from whatever YAML it is given, so region edits can be applied
 * without re-enabling. The plugin also listens for interactions itself and, when Farm_Protect is
 * true, cancels those that would affect farmland.
 */
package com.talberex.artics3;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class main extends JavaPlugin implements Listener {

    /**
     * The cuboid fields hold regions 1 to 5 in order: cuboid reads Regions.1 and cuboid4 reads
     * Regions.5.
     */
    private Cuboid cuboid;
    private Cuboid cuboid1;
    private Cuboid cuboid2;
    private Cuboid cuboid3;
    private Cuboid cuboid4;


    @Override
    public void onEnable() {

        getConfig().options().copyDefaults();
        // Writes the bundled config.yml only when none exists yet, so edits an admin has made are
        // kept.
        saveDefaultConfig();


        File file = new File(getDataFolder(), "Regions.yml");
        // Runs after the default config has been saved, so the data folder is normally in place.
        // An I/O failure is rethrown unchecked and escapes onEnable.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // A freshly created, empty file loads as an empty configuration, so every coordinate
        // lookup below falls back to 0.
        YamlConfiguration modifyfile = YamlConfiguration.loadConfiguration(file);

        // base receives this same in-memory YAML object and File, so changes it makes to the
        // object are what a later managecube(modifyfile) call would read.
        base basing = new base(modifyfile,this,file,this);

        Bukkit.getPluginManager().registerEvents(basing, this);
        Bukkit.getPluginManager().registerEvents(this, this);
        // getCommand returns null when "regen" is not declared in plugin.yml, so that declaration
        // must exist.
        getCommand("regen").setExecutor(basing);
        getCommand("regen").setTabCompleter(new basetab());


        YamlConfiguration.loadConfiguration(file);

        try {
            // Writes the in-memory YAML back to Regions.yml; for a new file this stores an empty
            // document.
            modifyfile.save(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }


        int pluginId = 17480;
        Metrics metrics = new Metrics(this, pluginId);

        // Missing keys read as 0, so an undefined region has both corners at 0,0,0.
        // Bukkit.getWorld returns null when no world named "world" is loaded. Region 1's x1 is
        // read with getDouble and every other coordinate with getInt, which truncates: a stored
        // 10.7 stays 10.7 for Regions.1.x1 but becomes 10 elsewhere.
        cuboid = new Cuboid(new Location(Bukkit.getWorld("world"),
                modifyfile.getDouble("Regions.1.x1"),
                modifyfile.getInt("Regions.1.y1"),
                modifyfile.getInt("Regions.1.z1")),
                new Location(Bukkit.getWorld("world"),
                        modifyfile.getInt("Regions.1.x2"),
                        modifyfile.getInt("Regions.1.y2"),
                        modifyfile.getInt("Regions.1.z2")));

        cuboid1 = new Cuboid(new Location(Bukkit.getWorld("world"),
                modifyfile.getInt("Regions.2.x1"),
                modifyfile.getInt("Regions.2.y1"),
                modifyfile.getInt("Regions.2.z1")),
                new Location(Bukkit.getWorld("world"),
                        modifyfile.getInt("Regions.2.x2"),
                        modifyfile.getInt("Regions.2.y2"),
                        modifyfile.getInt("Regions.2.z2")));

        cuboid2 = new Cuboid(new Location(Bukkit.getWorld("world"),
                modifyfile.getInt("Regions.3.x1"),
                modifyfile.getInt("Regions.3.y1"),
                modifyfile.getInt("Regions.3.z1")),
                new Location(Bukkit.getWorld("world"),
                        modifyfile.getInt("Regions.3.x2"),
                        modifyfile.getInt("Regions.3.y2"),
                        modifyfile.getInt("Regions.3.z2")));

        cuboid3 = new Cuboid(new Location(Bukkit.getWorld("world"),
                modifyfile.getInt("Regions.4.x1"),
                modifyfile.getInt("Regions.4.y1"),
                modifyfile.getInt("Regions.4.z1")),
                new Location(Bukkit.getWorld("world"),
                        modifyfile.getInt("Regions.4.x2"),
                        modifyfile.getInt("Regions.4.y2"),
                        modifyfile.getInt("Regions.4.z2")));

        cuboid4 = new Cuboid(new Location(Bukkit.getWorld("world"),
                modifyfile.getInt("Regions.5.x1"),
                modifyfile.getInt("Regions.5.y1"),
                modifyfile.getInt("Regions.5.z1")),
                new Location(Bukkit.getWorld("world"),
                        modifyfile.getInt("Regions.5.x2"),
                        modifyfile.getInt("Regions.5.y2"),
                        modifyfile.getInt("Regions.5.z2")));


        saveDefaultConfig();

        getServer().getConsoleSender().sendMessage(ChatColor.WHITE + "****************************");
        getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "      Mine X Farm Regen     ");
        getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + " Regenerate Blocks in Style ");
        getServer().getConsoleSender().sendMessage(ChatColor.WHITE + "                            ");
        getServer().getConsoleSender().sendMessage(ChatColor.BLUE + "      Made By SampleDev     ");
        getServer().getConsoleSender().sendMessage(ChatColor.BLUE + "  Conatact SampleUser#0000  ");
        getServer().getConsoleSender().sendMessage(ChatColor.WHITE + "****************************");

    }

    /**
     * Replaces all five cuboid fields using the same key layout and world as onEnable. Callers
     * must pass YAML that uses the Regions.<n>.x1 … z2 structure.
     */
    public void managecube(YamlConfiguration modifyfile){

        cuboid = new Cuboid(new Location(Bukkit.getWorld("world"),
                modifyfile.getDouble("Regions.1.x1"),
                modifyfile.getInt("Regions.1.y1"),
                modifyfile.getInt("Regions.1.z1")),
                new Location(Bukkit.getWorld("world"),
                        modifyfile.getInt("Regions.1.x2"),
                        modifyfile.getInt("Regions.1.y2"),
                        modifyfile.getInt("Regions.1.z2")));

        cuboid1 = new Cuboid(new Location(Bukkit.getWorld("world"),
                modifyfile.getInt("Regions.2.x1"),
                modifyfile.getInt("Regions.2.y1"),
                modifyfile.getInt("Regions.2.z1")),
                new Location(Bukkit.getWorld("world"),
                        modifyfile.getInt("Regions.2.x2"),
                        modifyfile.getInt("Regions.2.y2"),
                        modifyfile.getInt("Regions.2.z2")));

        cuboid2 = new Cuboid(new Location(Bukkit.getWorld("world"),
                modifyfile.getInt("Regions.3.x1"),
                modifyfile.getInt("Regions.3.y1"),
                modifyfile.getInt("Regions.3.z1")),
                new Location(Bukkit.getWorld("world"),
                        modifyfile.getInt("Regions.3.x2"),
                        modifyfile.getInt("Regions.3.y2"),
                        modifyfile.getInt("Regions.3.z2")));

        cuboid3 = new Cuboid(new Location(Bukkit.getWorld("world"),
                modifyfile.getInt("Regions.4.x1"),
                modifyfile.getInt("Regions.4.y1"),
                modifyfile.getInt("Regions.4.z1")),
                new Location(Bukkit.getWorld("world"),
                modifyfile.getInt("Regions.4.x2"),
                modifyfile.getInt("Regions.4.y2"),
                modifyfile.getInt("Regions.4.z2")));

        cuboid4 = new Cuboid(new Location(Bukkit.getWorld("world"),
                modifyfile.getInt("Regions.5.x1"),
                modifyfile.getInt("Regions.5.y1"),
                modifyfile.getInt("Regions.5.z1")),
                new Location(Bukkit.getWorld("world"),
                modifyfile.getInt("Regions.5.x2"),
                modifyfile.getInt("Regions.5.y2"),
                modifyfile.getInt("Regions.5.z2")));

    }



    /**
     * EntityInteractEvent covers physical interactions by entities other than players, such as
     * mobs trampling crops. Cancelling it on farmland keeps the block from turning into dirt.
     */
    @EventHandler
    public void onEntityInteract(EntityInteractEvent event) {
        // getBoolean defaults to false for a missing key, so protection stays off unless the
        // config sets Farm_Protect: true. The setting is read on every event, so a reloaded config
        // applies immediately.
        if (!getConfig().getBoolean("Farm_Protect")) {
            return;
        }

        Block block = event.getBlock();
        if (block != null && block.getType() == Material.FARMLAND) {
            event.setCancelled(true);
        }
    }
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (!getConfig().getBoolean("Farm_Protect")) {
            return;
        }
        // PHYSICAL is the action Bukkit reports for stepping on a block, which is how players
        // trample farmland. Clicks with either mouse button pass through untouched.
        if (event.getAction() == Action.PHYSICAL) {
            if (event.getClickedBlock().getType() == Material.FARMLAND) {
                event.setCancelled(true);
            }
        }
    }


    /**
     * Nothing is saved on shutdown, so Regions.yml on disk reflects only what was written at
     * enable time or by other code.
     */
    @Override
    public void onDisable() {

    }
}
