/*
 * Plugin entry point: on enable it loads the config and Regions.yml, builds the shared Money and
 * the region handler, registers listeners, the command executor and the tab completer, saves the
 * regions file, adds usage charts and hooks the economy. It also cancels farmland trampling by
 * players and other entities while Farm_Protect is true. That flag is read from the in-memory
 * config on every event.
 */
package com.talberex.artics3;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import org.bstats.bukkit.Metrics;
import org.bstats.charts.SimplePie;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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

    private Money money;

    @Override
    public void onEnable() {
        getConfig().options().copyDefaults();
        saveDefaultConfig();

        // Regions.yml lives in the plugin data folder; it is created empty if missing, and a
        // failure to create it only prints a message.
        File file = new File(getDataFolder(), "Regions.yml");
        if (!file.exists()) {
            try {
                file.createNewFile();
            }catch (IOException e) {
                System.out.println("File Error Loading");
            }
        }
        // Money is built before base because base receives it; setupEconomy on this same instance
        // runs at the end.
        money = new Money(this);

        YamlConfiguration modifyfile = YamlConfiguration.loadConfiguration(file);
        base basing = new base(modifyfile,this,file,this,money);

        Bukkit.getPluginManager().registerEvents(basing,this);
        Bukkit.getPluginManager().registerEvents(this,this);
        // This listener is a separate Money instance, but econ is static, so the setupEconomy call
        // below serves it too.
        Bukkit.getPluginManager().registerEvents(new Money(this),this);

        Objects.requireNonNull(getCommand("regen")).setExecutor(basing);
        Objects.requireNonNull(getCommand("regen")).setTabCompleter(new basetab());
        Bukkit.getPluginManager().registerEvents(new particles(this,this),this);
        Bukkit.getPluginManager().registerEvents(new pos(),this);

        // Writes the loaded regions back straight away; an IOException is rethrown unchecked,
        // which ends onEnable before metrics and economy setup.
        try {
            modifyfile.save(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        int pluginId = 17480;
        Metrics metrics = new Metrics(this, pluginId);

        // Each chart reads its key when bStats collects data, and uses "true" when the key is
        // absent.
        metrics.addCustomChart(new SimplePie("crop_drop_xp", () -> getConfig().getString("Crop_Drop_XP", "true")));
        metrics.addCustomChart(new SimplePie("block_regeno", () -> getConfig().getString("Block_Regen", "true")));
        metrics.addCustomChart(new SimplePie("farm_protect", () -> getConfig().getString("Farm_Protect", "true")));
        metrics.addCustomChart(new SimplePie("particles", () -> getConfig().getString("Particles", "true")));
        metrics.addCustomChart(new SimplePie("regen_as_seed", () -> getConfig().getString("Regen_As_Seed", "true")));

        saveDefaultConfig();
        // If Vault or an economy provider is missing, this turns Mine4Money off in memory, so
        // Money.money pays nothing.
        money.setupEconomy();
        getServer().getConsoleSender().sendMessage(ChatColor.WHITE+"****************************");
        getServer().getConsoleSender().sendMessage(ChatColor.YELLOW +"      Mine X Farm Regen     ");
        getServer().getConsoleSender().sendMessage(ChatColor.YELLOW +" Regenerate Blocks in Style ");
        getServer().getConsoleSender().sendMessage(ChatColor.WHITE+"                            ");
        getServer().getConsoleSender().sendMessage(ChatColor.BLUE +"      Made By ExampleDev    ");
        getServer().getConsoleSender().sendMessage(ChatColor.BLUE +"  Conatact Example_Dev#0000 ");
        getServer().getConsoleSender().sendMessage(ChatColor.WHITE+"****************************");

    }

    @Override
    public void onDisable() {
    }
    @EventHandler
    public void onEntityInteract(EntityInteractEvent event) {
        if (getConfig().getBoolean("Farm_Protect")) {
            Block block = event.getBlock();

            // EntityInteractEvent covers physical interaction by non-player entities, so this
            // stops mobs trampling farmland.
            if (block != null && block.getType() == Material.FARMLAND) {
                event.setCancelled(true);
            }
        }
}

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (getConfig().getBoolean("Farm_Protect")) {
            // PHYSICAL is the action for stepping or jumping on a block, which is how players
            // trample farmland.
            if (event.getAction() == Action.PHYSICAL) {
                if (event.getClickedBlock().getType() == Material.FARMLAND) {
                    event.setCancelled(true);
                }
            }
        }
    }
}
