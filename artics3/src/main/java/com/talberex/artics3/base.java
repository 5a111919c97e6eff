/*
 * Runs the /regen feature that makes configured blocks and crops inside marked regions grow back
 * after a delay. Commands and chest-style menus write on/off switches and per-block settings into
 * main's config, and they write region corners from the shared pos1/pos2 selection into
 * modifyfile, which is saved to file. While Block_Regen is on, each block break makes the handlers
 * rebuild the region cuboids from modifyfile in the block's world and check the region, its stored
 * world and any required tool. They then hand out the configured drop, XP and money, wear the
 * tool, and schedule the block's return Delay seconds later (Delay times 20 ticks). A lectern
 * handler stops books being taken inside regions when Lock_Book is on, and every menu is told
 * apart by its exact title, with fixed slot numbers mapped to actions in its click handler.
 */
package com.talberex.artics3;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.wesjd.anvilgui.AnvilGUI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerTakeLecternBookEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;

/**
 * One object serves as both the command executor and the listener. The selection set by commands
 * or the wand, the cuboids rebuilt by the break handlers, and the references given to the
 * constructor are therefore shared by every command and event this instance receives.
 */
public class base implements CommandExecutor, Listener {
    /**
     * First selection corner. /regen pos1 stores the player's own location, while a wand
     * left-click stores the clicked block's location; create keeps only the block coordinates. It
     * is a single field on the instance, so whichever player set it last supplies it to the next
     * create, and create never clears it.
     */
    Location pos1;
    /**
     * Second selection corner, set by /regen pos2 or a wand right-click. It has the same sharing
     * and lifetime as pos1.
     */
    Location pos2;
    /**
     * Owner of the scheduled restore tasks and host of the AnvilGUI prompts, and the target of
     * reloadConfig.
     */
    Plugin plugin;
    /**
     * Backing file of modifyfile. Every create and delete saves to it, and /regen regions reload
     * loads it back into modifyfile.
     */
    File file;
    /**
     * Supplies every switch and per-block setting through getConfig, as well as the chat prefix.
     * Its saveConfig is called by each toggle and menu edit right after the value is set.
     */
    main main;
    /**
     * Economy side. setupEconomy must succeed before Mine4Money can be switched on, and money is
     * called with the player and the config key for each rewarded break.
     */
    Money money;

    private Cuboid cuboid;
    /**
     * Regions 1 to 10, numbered like the Regions.<n> keys. They stay null until reloadreg or the
     * regions reload first runs. After that, every break handled while Block_Regen is on, and
     * every lectern take while Lock_Book is on, replaces all ten.
     */
    private Cuboid cuboid1;
    private Cuboid cuboid2;
    private Cuboid cuboid3;
    private Cuboid cuboid4;
    private Cuboid cuboid5;
    private Cuboid cuboid6;
    private Cuboid cuboid7;
    private Cuboid cuboid8;
    private Cuboid cuboid9;
    private Cuboid cuboid10;
    /**
     * Appends every Material constant to materials in declaration order. It logs one console line
     * per constant with a 1-based running count, so the last count equals
     * Material.values().length.
     */
    private void setMaterials() {
        int i = 0;
        for (Material m : Material.values()) {
            i++;
            materials.add(m);
            Bukkit.getConsoleSender().sendMessage("§a+ §6" + m + " §a(" + i  + ")");
        }
    }
    List<Material> materials;

    /**
     * Region store. Each slot n keeps Regions.<n>.world plus block coordinates x1, y1, z1, x2, y2,
     * z2: create writes pos1 and pos2 there, delete writes -1001, and reloadreg turns the numbers
     * into cuboids. In this class only create, delete and the regions reload save it to file.
     */
    private final YamlConfiguration modifyfile;

    /**
     * Rebuilds cuboid1 to cuboid10 from modifyfile, placing every region in the world given, so
     * region coordinates apply to whatever world the caller passes; the break and lectern handlers
     * also ask inworld. Both break handlers call this on every break with the block's world. That
     * keeps the cuboids non-null there and picks up region edits without a restart. Paths that are
     * absent read as 0, and a deleted region collapses to the single point -1001, -1001, -1001.
     */
    public void reloadreg(World world) {
        // The same ten constructions are repeated inline in onCommand's regions reload, so a
        // change to the key layout or the corner order has to be made in both places.
        cuboid1 = new Cuboid(
                new Location(world, modifyfile.getDouble("Regions.1.x1"), modifyfile.getInt("Regions.1.y1"), modifyfile.getInt("Regions.1.z1")),
                new Location(world, modifyfile.getInt("Regions.1.x2"), modifyfile.getInt("Regions.1.y2"), modifyfile.getInt("Regions.1.z2")));
        cuboid2 = new Cuboid(
                new Location(world, modifyfile.getInt("Regions.2.x1"), modifyfile.getInt("Regions.2.y1"), modifyfile.getInt("Regions.2.z1")),
                new Location(world, modifyfile.getInt("Regions.2.x2"), modifyfile.getInt("Regions.2.y2"), modifyfile.getInt("Regions.2.z2")));
        cuboid3 = new Cuboid(
                new Location(world, modifyfile.getInt("Regions.3.x1"), modifyfile.getInt("Regions.3.y1"), modifyfile.getInt("Regions.3.z1")),
                new Location(world, modifyfile.getInt("Regions.3.x2"), modifyfile.getInt("Regions.3.y2"), modifyfile.getInt("Regions.3.z2")));
        cuboid4 = new Cuboid(
                new Location(world, modifyfile.getInt("Regions.4.x1"), modifyfile.getInt("Regions.4.y1"), modifyfile.getInt("Regions.4.z1")),
                new Location(world, modifyfile.getInt("Regions.4.x2"), modifyfile.getInt("Regions.4.y2"), modifyfile.getInt("Regions.4.z2")));
        cuboid5 = new Cuboid(
                new Location(world, modifyfile.getInt("Regions.5.x1"), modifyfile.getInt("Regions.5.y1"), modifyfile.getInt("Regions.5.z1")),
                new Location(world, modifyfile.getInt("Regions.5.x2"), modifyfile.getInt("Regions.5.y2"), modifyfile.getInt("Regions.5.z2")));
        cuboid6 = new Cuboid(
                new Location(world, modifyfile.getInt("Regions.6.x1"), modifyfile.getInt("Regions.6.y1"), modifyfile.getInt("Regions.6.z1")),
                new Location(world, modifyfile.getInt("Regions.6.x2"), modifyfile.getInt("Regions.6.y2"), modifyfile.getInt("Regions.6.z2")));
        cuboid7 = new Cuboid(
                new Location(world, modifyfile.getInt("Regions.7.x1"), modifyfile.getInt("Regions.7.y1"), modifyfile.getInt("Regions.7.z1")),
                new Location(world, modifyfile.getInt("Regions.7.x2"), modifyfile.getInt("Regions.7.y2"), modifyfile.getInt("Regions.7.z2")));
        cuboid8 = new Cuboid(
                new Location(world, modifyfile.getInt("Regions.8.x1"), modifyfile.getInt("Regions.8.y1"), modifyfile.getInt("Regions.8.z1")),
                new Location(world, modifyfile.getInt("Regions.8.x2"), modifyfile.getInt("Regions.8.y2"), modifyfile.getInt("Regions.8.z2")));
        cuboid9 = new Cuboid(
                new Location(world, modifyfile.getInt("Regions.9.x1"), modifyfile.getInt("Regions.9.y1"), modifyfile.getInt("Regions.9.z1")),
                new Location(world, modifyfile.getInt("Regions.9.x2"), modifyfile.getInt("Regions.9.y2"), modifyfile.getInt("Regions.9.z2")));
        // Slot 10 is read like the others, but no caller in this class creates or deletes region
        // 10. onplantbreak tests it, while onblockbreak and onLecternBook stop at region 9.
        cuboid10 = new Cuboid(
                new Location(world, modifyfile.getInt("Regions.10.x1"), modifyfile.getInt("Regions.10.y1"), modifyfile.getInt("Regions.10.z1")),
                new Location(world, modifyfile.getInt("Regions.10.x2"), modifyfile.getInt("Regions.10.y2"), modifyfile.getInt("Regions.10.z2")));
    }

    /**
     * Whether region n was made in the world of loc: create keeps that world's toString in
     * Regions.<n>.world. A slot that was never created has none, so it holds no place at all.
     */
    private boolean inworld(int n, Location loc) {
        return loc.getWorld().toString().equals(modifyfile.getString("Regions." + n + ".world"));
    }

    /**
     * Only stores references. Nothing is read from modifyfile here, so all cuboids start null
     * until the first break, lectern take or regions reload builds them.
     */
    public base(YamlConfiguration modifyfile, Plugin plugin, File file, main main, Money money){
            this.modifyfile = modifyfile;
            this.plugin = plugin;
            this.file = file;
            this.main = main;
            this.money = money;
    }



    /**
     * Reload used by /regen reload and the console. A player needs regen.reload and gets a chat
     * confirmation; the console is never checked and only gets the printed line.
     */
    public Boolean reload(CommandSender sender){
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("regen.reload")){
                // Only the plugin's config is reloaded. modifyfile and the cuboids are not
                // touched, so hand edits to the regions file take effect through /regen regions
                // reload instead.
                plugin.reloadConfig();
                System.out.println(ChatColor.GREEN +
                        "Regen Plugin Reloaded");
                player.sendMessage(main.getConfig().getString("prefix") + " " +ChatColor.GREEN +"Regen Plugin Reloaded");
                } else {
                    player.sendMessage(ChatColor.RED + "No Permission regen.reload");
            }
            // onCommand ignores the returned value and returns true on its own.
            return true;
        } else {
            this.plugin.reloadConfig();
            System.out.println(ChatColor.GREEN +
                    "Regen Plugin Reloaded");
            return true;
        }
    }

    /**
     * Dispatch is a run of separate if blocks, not an else-if chain, so every block whose argument
     * count and words match runs in turn. Apart from the early returns on a bad create or delete
     * number, every path ends at the final return true. Bukkit therefore never shows the command's
     * usage text, even for unknown subcommands.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // /regen particle on|off and /regen on|off are short forms of the particle and blockregen
        // toggles.
        if (args.length == 2 && args[0].equalsIgnoreCase("particle")) {
            // After this rewrite the arguments have length 3, so /regen particle on reaches only
            // the particle toggle block. Example: /regen particle maybe becomes toggle particle
            // maybe, which no block accepts, so nothing is sent.
            args = new String[]{"toggle", "particle", args[1]};
        } else if (args.length == 1 && (args[0].equalsIgnoreCase("on") || args[0].equalsIgnoreCase("off"))) {
            // The typed word moves to args[2], and the toggle blocks compare it
            // case-insensitively, so /regen OFF works the same as /regen off.
            args = new String[]{"toggle", "blockregen", args[0]};
        }
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Only players get this hint. A console /regen with no arguments matches no block and
            // gets no reply at all.
            if (args.length == 0) {
                player.sendMessage(main.getConfig().getString("prefix") + " " + "Use /regen Help To Know About plugin");
            }
            // This only covers the bare word; the two-argument create and delete blocks further
            // down do the work.
            if (args.length == 1 && (args[0].equalsIgnoreCase("create")||args[0].equalsIgnoreCase("delete"))) {
                player.sendMessage(main.getConfig().getString("prefix") + " " +ChatColor.RED+ "Please Provide A Number Between 1-9");
            }
            if (args.length == 1 && args[0].equalsIgnoreCase("particle")) {
                player.sendMessage(main.getConfig().getString("prefix") + " " +ChatColor.RED+ "Please Specify On / Off");
            }
            if (args.length == 1 && args[0].equalsIgnoreCase("version")) {
                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.YELLOW + "Current Version 4.4.4");
            }
            // The wand is a stone axe named REGEN WAND in yellow. onwandclick recognizes it by that
            // display name alone, so the name here, in the menu's wand case and in onwandclick must
            // stay identical. The custom model data is set, but nothing in this class reads it.
            if (args.length == 1 && args[0].equalsIgnoreCase("wand")) {
                if (player.hasPermission("regen.wand")) {
                    ItemStack itemStack = new ItemStack(Material.STONE_AXE, 1);
                    ItemMeta meta = itemStack.getItemMeta();
                    assert meta != null;
                    meta.setCustomModelData(1234567);
                    meta.setDisplayName(ChatColor.YELLOW + "REGEN WAND");
                    itemStack.setItemMeta(meta);
                    player.getInventory().getItemInMainHand();
                    // The wand is dropped at the player's location as a world item instead of
                    // going into the inventory, and only while the main hand is empty. With
                    // anything held, the player gets a message and no wand.
                    if (player.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
                        Objects.requireNonNull(player.getLocation().getWorld()).dropItemNaturally(player.getLocation(), itemStack);
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "You Received Regen Wand");


                    } else {
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Keep Your Hand Empty For Regen Wand");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "No Permission regen.wand");
                }
            }
        }
        // /regen regions reload
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Regions.yml is read again, so edits made on disk count, then comes the same rebuild
            // as reloadreg using the sender's world, followed by saving modifyfile. A failed read
            // is rethrown unchecked, and so is a failed save, after the success message.
            if (args.length == 2 && args[0].equalsIgnoreCase("regions") && args[1].equalsIgnoreCase("reload")) {
                if (player.hasPermission("regen.regions")) {
                    try {
                        // If reading fails, the exception leaves the command here, so the rebuild,
                        // the message and the save below are all skipped.
                        modifyfile.load(file);
                    } catch (IOException | InvalidConfigurationException e) {
                        throw new RuntimeException(e);
                    }
                                // These cuboids last only until the next handled break or lectern
                                // take, because those handlers call reloadreg with their own
                                // block's world before testing any region.
                                World world = player.getWorld();
                                cuboid1 = new Cuboid(
                                        new Location(world, modifyfile.getDouble("Regions.1.x1"), modifyfile.getInt("Regions.1.y1"), modifyfile.getInt("Regions.1.z1")),
                                        new Location(world, modifyfile.getInt("Regions.1.x2"), modifyfile.getInt("Regions.1.y2"), modifyfile.getInt("Regions.1.z2")));
                                cuboid2 = new Cuboid(
                                        new Location(world, modifyfile.getInt("Regions.2.x1"), modifyfile.getInt("Regions.2.y1"), modifyfile.getInt("Regions.2.z1")),
                                        new Location(world, modifyfile.getInt("Regions.2.x2"), modifyfile.getInt("Regions.2.y2"), modifyfile.getInt("Regions.2.z2")));
                                cuboid3 = new Cuboid(
                                        new Location(world, modifyfile.getInt("Regions.3.x1"), modifyfile.getInt("Regions.3.y1"), modifyfile.getInt("Regions.3.z1")),
                                        new Location(world, modifyfile.getInt("Regions.3.x2"), modifyfile.getInt("Regions.3.y2"), modifyfile.getInt("Regions.3.z2")));
                                cuboid4 = new Cuboid(
                                        new Location(world, modifyfile.getInt("Regions.4.x1"), modifyfile.getInt("Regions.4.y1"), modifyfile.getInt("Regions.4.z1")),
                                        new Location(world, modifyfile.getInt("Regions.4.x2"), modifyfile.getInt("Regions.4.y2"), modifyfile.getInt("Regions.4.z2")));
                                cuboid5 = new Cuboid(
                                        new Location(world, modifyfile.getInt("Regions.5.x1"), modifyfile.getInt("Regions.5.y1"), modifyfile.getInt("Regions.5.z1")),
                                        new Location(world, modifyfile.getInt("Regions.5.x2"), modifyfile.getInt("Regions.5.y2"), modifyfile.getInt("Regions.5.z2")));
                                cuboid6 = new Cuboid(
                                        new Location(world, modifyfile.getInt("Regions.6.x1"), modifyfile.getInt("Regions.6.y1"), modifyfile.getInt("Regions.6.z1")),
                                        new Location(world, modifyfile.getInt("Regions.6.x2"), modifyfile.getInt("Regions.6.y2"), modifyfile.getInt("Regions.6.z2")));
                                cuboid7 = new Cuboid(
                                        new Location(world, modifyfile.getInt("Regions.7.x1"), modifyfile.getInt("Regions.7.y1"), modifyfile.getInt("Regions.7.z1")),
                                        new Location(world, modifyfile.getInt("Regions.7.x2"), modifyfile.getInt("Regions.7.y2"), modifyfile.getInt("Regions.7.z2")));
                                cuboid8 = new Cuboid(
                                        new Location(world, modifyfile.getInt("Regions.8.x1"), modifyfile.getInt("Regions.8.y1"), modifyfile.getInt("Regions.8.z1")),
                                        new Location(world, modifyfile.getInt("Regions.8.x2"), modifyfile.getInt("Regions.8.y2"), modifyfile.getInt("Regions.8.z2")));
                                cuboid9 = new Cuboid(
                                        new Location(world, modifyfile.getInt("Regions.9.x1"), modifyfile.getInt("Regions.9.y1"), modifyfile.getInt("Regions.9.z1")),
                                        new Location(world, modifyfile.getInt("Regions.9.x2"), modifyfile.getInt("Regions.9.y2"), modifyfile.getInt("Regions.9.z2")));
                                cuboid10 = new Cuboid(
                                        new Location(world, modifyfile.getInt("Regions.10.x1"), modifyfile.getInt("Regions.10.y1"), modifyfile.getInt("Regions.10.z1")),
                                        new Location(world, modifyfile.getInt("Regions.10.x2"), modifyfile.getInt("Regions.10.y2"), modifyfile.getInt("Regions.10.z2")));


                player.sendMessage(main.getConfig().getString("prefix") + " " +ChatColor.GREEN + "Sucessfully Reloaded Regen Regions");

                try {
                    modifyfile.save(file);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "No Permission regen.regions");
                }
            }
        }

        // Without regen.edit, /regen edit does nothing and sends no reply; with it, the category
        // menu from editgui opens.
        if (args.length == 1 &&  sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("regen.edit")) {
                if (args[0].equalsIgnoreCase("edit")) {
                    player.openInventory(editgui(player));
                }
            }
        }

        // Reload, help and the three-word toggles also work from the console. The other
        // subcommands need a player, and reload itself decides about permission.
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            reload(sender);
        }

        if (args.length == 1) {
            if (args[0].equalsIgnoreCase("pos1") && sender instanceof Player) {
                assert sender instanceof Player;
                Player player = (Player) sender;
                if (player.hasPermission("regen.positions")) {
                    // The player's exact location is kept, but only its block coordinates are used
                    // later. Example: standing at x 10.7, z -0.3 gives block x 10 and block z -1,
                    // because getBlockX and getBlockZ round down.
                    pos1 = player.getLocation();
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.WHITE + "Pos1 ="+ChatColor.RED+"[" + ChatColor.YELLOW +"X="+ ChatColor.WHITE+ pos1.getBlockX()+ ChatColor.RED+","+ ChatColor.YELLOW+"Y="+ChatColor.WHITE + pos1.getBlockY()+ ChatColor.RED+","+ChatColor.YELLOW+"Z="+ChatColor.WHITE + pos1.getBlockZ()+ChatColor.RED+"]");
                } else {
                    player.sendMessage(ChatColor.RED + "No Permission regen.positions");
                }
            }
            if (args[0].equalsIgnoreCase("pos2") && sender instanceof Player) {
                assert sender instanceof Player;
                Player player = (Player) sender;
                if (player.hasPermission("regen.positions")) {
                    // As with pos1, this is the standing position, reduced to block coordinates
                    // when create stores it. Console senders get no reply from either position
                    // command.
                    pos2 = player.getLocation();
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.WHITE + "Pos2 ="+ChatColor.RED+"[" + ChatColor.YELLOW+"X="+ChatColor.WHITE + pos2.getBlockX()+ChatColor.RED+","+ChatColor.YELLOW+"Y="+ChatColor.WHITE + pos2.getBlockY()+ChatColor.RED+","+ChatColor.YELLOW+"Z="+ChatColor.WHITE + pos2.getBlockZ()+ChatColor.RED + "]");
                } else {
                    player.sendMessage(ChatColor.RED + "No Permission regen.positions");
                }
            }
        }
            // Console senders get the help too. The text goes out as a single message, and the
            // embedded line breaks split it into lines.
            if (args.length == 1 && args[0].equalsIgnoreCase("help") ) {
                CommandSender player = sender;
                player.sendMessage(
                        "§e§lMine X Farm Regen\n" +
                                "§f§l-------------------------------------------\n" +
                                "§e/regen wand : §fGives Wand To Select Positions\n" +
                                "§e/regen pos1 : §fSet 1st Position\n" +
                                "§e/regen pos2 : §fSet 2nd Position\n" +
                                "§e/regen create : §fCreate New Region\n" +
                                "§e/regen delete : §fDelete Region\n" +
                                "§e/regen reload : §fReloads The Plugin\n" +
                                "§e/regen toggle {feature} [on/off] : §fToggles Plugin Features\n" +
                                "§e/regen gui : §fOpens Gui\n" +
                                "§e/regen help : §fOpens Editing Gui\n" +
                                "§e/regen version : §fShows Plugin Version\n" +
                                "§e/regen edit : §fOpens Ingame Congig Edit GUI\n" +
                                "§e/regen particle [on/off] : §fEnable Region Visualiser\n" +
                                "§f§l-------------------------------------------\n" +
                                "§eAvailable On SpigotMc, Made By ExampleDev");
            }

        // All toggle blocks follow one pattern. The current value is read first, so "Already ON"
        // or "Already OFF" reaches even senders without permission. Only a real change checks the
        // permission (regen.toggle, or regen.particle for particle), writes the key and calls
        // saveConfig at once. The accepted feature words are Base_Break, blockregen, lockbook,
        // Mine4Money, farmprotect, regenasseed, cropdropxp, fortune, Damage_Durabilty, droptoinv
        // and particle, each matched case-insensitively.
        if (args.length == 3) {
            CommandSender player = sender;
            if (args[0].equalsIgnoreCase("toggle")) {
                if (args[2].equalsIgnoreCase("on")) {
                    // Base_Break decides how onplantbreak regrows stacked plants. When on, it
                    // brings back only the broken block; when off, it rebuilds the column counted
                    // above it.
                    if (args[1].equalsIgnoreCase("Base_Break")) {
                        if (!main.getConfig().getBoolean("Base_Break")) {
                            if (player.hasPermission("regen.toggle")) {
                                main.getConfig().set("Base_Break", true);
                                main.saveConfig();
                                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Only Base Block Of Crops Will Regen");
                            } else {
                                player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                            }
                        } else {
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                        }
                    }
                }
            }
        }
        if (args.length == 3){
            CommandSender player = sender;
            if (args[0].equalsIgnoreCase("toggle")) {
                if (args[2].equalsIgnoreCase("off")) {
                    if (args[1].equalsIgnoreCase("Base_Break")) {
                        if (main.getConfig().getBoolean("Base_Break")) {
                            if (player.hasPermission("regen.toggle")) {
                                main.getConfig().set("Base_Break", false);
                                main.saveConfig();
                                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "All Crop Heights Will Regenerate");
                            } else {
                                player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                            }
                        } else {
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                        }
                    }
                }
            }
        }

        if (args.length == 3){
            CommandSender player = sender;
            if (args[0].equalsIgnoreCase("toggle")) {
                if (args[2].equalsIgnoreCase("on")) {
                    // blockregen maps to Block_Regen, the master switch that both break handlers
                    // check before anything else. The main menu's slots 20 and 29 write the same
                    // key.
                    if (args[1].equalsIgnoreCase("blockregen")) {
                        if (!main.getConfig().getBoolean("Block_Regen")){
                            if (player.hasPermission("regen.toggle")) {
                                main.getConfig().set("Block_Regen", true);
                                main.saveConfig();
                                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Blocks Will Regenerate");
                            } else {
                                player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                            }
                        } else {
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                        }
                    }
                }
            }
        }

        if (args.length == 3){
            CommandSender player = sender;
            if (args[0].equalsIgnoreCase("toggle")) {
                if (args[2].equalsIgnoreCase("off")) {
                    if (args[1].equalsIgnoreCase("blockregen")) {
                        if (main.getConfig().getBoolean("Block_Regen")){
                            if (player.hasPermission("regen.toggle")) {
                                main.getConfig().set("Block_Regen", false);
                                main.saveConfig();
                                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Blocks Will Not Regenerate");
                            } else {
                                    player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                            }
                            } else {
                                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                            }
                        }
                    }
                }
        }

        if (args.length == 3){
            CommandSender player = sender;
            // lockbook maps to Lock_Book, which onLecternBook checks before stopping book takes
            // from lecterns inside regions.
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("lockbook") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Lock_Book")){
                    if (player.hasPermission("regen.toggle")) {
                        main.getConfig().set("Lock_Book", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Lectern Lock Book On");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            }else if (args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("lockbook") && args[0].equalsIgnoreCase("toggle")){
                if (main.getConfig().getBoolean("Lock_Book")){
                    if (player.hasPermission("regen.toggle")) {
                        main.getConfig().set("Lock_Book", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Lectern Lock Book Off");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }

        if (args.length == 3){
            CommandSender player = sender;
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("Mine4Money") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Mine4Money")){
                    if (player.hasPermission("regen.toggle")) {
                        // Switching on also requires money.setupEconomy to return true; if it
                        // returns false, the key stays off and the sender is told. Switching off
                        // needs no such check.
                        if (money.setupEconomy()) {
                            main.getConfig().set("Mine4Money", true);
                            main.saveConfig();
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Money Rewards On");
                        } else {
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Missing Soft Dependencies");
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            }else if (args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("Mine4Money") && args[0].equalsIgnoreCase("toggle")){
                if (main.getConfig().getBoolean("Mine4Money")){
                    if (player.hasPermission("regen.toggle")) {
                        main.getConfig().set("Mine4Money", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Money Rewards Off");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }





        if (args.length == 3){
            CommandSender player = sender;
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("farmprotect") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Farm_Protect")){
                    if (player.hasPermission("regen.toggle")) {
                        main.getConfig().set("Farm_Protect", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Farm Protect On");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            }else if (args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("farmprotect") && args[0].equalsIgnoreCase("toggle")){
                if (main.getConfig().getBoolean("Farm_Protect")){
                    if (player.hasPermission("regen.toggle")) {
                        main.getConfig().set("Farm_Protect", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Farm Protect Off");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }

        if (args.length == 3){
            CommandSender player = sender;
            // Regen_As_Seed chooses between the two crop paths in onblockbreak. When on, it
            // replants a bare crop after Delay; when off, it brings the crop back fully grown.
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("regenasseed") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Regen_As_Seed")){
                    if (player.hasPermission("regen.toggle")) {
                        main.getConfig().set("Regen_As_Seed", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Regen As Seed ON");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            }else if (args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("regenasseed") && args[0].equalsIgnoreCase("toggle")){
                if (main.getConfig().getBoolean("Regen_As_Seed")){
                    if (player.hasPermission("regen.toggle")) {
                        main.getConfig().set("Regen_As_Seed", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Regen As Seed OFF");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }

        if (args.length == 3){
            CommandSender player = sender;
            // Crop_Drop_XP gates the XP orbs for the crops in onblockbreak and for the plants in
            // onplantbreak. The ore list in onblockbreak spawns its XP orbs without looking at it.
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("cropdropxp") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Crop_Drop_XP")){
                    if (player.hasPermission("regen.toggle")) {
                        main.getConfig().set("Crop_Drop_XP", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Crop Drop XP ON ");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            }else if (args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("cropdropxp") && args[0].equalsIgnoreCase("toggle")){
                if (main.getConfig().getBoolean("Crop_Drop_XP")){
                    if (player.hasPermission("regen.toggle")) {
                        main.getConfig().set("Crop_Drop_XP", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " "+ ChatColor.GREEN + "Crop Drop XP OFF");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }

        if (args.length == 3){
            CommandSender player = sender;
            // Fortune lets the break handlers multiply the stack by the held tool's Fortune level
            // plus one, for ores and crops. Example: Fortune II with Amount 3 gives 3 times 3, so
            // 9 items.
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("fortune") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Fortune")) {
                    if (player.hasPermission("regen.toggle")) {
                        main.getConfig().set("Fortune", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Fortune ON");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            }else if (args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("fortune") && args[0].equalsIgnoreCase("toggle")){
                        if (main.getConfig().getBoolean("Fortune")) {
                            if (player.hasPermission("regen.toggle")) {
                                main.getConfig().set("Fortune", false);
                                main.saveConfig();
                                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Fortune OFF");
                            } else {
                                player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                            }
                        } else {
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                        }
                    }
                }

        // The key is spelled Damage_Durabilty here, in the config and in durability, and the
        // toggle argument must be typed the same way.
        if (args.length == 3){
            CommandSender player = sender;
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("Damage_Durabilty") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Damage_Durabilty")) {
                    if (player.hasPermission("regen.toggle")) {
                        main.getConfig().set("Damage_Durabilty", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Damage_Durabilty ON");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            }else if (args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("Damage_Durabilty") && args[0].equalsIgnoreCase("toggle")){
                if (main.getConfig().getBoolean("Damage_Durabilty")) {
                    if (player.hasPermission("regen.toggle")) {
                        main.getConfig().set("Damage_Durabilty", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Damage_Durabilty OFF");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }
        // Drop_to_Inv is read by drop2inv. When it is off, every drop falls at the broken block.
        if (args.length == 3){
            CommandSender player = sender;
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("droptoinv") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Drop_to_Inv")){
                    if (player.hasPermission("regen.toggle")) {
                        main.getConfig().set("Drop_to_Inv", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " "+ ChatColor.GREEN + "Blocks Will Drop Into Your Inventory");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            }else if (args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("droptoinv") && args[0].equalsIgnoreCase("toggle")){
                if (main.getConfig().getBoolean("Drop_to_Inv")){
                    if (player.hasPermission("regen.toggle")) {
                        main.getConfig().set("Drop_to_Inv", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Blocks Will Not Drop Into Your Inventory");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }

        if (args.length == 3){
            CommandSender player = sender;
            // Unlike the other toggles, particle is guarded by regen.particle instead of
            // regen.toggle.
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("particle") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Particles")){
                    if (player.hasPermission("regen.particle")) {
                        main.getConfig().set("Particles", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Particle Will Appear");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.particle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            }else if (args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("particle") && args[0].equalsIgnoreCase("toggle")){
                if (main.getConfig().getBoolean("Particles")){
                    if (player.hasPermission("regen.particle")) {
                        main.getConfig().set("Particles", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Particle Will Not Appear");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.particle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }

        // /regen create <n> accepts only 1 to 9 from the loop; other numbers do nothing and send
        // nothing. A non-numeric argument gets the same hint as /regen create alone.
        if (args.length == 2 && sender instanceof Player){
            assert sender instanceof Player;
            Player player = (Player) sender;
            if (args[0].equalsIgnoreCase("create")) {
                // The permission is checked before the number, so a sender without regen.create
                // gets the refusal even for a non-numeric argument.
                if (player.hasPermission("regen.create")) {
                    try {
                        Integer.parseInt(args[1]);
                    } catch (NumberFormatException e) {
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Please Provide A Number Between 1-9");
                        return true;
                    }
                    for (int i = 1; i < 10; i++) {
                        if (Integer.parseInt(args[1]) == i) {
                            if (pos1 != null && pos2 != null) {
                                // Only numbers are stored for the corners. The region is tied to
                                // the world the player stands in now, whichever world pos1 and
                                // pos2 were picked in.
                                modifyfile.set("Regions." + i + ".world", player.getWorld().toString());
                                modifyfile.set("Regions."+ i+".x1", pos1.getBlockX());
                                modifyfile.set("Regions."+ i+".y1", pos1.getBlockY());
                                modifyfile.set("Regions."+ i+".z1", pos1.getBlockZ());
                                modifyfile.set("Regions."+ i+".x2", pos2.getBlockX());
                                modifyfile.set("Regions."+ i+".y2", pos2.getBlockY());
                                modifyfile.set("Regions."+ i+".z2", pos2.getBlockZ());
                                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN +"Region Added " + ChatColor.YELLOW + i);
                                // reloadreg runs before the save, so the new region is live even
                                // if the save fails. In that case the player is told, and the
                                // change exists only in memory until a later save succeeds.
                                reloadreg(player.getWorld());
                                try {
                                    modifyfile.save(file);
                                } catch (IOException e) {
                                    System.out.println("Failed Save");
                                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Failed Save");
                                    // Both outcomes leave the loop; the parsed number could not
                                    // match a later i anyway.
                                    break;
                                }
                                break;
                            } else {
                                // With either corner unset, the player is asked to use the wand.
                                // The loop then continues, but no later i can match, so the
                                // message is sent once.
                                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Please Select The Positions Using Wand");
                            }
                        }
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "No Permission regen.create");
                }
            }
        }
        if (args.length == 1 && args[0].equalsIgnoreCase("gui") && sender instanceof Player) {
            assert sender instanceof Player;
            Player player = (Player) sender;
            if (player.hasPermission("regen.gui")) {
                // Layout read back by oninvclick: 20 turn on, 29 turn off, 22 wand, 24 create
                // menu, 33 delete menu, 31 reload, 53 close, and 45 the player's head. Moving an
                // item here without changing the matching case there makes the button do something
                // else.
                Inventory inv = Bukkit.createInventory(player, 54, ChatColor.YELLOW + "Regen Gui");
                //Create Wool
                ItemStack create = new ItemStack(Material.GREEN_WOOL, 1);
                ItemMeta cmeta = create.getItemMeta();
                cmeta.setDisplayName(ChatColor.GREEN + "Create Regions");
                cmeta.setLore(Arrays.asList(ChatColor.WHITE + "Create New Regenerating Regens"));
                create.setItemMeta(cmeta);
                inv.setItem(24, create);
                //Delete Wool
                ItemStack delete = new ItemStack(Material.RED_WOOL, 1);
                ItemMeta dmeta = delete.getItemMeta();
                dmeta.setDisplayName(ChatColor.RED + "Delete Region");
                dmeta.setLore(Arrays.asList(ChatColor.WHITE + "Delete Regenerating Regens"));
                delete.setItemMeta(dmeta);
                inv.setItem(33, delete);
                //TURN ON Wool
                ItemStack on = new ItemStack(Material.GREEN_WOOL, 1);
                ItemMeta onmeta = on.getItemMeta();
                onmeta.setDisplayName(ChatColor.GREEN + "Turn On");
                onmeta.setLore(Arrays.asList(ChatColor.WHITE + "Enable Regenerating Regens"));
                on.setItemMeta(onmeta);
                inv.setItem(20, on);
                //TURN OFF Wool
                ItemStack off = new ItemStack(Material.RED_WOOL, 1);
                ItemMeta offmeta = off.getItemMeta();
                offmeta.setDisplayName(ChatColor.RED + "Turn Off");
                offmeta.setLore(Arrays.asList(ChatColor.WHITE + "Disable Regenerating Regens"));
                off.setItemMeta(offmeta);
                inv.setItem(29, off);
                //WAND
                ItemStack wand = new ItemStack(Material.STONE_AXE, 1);
                ItemMeta wmeta = wand.getItemMeta();
                // This icon's name differs from the wand's REGEN WAND, and the comparison is
                // exact, so onwandclick would never treat it as a wand. Clicking it in the menu
                // hands out the real wand instead.
                wmeta.setDisplayName(ChatColor.YELLOW + "Regen Wand");
                wmeta.setLore(Arrays.asList(ChatColor.WHITE + "Get Regen Wand "));
                wand.setItemMeta(wmeta);
                inv.setItem(22, wand);
                //Reload
                ItemStack rel = new ItemStack(Material.WRITABLE_BOOK, 1);
                ItemMeta relmeta = rel.getItemMeta();
                relmeta.setDisplayName(ChatColor.YELLOW + "Reload Plugin");
                relmeta.setLore(Arrays.asList(ChatColor.WHITE + "Reload The Plugin"));
                rel.setItemMeta(relmeta);
                inv.setItem(31, rel);
                //Close
                ItemStack close = new ItemStack(Material.BARRIER, 1);
                ItemMeta clmeta = close.getItemMeta();
                clmeta.setDisplayName(ChatColor.RED + "Close");
                clmeta.setLore(Arrays.asList(ChatColor.WHITE + "Closes The GUI"));
                close.setItemMeta(clmeta);
                inv.setItem(53, close);
                //PERSON
                ItemStack person = new ItemStack(Material.PLAYER_HEAD, 1);
                SkullMeta smeta = (SkullMeta) person.getItemMeta();
                smeta.setDisplayName(ChatColor.YELLOW + player.getName());
                smeta.setLore(Arrays.asList(ChatColor.WHITE + "An Awesome Guy"));
                smeta.setOwner(player.getDisplayName());
                person.setItemMeta(smeta);
                inv.setItem(45, person);
                //Border for background
                ItemStack border = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE, 1);
                ItemMeta bmeta = border.getItemMeta();
                bmeta.setDisplayName(" ");
                border.setItemMeta(bmeta);
                // There are 24 border slots: the top row 0 to 8, the left column 9, 18, 27, 36,
                // the right column 17, 26, 35, 44, and the bottom row 46 to 52. That leaves 45 and
                // 53 free for the head and the close button.
                for (int i : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 36, 17, 26, 35, 44, 46, 47, 48, 49, 50, 51, 52}) {
                    inv.setItem(i, border);
                }
                player.openInventory(inv);
            }
        }
        // /regen delete <n> parses the argument on each pass of the loop; a non-numeric argument
        // gets the same hint as /regen delete alone.
        if (args.length == 2 && sender instanceof Player){
            Player player = (Player) sender;
            if (args[0].equalsIgnoreCase("delete")) {
                // As in create, the permission is checked before the number is parsed.
                if (player.hasPermission("regen.delete")) {
                    try {
                        Integer.parseInt(args[1]);
                    } catch (NumberFormatException e) {
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Please Provide A Number Between 1-9");
                        return true;
                    }
                    // A parsed number above 9 matches no pass of this loop, so the command ends
                    // with no reply.
                    for (int i = 0; i < 10; i++) {
                        if (Integer.parseInt(args[1]) == i) {
                            // A region counts as existing when its y1 is set, is not -1001 and is
                            // above -100. Delete then writes -1001 to all six coordinates. Example:
                            // y1 = 64 passes and is wiped; a second delete sees -1001 and reports
                            // that the region does not exist, as for a slot never created.
                            if (modifyfile.getInt("Regions." + i + ".y1", -1001) != -1001 && modifyfile.getInt("Regions." + i + ".y1") > -100) {
                                modifyfile.set("Regions." + i + ".world", player.getWorld().toString());
                                modifyfile.set("Regions." + i + ".x1", -1001);
                                modifyfile.set("Regions." + i + ".y1", -1001);
                                modifyfile.set("Regions." + i + ".z1", -1001);
                                modifyfile.set("Regions." + i + ".x2", -1001);
                                modifyfile.set("Regions." + i + ".y2", -1001);
                                modifyfile.set("Regions." + i + ".z2", -1001);
                                reloadreg(player.getWorld());
                                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Region deleted " + ChatColor.YELLOW + i);
                                try {
                                    modifyfile.save(file);
                                } catch (IOException e) {
                                    System.out.println("Failed Save");
                                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Failed Save");
                                    break;
                                }
                                break;
                            } else {
                                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Region Doesnt Exists");
                            }
                        }
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "No Permission regen.delete");
                }
            }
        }
        // Always true, so Bukkit does not answer with the command's usage line.
        return true;
    }



    /**
     * Wand clicks. Left-clicking a block sets pos1 and right-clicking sets pos2, both to the
     * block's location. The event is cancelled so the wand neither breaks nor uses the block. Any
     * item whose display name equals the yellow REGEN WAND text acts as the wand. A right-click
     * comes once per hand, and only the main hand's counts.
     */
    @EventHandler
    public void onwandclick(PlayerInteractEvent e) {
            Player player = e.getPlayer();
            // The AIR test also keeps getItemMeta from being called on an empty hand, which
            // carries no meta.
            if (e.getHand() == EquipmentSlot.HAND && player.getInventory().getItemInMainHand().getType() != Material.AIR) {
                if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "REGEN WAND")){
                    // Only block clicks move a corner. Clicks into the air leave both corners and
                    // the event as they were.
                    if (e.getAction().equals(Action.LEFT_CLICK_BLOCK)){
                        if (pos1 != Objects.requireNonNull(e.getClickedBlock()).getLocation()){
                            e.setCancelled(true);
                            pos1 = e.getClickedBlock().getLocation();
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.WHITE + "Pos1 ="+ChatColor.RED+"[" + ChatColor.YELLOW +"X="+ ChatColor.WHITE+ pos1.getBlockX()+ ChatColor.RED+","+ ChatColor.YELLOW+"Y="+ChatColor.WHITE + pos1.getBlockY()+ ChatColor.RED+","+ChatColor.YELLOW+"Z="+ChatColor.WHITE + pos1.getBlockZ()+ChatColor.RED+"]");
                        }
                    }
                    if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "REGEN WAND")) {
                        e.setCancelled(true);
                        pos2 = Objects.requireNonNull(e.getClickedBlock()).getLocation();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.WHITE + "Pos2 ="+ChatColor.RED+"[" + ChatColor.YELLOW+"X="+ChatColor.WHITE + pos2.getBlockX()+ChatColor.RED+","+ChatColor.YELLOW+"Y="+ChatColor.WHITE + pos2.getBlockY()+ChatColor.RED+","+ChatColor.YELLOW+"Z="+ChatColor.WHITE + pos2.getBlockZ()+ChatColor.RED + "]");
                    }
                }
            }
    }

    /**
     * Main menu clicks. The menu is recognized by a Player holder and its exact title, and every
     * click in it is cancelled so items cannot be taken. Cases that open another menu return
     * early. Cases 22, 31 and 53 break and reach the closeInventory below. Clicks on any other slot
     * return without closing.
     */
    @EventHandler
    public void oninvclick(InventoryClickEvent e) {
        // Every menu in this class is created with the opening player as holder, so the holder
        // test only rules out other inventories and the exact title picks out this menu. The
        // create and delete sub-menus have their own titles and are handled by onregioninvclick.
        if (e.getInventory().getHolder() instanceof Player && e.getView().getTitle().equals(ChatColor.YELLOW + "Regen Gui")) {
            // The cancel applies to the whole view, so clicks in the player's own inventory below
            // the menu are blocked too while it is open.
            e.setCancelled(true);
            Player player = (Player) e.getWhoClicked();
            // Raw slots 0 to 53 are this menu. Clicks in the player's inventory below have higher
            // raw slots and fall to default, still cancelled.
            switch (e.getRawSlot()) {
                // Turn on
                case 20:
                    // Same switch as /regen on and /regen toggle blockregen, repeated inline, so
                    // the key and the messages must be kept alike in both places.
                    if (!main.getConfig().getBoolean("Block_Regen")) {
                        if (player.hasPermission("regen.toggle")) {
                            main.getConfig().set("Block_Regen", true);
                            main.saveConfig();
                            player.sendMessage(main.getConfig().getString("prefix") + " " +ChatColor.GREEN + "Blocks Will Regenerate");
                        } else {
                            player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                        }
                    } else {
                        player.sendMessage(main.getConfig().getString("prefix") + " " +ChatColor.RED + "Already ON");
                    }
                    // Returning keeps the menu open after a toggle, so the player can flip it
                    // again or pick another button.
                    return;
                // Turn off
                case 29:
                    if (main.getConfig().getBoolean("Block_Regen")) {
                        if (player.hasPermission("regen.toggle")) {
                            main.getConfig().set("Block_Regen", false);
                            main.saveConfig();
                            player.sendMessage(main.getConfig().getString("prefix") + " " +ChatColor.RED + "Blocks Will Not Regenerate");
                        } else {
                            player.sendMessage(main.getConfig().getString("prefix") + " " +ChatColor.RED + "No Permission regen.toggle");
                        }
                    } else {
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                    }
                    return;
                // Create
                case 24:
                    // The create and delete menus share one layout: 45 slots, a border, the head
                    // at 36, close at 44, and nine region buttons in a 3x3 grid.
                    // onregioninvclick maps those slots back to region numbers, so the slot list
                    // here and its switch must change together.
                    Inventory cinv = Bukkit.createInventory(player, 45, ChatColor.YELLOW + "§lRegen Create Gui");
                    ItemStack border = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE, 1);
                    ItemMeta bmeta = border.getItemMeta();
                    bmeta.setDisplayName(" ");
                    border.setItemMeta(bmeta);
                    //Close
                    ItemStack close = new ItemStack(Material.BARRIER, 1);
                    ItemMeta clmeta = close.getItemMeta();
                    clmeta.setDisplayName(ChatColor.RED + "Close");
                    clmeta.setLore(Arrays.asList(ChatColor.WHITE + "Close Gui"));
                    close.setItemMeta(clmeta);
                    cinv.setItem(44, close);
                    //PERSON
                    ItemStack person = new ItemStack(Material.PLAYER_HEAD, 1);
                    SkullMeta smeta = (SkullMeta) person.getItemMeta();
                    smeta.setDisplayName(ChatColor.YELLOW + player.getName());
                    smeta.setLore(Arrays.asList(ChatColor.WHITE + "An Awesome Guy"));
                    smeta.setOwner(player.getDisplayName());
                    person.setItemMeta(smeta);
                    cinv.setItem(36, person);
                    //Border
                    for (int i : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 17, 26, 35, 37, 38, 39, 40, 41, 42, 43}) {
                        cinv.setItem(i, border);
                    }
                    //Region slots
                    for (int i : new int[]{11, 13, 15, 20, 22, 24, 29, 31, 33}) {
                        // Each slot starts labelled Region 1 and the later tests relabel it, so
                        // slot 11 is the only one that keeps the default.
                        String j = "Region 1";
                        if (i == 13) {
                            j = "Region 2";
                        }
                        if (i == 15) {
                            j = "Region 3";
                        }
                        if (i == 20) {
                            j = "Region 4";
                        }
                        if (i == 22) {
                            j = "Region 5";
                        }
                        if (i == 24) {
                            j = "Region 6";
                        }
                        if (i == 29) {
                            j = "Region 7";
                        }
                        if (i == 31) {
                            j = "Region 8";
                        }
                        if (i == 33) {
                            j = "Region 9";
                        }
                        ItemStack ccreate = new ItemStack(Material.GREEN_WOOL, 1);
                        ItemMeta cmeta = ccreate.getItemMeta();
                        cmeta.setDisplayName(ChatColor.GREEN + j);
                        cmeta.setLore(Arrays.asList(ChatColor.WHITE + "Create New Regenerating Regens"));
                        ccreate.setItemMeta(cmeta);
                        cinv.setItem(i, ccreate);
                    }
                    // The return after opening skips the closeInventory below, which would
                    // otherwise close the sub-menu just opened.
                    player.closeInventory();
                    player.openInventory(cinv);
                    return;
                // Wand
                case 22:
                    // This repeats the /regen wand code. The item name must stay identical to that
                    // copy and to onwandclick's check.
                    if (player.hasPermission("regen.wand")) {
                    ItemStack itemStack = new ItemStack(Material.STONE_AXE, 1);
                    ItemMeta meta = itemStack.getItemMeta();
                    assert meta != null;
                    meta.setCustomModelData(1234567);
                    meta.setDisplayName(ChatColor.YELLOW + "REGEN WAND");
                    itemStack.setItemMeta(meta);
                    player.getInventory().getItemInMainHand();
                    if (player.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
                        Objects.requireNonNull(player.getLocation().getWorld()).dropItemNaturally(player.getLocation(), itemStack);
                        player.sendMessage(main.getConfig().getString("prefix") + " " +ChatColor.GREEN + "You Received Regen Wand");
                    } else {
                        player.sendMessage(main.getConfig().getString("prefix") + " " +ChatColor.RED + "Keep Your Hand Empty For Regen Wand");
                    }
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.wand");
                    }
                    // The break reaches the shared closeInventory, so the menu closes after the
                    // wand is handed out or refused.
                    break;
                // Delete
                case 33:
                    // The delete menu mirrors the create menu with red buttons, and
                    // onregioninvclick deletes the matching region on click.
                    Inventory dinv = Bukkit.createInventory(player, 45, ChatColor.YELLOW + "§lRegen Delete Gui");
                    ItemStack dborder = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE, 1);
                    ItemMeta bdmeta = dborder.getItemMeta();
                    bdmeta.setDisplayName(" ");
                    dborder.setItemMeta(bdmeta);
                    //Close
                    ItemStack cclose = new ItemStack(Material.BARRIER, 1);
                    ItemMeta cclmeta = cclose.getItemMeta();
                    cclmeta.setDisplayName(ChatColor.RED + "Close");
                    cclmeta.setLore(Arrays.asList(ChatColor.WHITE + "Close Gui"));
                    cclose.setItemMeta(cclmeta);
                    dinv.setItem(44, cclose);
                    //PERSON
                    ItemStack pperson = new ItemStack(Material.PLAYER_HEAD, 1);
                    SkullMeta psmeta = (SkullMeta) pperson.getItemMeta();
                    psmeta.setDisplayName(ChatColor.YELLOW + player.getName());
                    psmeta.setLore(Arrays.asList(ChatColor.WHITE + "An Awesome Guy"));
                    psmeta.setOwner(player.getDisplayName());
                    pperson.setItemMeta(psmeta);
                    dinv.setItem(36, pperson);
                    //Border
                    for (int i : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 17, 26, 35, 37, 38, 39, 40, 41, 42, 43}) {
                        dinv.setItem(i, dborder);
                    }
                    //Region slots
                    for (int i : new int[]{11, 13, 15, 20, 22, 24, 29, 31, 33}) {
                        String j = "Region 1";
                        if (i == 13) {
                            j = "Region 2";
                        }
                        if (i == 15) {
                            j = "Region 3";
                        }
                        if (i == 20) {
                            j = "Region 4";
                        }
                        if (i == 22) {
                            j = "Region 5";
                        }
                        if (i == 24) {
                            j = "Region 6";
                        }
                        if (i == 29) {
                            j = "Region 7";
                        }
                        if (i == 31) {
                            j = "Region 8";
                        }
                        if (i == 33) {
                            j = "Region 9";
                        }
                        ItemStack dcreate = new ItemStack(Material.RED_WOOL, 1);
                        ItemMeta dmeta = dcreate.getItemMeta();
                        dmeta.setDisplayName(ChatColor.GREEN + j);
                        dmeta.setLore(Arrays.asList(ChatColor.WHITE + "Delete Regenerating Regens"));
                        dcreate.setItemMeta(dmeta);
                        dinv.setItem(i, dcreate);
                    }
                    player.closeInventory();
                    player.openInventory(dinv);
                    return;
                // Reload
                case 31:
                    if (player.hasPermission("regen.reload")) {
                        plugin.reloadConfig();
                        System.out.println(ChatColor.GREEN +
                                "Regen Plugin Reloaded");
                        player.sendMessage(main.getConfig().getString("prefix") + " " +ChatColor.GREEN + "Regen Plugin Reloaded");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.reload");
                    }
                    // Same result as reload gives a player, done inline; the menu then closes.
                    break;
                // Close
                case 53:
                    break;
                default:
                    // Border, head and empty slots land here. They change nothing, and the menu
                    // stays open.
                    return;
            }
            player.closeInventory();
        }
    }

    /**
     * First break handler, covering ores, logs, wood and storage blocks with the bedrock
     * placeholder, plus the five ageable crops. It does nothing unless Block_Regen is on. It
     * rebuilds every region with the block's world and acts only on blocks inside regions 1 to 9
     * made in that world whose Req_Tool, if set, matches the held item. onplantbreak handles the
     * same event for the other plants.
     */
    @EventHandler
    public void onblockbreak(BlockBreakEvent b) {
        // With Block_Regen off, the event is left alone and vanilla breaking applies everywhere.
        if (main.getConfig().getBoolean("Block_Regen")) {
            reloadreg(b.getBlock().getWorld());
            // The list stops at cuboid9, so region 10 never takes part in this handler.
            List<Cuboid> cube = new ArrayList<>();
            cube.add(cuboid1);
            cube.add(cuboid2);
            cube.add(cuboid3);
            cube.add(cuboid4);
            cube.add(cuboid5);
            cube.add(cuboid6);
            cube.add(cuboid7);
            cube.add(cuboid8);
            cube.add(cuboid9);
            for (Cuboid cub : cube) {
                if (cub != null) {
                    if (cub.contains(b.getBlock().getLocation())) {
                        // indexOf turns the list position back into the region number, which
                        // inworld then looks up: position 0 is region 1 and position 8 is region
                        // 9.
                        if (inworld(cube.indexOf(cub) + 1, b.getBlock().getLocation())) {
                            // A block whose Req_Tool is set but not held in the main hand gets no
                            // handling from this handler.
                            if (hasreqtool(b.getBlock().getType(), b.getPlayer())){
                                //Ores
                                List<String> blockList = new ArrayList<>();
                                // drops pairs each block name with its default drop item, and
                                // blockList keeps the order the loop walks. The block name is also
                                // the config section: DIAMOND_ORE reads DIAMOND_ORE.Enabled,
                                // .Amount, .Drop, .Drop_Name, .Drop_Lore, .XP and .Delay. A new
                                // block needs entries in both collections plus a config section,
                                // and both collections are rebuilt on every qualifying break.
                                HashMap < String, String > drops = new HashMap<>();
                                drops.put("DIAMOND_ORE", "DIAMOND");
                                blockList.add("DIAMOND_ORE");
                                drops.put("DIAMOND_BLOCK", "DIAMOND_BLOCK");
                                blockList.add("DIAMOND_BLOCK");
                                drops.put("DEEPSLATE_DIAMOND_ORE", "DIAMOND");
                                blockList.add("DEEPSLATE_DIAMOND_ORE");
                                drops.put("GOLD_ORE", "GOLD_INGOT");
                                blockList.add("GOLD_ORE");
                                drops.put("GOLD_BLOCK", "GOLD_BLOCK");
                                blockList.add("GOLD_BLOCK");
                                drops.put("DEEPSLATE_GOLD_ORE", "GOLD_INGOT");
                                blockList.add("DEEPSLATE_GOLD_ORE");
                                drops.put("IRON_ORE", "IRON_INGOT");
                                blockList.add("IRON_ORE");
                                drops.put("IRON_BLOCK", "IRON_BLOCK");
                                blockList.add("IRON_BLOCK");
                                drops.put("DEEPSLATE_IRON_ORE", "IRON_INGOT");
                                blockList.add("DEEPSLATE_IRON_ORE");
                                drops.put("COAL_ORE", "COAL");
                                blockList.add("COAL_ORE");
                                drops.put("COAL_BLOCK", "COAL_BLOCK");
                                blockList.add("COAL_BLOCK");
                                drops.put("DEEPSLATE_COAL_ORE", "COAL");
                                blockList.add("DEEPSLATE_COAL_ORE");
                                drops.put("EMERALD_ORE", "EMERALD");
                                blockList.add("EMERALD_ORE");
                                drops.put("EMERALD_BLOCK", "EMERALD_BLOCK");
                                blockList.add("EMERALD_BLOCK");
                                drops.put("DEEPSLATE_EMERALD_ORE", "EMERALD");
                                blockList.add("DEEPSLATE_EMERALD_ORE");
                                drops.put("STONE", "COBBLESTONE");
                                blockList.add("STONE");
                                drops.put("DEEPSLATE", "COBBLED_DEEPSLATE");
                                blockList.add("DEEPSLATE");
                                drops.put("NETHER_QUARTZ_ORE", "QUARTZ");
                                blockList.add("NETHER_QUARTZ_ORE");
                                drops.put("NETHER_GOLD_ORE", "GOLD_NUGGET");
                                blockList.add("NETHER_GOLD_ORE");
                                drops.put("QUARTZ_BLOCK", "QUARTZ_BLOCK");
                                blockList.add("QUARTZ_BLOCK");
                                //Woods
                                drops.put("OAK_WOOD", "OAK_WOOD");
                                blockList.add("OAK_WOOD");
                                drops.put("DARK_OAK_WOOD", "DARK_OAK_WOOD");
                                blockList.add("DARK_OAK_WOOD");
                                drops.put("SPRUCE_WOOD", "SPRUCE_WOOD");
                                blockList.add("SPRUCE_WOOD");
                                drops.put("ACACIA_WOOD", "ACACIA_WOOD");
                                blockList.add("ACACIA_WOOD");
                                drops.put("BIRCH_WOOD", "BIRCH_WOOD");
                                blockList.add("BIRCH_WOOD");
                                drops.put("JUNGLE_WOOD", "JUNGLE_WOOD");
                                blockList.add("JUNGLE_WOOD");
                                drops.put("CRIMSON_STEM", "CRIMSON_STEM");
                                blockList.add("CRIMSON_STEM");
                                drops.put("WARPED_STEM", "WARPED_STEM");
                                blockList.add("WARPED_STEM");
                                //Logs
                                drops.put("OAK_LOG", "OAK_LOG");
                                blockList.add("OAK_LOG");
                                drops.put("DARK_OAK_LOG", "DARK_OAK_LOG");
                                blockList.add("DARK_OAK_LOG");
                                drops.put("SPRUCE_LOG", "SPRUCE_LOG");
                                blockList.add("SPRUCE_LOG");
                                drops.put("ACACIA_LOG", "ACACIA_LOG");
                                blockList.add("ACACIA_LOG");
                                drops.put("BIRCH_LOG", "BIRCH_LOG");
                                blockList.add("BIRCH_LOG");
                                drops.put("JUNGLE_LOG", "JUNGLE_LOG");
                                blockList.add("JUNGLE_LOG");
                                //Lapis
                                drops.put("LAPIS_ORE", "LAPIS_LAZULI");
                                blockList.add("LAPIS_ORE");
                                drops.put("LAPIS_BLOCK", "LAPIS_BLOCK");
                                blockList.add("LAPIS_BLOCK");
                                drops.put("DEEPSLATE_LAPIS_ORE", "LAPIS_LAZULI");
                                blockList.add("DEEPSLATE_LAPIS_ORE");
                                //Redstone
                                drops.put("REDSTONE_ORE", "REDSTONE");
                                blockList.add("REDSTONE_ORE");
                                drops.put("REDSTONE_BLOCK", "REDSTONE_BLOCK");
                                blockList.add("REDSTONE_BLOCK");
                                drops.put("DEEPSLATE_REDSTONE_ORE", "REDSTONE");
                                blockList.add("DEEPSLATE_REDSTONE_ORE");
                                //Copper
                                drops.put("COPPER_ORE", "COPPER_INGOT");
                                blockList.add("COPPER_ORE");
                                drops.put("COPPER_BLOCK", "COPPER_BLOCK");
                                blockList.add("COPPER_BLOCK");
                                drops.put("WAXED_COPPER_BLOCK", "WAXED_COPPER_BLOCK");
                                blockList.add("WAXED_COPPER_BLOCK");
                                drops.put("DEEPSLATE_COPPER_ORE", "COPPER_INGOT");
                                blockList.add("DEEPSLATE_COPPER_ORE");
                                drops.put("WEATHERED_COPPER", "WEATHERED_COPPER");
                                blockList.add("WEATHERED_COPPER");
                                drops.put("WAXED_WEATHERED_COPPER", "WAXED_WEATHERED_COPPER");
                                blockList.add("WAXED_WEATHERED_COPPER");
                                drops.put("EXPOSED_COPPER", "EXPOSED_COPPER");
                                blockList.add("EXPOSED_COPPER");
                                drops.put("WAXED_EXPOSED_COPPER", "WAXED_EXPOSED_COPPER");
                                blockList.add("WAXED_EXPOSED_COPPER");
                                drops.put("WAXED_OXIDIZED_COPPER", "WAXED_OXIDIZED_COPPER");
                                blockList.add("WAXED_OXIDIZED_COPPER");
                                drops.put("OXIDIZED_COPPER", "OXIDIZED_COPPER");
                                blockList.add("OXIDIZED_COPPER");

                                //OTHER
                                drops.put("NETHERITE_BLOCK", "NETHERITE_BLOCK");
                                blockList.add("NETHERITE_BLOCK");
                                drops.put("ANCIENT_DEBRIS", "ANCIENT_DEBRIS");
                                blockList.add("ANCIENT_DEBRIS");


                                // Each listed name is compared with the broken block's type;
                                // within one pass at most one name matches, since no name appears
                                // twice.
                                for (String i : blockList) {
                                    if (b.getBlock().getType() == Material.getMaterial(i)) {
                                        // A listed block with Enabled missing or false gets
                                        // nothing from this handler: no drop, no placeholder and
                                        // no restore.
                                        if (main.getConfig().getBoolean(i + ".Enabled")) {
                                            int multi = 1;
                                            // Outside survival, the drop, XP and money are
                                            // skipped, but the tool wear, the bedrock placeholder
                                            // and the timed restore below still happen.
                                            if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                                                if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
                                                    if (main.getConfig().getBoolean("Fortune")) {
                                                        // Fortune's level plus one multiplies Amount, but
                                                        // only while the Fortune switch is on. Example:
                                                        // Fortune III with Amount 2 gives 2 times 4, so 8
                                                        // items; without the enchantment, or with the switch
                                                        // off, the multiplier stays 1.
                                                        multi = b.getPlayer().getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) + 1;
                                                    }
                                                }
                                                // The default drop comes from the drops map.
                                                // Drop_Name is applied only when set, and Drop_Lore
                                                // only when the list is non-empty.
                                                ItemStack drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(drops.get(i))), main.getConfig().getInt(i + ".Amount") * multi);
                                                ItemMeta meta = drop.getItemMeta();
                                                if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                                    meta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                                }
                                                if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                                    meta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                                }
                                                drop.setItemMeta(meta);


                                                // A Drop setting replaces the material but keeps
                                                // Amount times the multiplier, and the name and lore
                                                // are applied again to the new stack. A Drop that
                                                // names no Material makes requireNonNull throw,
                                                // ending this break's handling before the
                                                // placeholder is set.
                                                if (main.getConfig().getString(i + ".Drop") != null) {
                                                    drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount") * multi);
                                                    ItemMeta mmeta = drop.getItemMeta();
                                                    if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                                        mmeta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                                    }
                                                    if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                                        mmeta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                                    }
                                                    drop.setItemMeta(mmeta);
                                                }


                                                // drop2inv returns false when Drop_to_Inv is off or
                                                // the inventory could not take everything; the stack
                                                // is then dropped at the block.
                                                if (!drop2inv(b.getPlayer(), drop)) {
                                                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                                                }
                                                //xpdrop
                                                if (main.getConfig().getInt(i + ".XP") != 0) {
                                                    ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                                                    orb.setExperience(main.getConfig().getInt(i + ".XP"));
                                                }
                                                // money receives the block name as its key, the same
                                                // name used for the config section.
                                                money.money(b.getPlayer(), i);
                                            }
                                            // Tool wear applies in every game mode, once per
                                            // handled block.
                                            durability(b.getPlayer());
                                            // The broken block turns into bedrock until the
                                            // restore task puts the block's own material back,
                                            // never the Drop override. Example: STONE with Delay 5
                                            // stays bedrock for 100 ticks. A missing Delay reads
                                            // as 0, so the restore is scheduled with no wait.
                                            b.getBlock().getLocation().getBlock().setType(Material.BEDROCK);
                                            // The enhanced-for variable i is a fresh effectively
                                            // final variable on each pass, so each task captures
                                            // the material it must restore.
                                            Bukkit.getScheduler().runTaskLater(plugin, () ->
                                                            b.getBlock().getLocation().getBlock().setType(Objects.requireNonNull(Material.getMaterial(i))),
                                                    main.getConfig().getLong(i + ".Delay") * 20);
                                        }


                                    }

                                }
                                //Crops
                                List<String> cropList = new ArrayList<>();
                                // crops maps each crop block to the item it yields. The keys are
                                // block names, so POTATOES.Amount, not POTATO.Amount, sets the
                                // potato count.
                                HashMap < String, String > crops = new HashMap<>();
                                crops.put("POTATOES", "POTATO");
                                cropList.add("POTATOES");
                                crops.put("CARROTS", "CARROT");
                                cropList.add("CARROTS");
                                crops.put("WHEAT", "WHEAT");
                                cropList.add("WHEAT");
                                crops.put("BEETROOTS", "BEETROOT");
                                cropList.add("BEETROOTS");
                                crops.put("NETHER_WART", "NETHER_WART");
                                cropList.add("NETHER_WART");

                                // multi is worked out for each crop name before the type test, so
                                // it is ready for whichever path matches; outside survival it
                                // stays 1.
                                for (String i : cropList) {
                                    int multi = 1;
                                    // The Regen_As_Seed path is nested inside this survival test,
                                    // so in any other game mode only the regrow-ripe path further
                                    // down can handle a crop.
                                    if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                                        if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
                                            if (main.getConfig().getBoolean("Fortune")) {
                                                multi = b.getPlayer().getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) + 1;
                                            }
                                        }
                                        // Example: with Regen_As_Seed on and WHEAT.Enabled true, a
                                        // broken wheat goes through this path; with either of them
                                        // false, it is skipped here.
                                        if (b.getBlock().getType() == Material.getMaterial(i) && main.getConfig().getBoolean("Regen_As_Seed") && main.getConfig().getBoolean(i+".Enabled")) {
                                            // The cast holds for all five listed crop blocks,
                                            // since each has an age property.
                                            Ageable ageable = (Ageable) b.getBlock().getBlockData();
                                            // Only a full-age crop pays out. An unripe one gives
                                            // nothing but still runs the clearing and replanting
                                            // after this block. Example: wheat at age 7 of 7
                                            // drops, while wheat at age 3 is simply replanted.
                                            if (ageable.getAge() == ageable.getMaximumAge()) {
                                                ItemStack drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(crops.get(i))), main.getConfig().getInt(i + ".Amount") * multi);

                                                ItemMeta meta = drop.getItemMeta();
                                                if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                                    meta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                                }
                                                if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                                    meta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                                }
                                                drop.setItemMeta(meta);




                                                if (main.getConfig().getString(i + ".Drop") != null) {
                                                    drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount") * multi);
                                                    ItemMeta emeta = drop.getItemMeta();
                                                    if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                                        emeta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                                    }
                                                    if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                                        emeta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                                    }
                                                    drop.setItemMeta(emeta);
                                                }


                                                if (!drop2inv(b.getPlayer(), drop)) {
                                                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                                                }
                                                // Money and XP, like the drop, come only for a ripe
                                                // crop.
                                                money.money(b.getPlayer(), i);

                                                if (main.getConfig().getBoolean("Crop_Drop_XP")) {
                                                    if (main.getConfig().getInt(i + ".XP") != 0) {
                                                        ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                                                        orb.setExperience(main.getConfig().getInt(i + ".XP"));
                                                    }
                                                }
                                            }
                                            // Tool wear and the replant happen for ripe and unripe
                                            // crops alike.
                                            durability(b.getPlayer());
                                            // Cancelling stops the vanilla drops. The block is
                                            // cleared by hand and set back to the bare crop
                                            // material after Delay seconds, which places it at its
                                            // starting age as a freshly planted crop.
                                            b.setCancelled(true);
                                            b.getBlock().setType(Material.AIR);
                                            // Each pass of the crop loop has its own i, so the
                                            // task replants the matching crop.
                                            Bukkit.getScheduler().runTaskLater(plugin, () -> b.getBlock().setType(Objects.requireNonNull(Material.getMaterial(i))),
                                                    main.getConfig().getLong(i + ".Delay") * 20);
                                        }
                                    }
                                    // Regrow-ripe path. It runs in any game mode but only for
                                    // full-age crops, and the event is not cancelled. Plugin drops
                                    // and money come only in survival. The block is cleared, the
                                    // crop is placed after Delay seconds and set to full age one
                                    // tick later. Example: Delay 10 puts the crop back at tick 200
                                    // and makes it ripe at tick 201.
                                    if (b.getBlock().getType() == Material.getMaterial(i) && !main.getConfig().getBoolean("Regen_As_Seed") && main.getConfig().getBoolean(i+".Enabled")) {
                                        Ageable ageable = (Ageable) b.getBlock().getBlockData();
                                        if (ageable.getAge() == ageable.getMaximumAge()) {
                                            ItemStack drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(crops.get(i))), main.getConfig().getInt(i + ".Amount") * multi);


                                            ItemMeta emeta = drop.getItemMeta();
                                            if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                                emeta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                            }
                                            if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                                emeta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                            }
                                            drop.setItemMeta(emeta);




                                            if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                                                if (main.getConfig().getString(i + ".Drop") != null) {
                                                    drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount") * multi);
                                                    ItemMeta meta = drop.getItemMeta();
                                                    if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                                        meta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                                    }
                                                    if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                                        meta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                                    }
                                                    drop.setItemMeta(meta);
                                                }
                                                if (!drop2inv(b.getPlayer(), drop)) {
                                                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                                                }
                                                b.getBlock().setType(Material.AIR);
                                                if (main.getConfig().getBoolean("Crop_Drop_XP")) {
                                                    if (main.getConfig().getInt(i + ".XP") != 0) {
                                                        ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                                                        orb.setExperience(main.getConfig().getInt(i + ".XP"));
                                                    }
                                                }
                                                money.money(b.getPlayer(), i);
                                            }
                                            durability(b.getPlayer());
                                            b.getBlock().setType(Material.AIR);
                                            Bukkit.getScheduler().runTaskLater(plugin, () -> b.getBlock().setType(Objects.requireNonNull(Material.getMaterial(i))),
                                                    main.getConfig().getLong(i + ".Delay") * 20);
                                            // One tick after regrowing, set the crop to its full age
                                            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                                                Ageable grown = (Ageable) b.getPlayer().getWorld().getBlockAt(b.getBlock().getLocation()).getBlockData();
                                                grown.setAge(grown.getMaximumAge());
                                                b.getPlayer().getWorld().getBlockAt(b.getBlock().getLocation()).setBlockData(grown);

                                            }, main.getConfig().getLong(i + ".Delay") * 20 + 1);
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Second BlockBreakEvent handler, covering melon, pumpkin, sugar cane, kelp, bamboo and
     * cactus. It uses the same per-material sections (Enabled, Amount, Drop, Drop_Name, Drop_Lore,
     * XP, Delay) as onblockbreak. Both handlers receive every break, and the stacked plants here
     * also read Base_Break to decide how much of the column grows back.
     */
    @EventHandler
    public void onplantbreak(BlockBreakEvent b){
        if (main.getConfig().getBoolean("Block_Regen")) {
            reloadreg(b.getBlock().getWorld());



            // && binds tighter than ||, so each line reads as "inside region n and made in this
            // world". The cuboids are all non-null here because reloadreg has just rebuilt them,
            // and unlike onblockbreak's test, this one includes region 10.
            if (cuboid1.contains(b.getBlock().getLocation()) && inworld(1, b.getBlock().getLocation()) ||
                    cuboid2.contains(b.getBlock().getLocation()) && inworld(2, b.getBlock().getLocation()) ||
                    cuboid3.contains(b.getBlock().getLocation()) && inworld(3, b.getBlock().getLocation()) ||
                    cuboid4.contains(b.getBlock().getLocation()) && inworld(4, b.getBlock().getLocation()) ||
                    cuboid5.contains(b.getBlock().getLocation()) && inworld(5, b.getBlock().getLocation()) ||
                    cuboid6.contains(b.getBlock().getLocation()) && inworld(6, b.getBlock().getLocation()) ||
                    cuboid7.contains(b.getBlock().getLocation()) && inworld(7, b.getBlock().getLocation()) ||
                    cuboid8.contains(b.getBlock().getLocation()) && inworld(8, b.getBlock().getLocation()) ||
                    cuboid9.contains(b.getBlock().getLocation()) && inworld(9, b.getBlock().getLocation()) ||
                    cuboid10.contains(b.getBlock().getLocation()) && inworld(10, b.getBlock().getLocation()) ||
                    cuboid4.contains(b.getBlock().getLocation()) && inworld(4, b.getBlock().getLocation())){
                // When a required tool is missing, this handler does nothing at all for the break.
                if (hasreqtool(b.getBlock().getType(), b.getPlayer())){
                    // The cancel comes before any material test. While Block_Regen is on, every
                    // break inside a region whose tool rule passes is cancelled here, whatever the
                    // block; only the materials below are cleared and given drops by this handler.
                    b.setCancelled(true);
                    //MELONS
                    if (b.getBlock().getType() == Material.MELON) {
                        if (main.getConfig().getBoolean("MELON.Enabled")) {
                            // This stack uses the plain Amount; Fortune only scales the stack when
                            // a custom Drop rebuilds it below. Example: MELON.Amount 2 with
                            // Fortune III and the switch on gives 2 melons, but with a Drop set it
                            // gives 8 of that item.
                            ItemStack drop = new ItemStack(Material.MELON, main.getConfig().getInt("MELON.Amount"));
                            String i = "MELON";
                            ItemMeta meta = drop.getItemMeta();
                            if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                meta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                            }
                            if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                meta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                            }
                            drop.setItemMeta(meta);
                            if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                                int multi = 1;
                                if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
                                    if (main.getConfig().getBoolean("Fortune")) {
                                        multi = b.getPlayer().getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) + 1;
                                    }
                                }
                                if (main.getConfig().getString(i + ".Drop") != null) {
                                    drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount") * multi);
                                    ItemMeta emeta = drop.getItemMeta();
                                    if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                        emeta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                    }
                                    if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                        emeta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                    }
                                    drop.setItemMeta(emeta);
                                }


                                if (!drop2inv(b.getPlayer(), drop)) {
                                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                                }
                                //xpdrop
                                if (main.getConfig().getBoolean("Crop_Drop_XP")) {
                                    if (main.getConfig().getInt("MELON" + ".XP") != 0) {
                                        ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                                        orb.setExperience(main.getConfig().getInt("MELON" + ".XP"));
                                    }
                                }
                                money.money(b.getPlayer(), "MELON");
                            }
                            durability(b.getPlayer());
                            // In this handler, tool damage and clearing run in every game mode and
                            // money.money only in survival. The melon comes back after Delay
                            // seconds.
                            b.getBlock().setType(Material.AIR);

                            Bukkit.getScheduler().runTaskLater(plugin, () -> b.getBlock().setType(Material.MELON),
                                    main.getConfig().getLong("MELON" + ".Delay") * 20);
                        }
                    }
                    if (b.getBlock().getType() == Material.PUMPKIN) {
                        // Pumpkins follow the melon steps exactly, using the PUMPKIN section.
                        if (main.getConfig().getBoolean("PUMPKIN.Enabled")){
                            ItemStack drop = new ItemStack(Material.PUMPKIN, main.getConfig().getInt("PUMPKIN.Amount"));


                            String i = "PUMPKIN";
                            ItemMeta meta = drop.getItemMeta();
                            if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                meta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                            }
                            if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                meta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                            }
                            drop.setItemMeta(meta);
                            int multi = 1;
                            if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                                if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)){
                                if (main.getConfig().getBoolean("Fortune")) {
                                    multi = b.getPlayer().getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) + 1;
                                }
                                }
                                if (main.getConfig().getString(i + ".Drop") != null) {
                                    drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount") * multi);
                                    ItemMeta emeta = drop.getItemMeta();
                                    if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                        emeta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                    }
                                    if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                        emeta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                    }
                                    drop.setItemMeta(emeta);
                                }


                                if (!drop2inv(b.getPlayer(), drop)) {
                                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                                }
                                //xpdrop
                                if (main.getConfig().getBoolean("Crop_Drop_XP")) {
                                    if (main.getConfig().getInt("PUMPKIN" + ".XP") != 0) {
                                        ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                                        orb.setExperience(main.getConfig().getInt("PUMPKIN" + ".XP"));
                                    }
                                }
                                money.money(b.getPlayer(), "PUMPKIN");
                            }

                            durability(b.getPlayer());
                            b.getBlock().setType(Material.AIR);

                            Bukkit.getScheduler().runTaskLater(plugin, () -> b.getBlock().setType(Material.PUMPKIN),
                                    main.getConfig().getLong("PUMPKIN" + ".Delay") * 20);
                        }
                    }
                    if (b.getBlock().getType() == Material.SUGAR_CANE) {
                        if (main.getConfig().getBoolean("SUGAR_CANE.Enabled")){
                            // As with melons, the stack keeps the plain Amount unless a custom
                            // Drop rebuilds it with the Fortune multiplier.
                            ItemStack drop = new ItemStack(Objects.requireNonNull(Material.SUGAR_CANE), main.getConfig().getInt("SUGAR_CANE"+".Amount"));
                            String i = "SUGAR_CANE";
                                int multi = 1;
                                ItemMeta meta = drop.getItemMeta();
                                if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                    meta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                }
                                if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                    meta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                }
                                drop.setItemMeta(meta);
                                // For sugar cane, the drop, money, tool wear and clearing all
                                // depend on survival. In other modes this branch leaves the cane
                                // standing, and the event stays cancelled from the earlier check.
                                if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                                    if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
                                        if (main.getConfig().getBoolean("Fortune")) {
                                            multi = b.getPlayer().getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) + 1;
                                        }
                                    }
                                    if (main.getConfig().getString(i + ".Drop") != null) {
                                        drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount") * multi);
                                        ItemMeta emeta = drop.getItemMeta();
                                        if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                            emeta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                        }
                                        if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                            emeta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                        }
                                        drop.setItemMeta(emeta);
                                    }
                                    if (!drop2inv(b.getPlayer(), drop)) {
                                        b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                                    }
                                    money.money(b.getPlayer(), i);
                                    b.setCancelled(true);
                                    durability(b.getPlayer());
                                    b.getBlock().setType(Material.AIR);
                                }



                            // Count the cane blocks stacked above the broken one
                            int height = 0;
                                // The scan looks at the nine blocks above and counts every cane it
                                // finds, and gaps do not stop it, so height ranges from 0 to 9.
                                // Example: cane at 1, 2 and 5 above gives 3.
                                for (int xi = 1; xi < 10; xi++) {
                                    Block block = b.getBlock();
                                    Player p = b.getPlayer();
                                    if (p.getWorld().getBlockAt(block.getX(), block.getY() + xi, block.getZ()).getType()
                                            .equals(Material.SUGAR_CANE)) {
                                        height++;
                                    }
                                }


                            // Sugar cane XP needs both Crop_Drop_XP and a non-zero SUGAR_CANE.XP,
                            // and the orb spawns in every game mode.
                            if (main.getConfig().getBoolean("Crop_Drop_XP")) {
                                if (main.getConfig().getInt("SUGAR_CANE.XP") != 0) {
                                    ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                                    orb.setExperience(main.getConfig().getInt("SUGAR_CANE.XP"));
                                }
                            }
                            // height changes in the loop, so this final copy is what the lambda
                            // can capture.
                            int finalHeight = height;
                            // With Base_Break off, the column is rebuilt upward from the broken
                            // block. Example: height 2 makes h run 0, 1, 2, setting three cane
                            // blocks starting at the broken one.
                            if (!main.getConfig().getBoolean("Base_Break")) {
                                Bukkit.getScheduler().runTaskLater(plugin, () -> {
                                    b.getBlock().setType(Objects.requireNonNull(Material.SUGAR_CANE));
                                    for (int h = 0; h < finalHeight + 1; h++) {
                                        b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY() + h, b.getBlock().getZ()).setType(Material.SUGAR_CANE);
                                    }
                                    }, main.getConfig().getLong(i+".Delay") * 20);
                            } else {
                                // With Base_Break on, only the broken block's position is set back
                                // to cane; the blocks counted above are not rebuilt.
                                Bukkit.getScheduler().runTaskLater(plugin, () -> {
                                    b.getBlock().setType(Objects.requireNonNull(Material.SUGAR_CANE));
                                    if (b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY()-1, b.getBlock().getZ()).getType() != Material.getMaterial(i)) {
                                        b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY(), b.getBlock().getZ()).setType(Material.SUGAR_CANE);
                                    }
                                }, main.getConfig().getLong(i+".Delay") * 20);
                            }
                        }
                    }

                        // Kelp's block material is KELP_PLANT, but its settings live under KELP,
                        // the name the edit menu uses. hasreqtool still looks up Req_Tool under
                        // KELP_PLANT. Unlike sugar cane, cancelling, tool damage and clearing
                        // happen in every game mode here; only the drop and money are limited to
                        // survival.
                        if (b.getBlock().getType() == Material.KELP_PLANT) {
                            if (main.getConfig().getBoolean("KELP.Enabled")){
                                ItemStack drop = new ItemStack(Objects.requireNonNull(Material.KELP_PLANT), main.getConfig().getInt("KELP"+".Amount"));
                                String i = "KELP";
                                ItemMeta meta = drop.getItemMeta();
                                if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                    meta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                }
                                if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                    meta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                }
                                drop.setItemMeta(meta);
                                int multi = 1;
                                if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                                    if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
                                        if (main.getConfig().getBoolean("Fortune")) {
                                            multi = b.getPlayer().getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) + 1;
                                        }
                                    }
                                    if (main.getConfig().getString(i + ".Drop") != null) {
                                        drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount") * multi);
                                        ItemMeta emeta = drop.getItemMeta();
                                        if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                            emeta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                        }
                                        if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                            emeta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                        }
                                        drop.setItemMeta(emeta);
                                    }
                                    if (!drop2inv(b.getPlayer(), drop)) {
                                        b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                                    }
                                    money.money(b.getPlayer(), i);
                                }
                                b.setCancelled(true);
                                durability(b.getPlayer());
                                b.getBlock().setType(Material.AIR);



                                int height = 0;
                                // Kelp counts KELP_PLANT blocks among the nine above, the same way
                                // as sugar cane, and rebuilds the same column when Base_Break is
                                // off.
                                for (int xi = 1; xi < 10; xi++) {
                                    Block block = b.getBlock();
                                    Player p = b.getPlayer();
                                    if (p.getWorld().getBlockAt(block.getX(), block.getY() + xi, block.getZ()).getType()
                                            .equals(Material.KELP_PLANT)) {
                                        height++;
                                    }
                                }
                                // Kelp XP follows the sugar cane rule: Crop_Drop_XP must be on and
                                // KELP.XP must be non-zero.
                                if (main.getConfig().getBoolean("Crop_Drop_XP")) {
                                    if (main.getConfig().getInt("KELP.XP") != 0) {
                                        ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                                        orb.setExperience(main.getConfig().getInt("KELP.XP"));
                                    }
                                }

                                int finalHeight = height;
                                if (!main.getConfig().getBoolean("Base_Break")) {
                                    Bukkit.getScheduler().runTaskLater(plugin, () -> {
                                        b.getBlock().setType(Objects.requireNonNull(Material.KELP_PLANT));
                                        for (int h = 0; h < finalHeight + 1; h++) {
                                            b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY() + h, b.getBlock().getZ()).setType(Material.KELP_PLANT);
                                        }
                                    }, main.getConfig().getLong("KELP" + ".Delay") * 20);
                                } else {
                                    Bukkit.getScheduler().runTaskLater(plugin, () -> {
                                        b.getBlock().setType(Objects.requireNonNull(Material.KELP_PLANT));
                                        if (b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY()-1, b.getBlock().getZ()).getType() != Material.getMaterial(i)) {
                                            b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY(), b.getBlock().getZ()).setType(Material.KELP_PLANT);
                                        }
                                    }, main.getConfig().getLong("KELP" + ".Delay") * 20);
                                }
                            }
                        }
                        if (b.getBlock().getType() == Material.BAMBOO) {
                            // Bamboo follows the sugar cane steps, with the drop, money, tool wear
                            // and clearing limited to survival.
                            if (main.getConfig().getBoolean("BAMBOO.Enabled")){
                                ItemStack drop = new ItemStack(Objects.requireNonNull(Material.BAMBOO), main.getConfig().getInt("BAMBOO"+".Amount"));
                                String i = "BAMBOO";
                                ItemMeta meta = drop.getItemMeta();
                                if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                    meta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                }
                                if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                    meta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                }
                                drop.setItemMeta(meta);
                                int multi = 1;
                                if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                                    if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
                                        if (main.getConfig().getBoolean("Fortune")) {
                                            multi = b.getPlayer().getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) + 1;
                                        }
                                    }
                                    if (main.getConfig().getString(i + ".Drop") != null) {
                                        drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount") * multi);
                                        ItemMeta emeta = drop.getItemMeta();
                                        if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                            emeta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                        }
                                        if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                            emeta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                        }
                                        drop.setItemMeta(emeta);
                                    }
                                    if (!drop2inv(b.getPlayer(), drop)) {
                                        b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                                    }
                                    money.money(b.getPlayer(), i);
                                    b.setCancelled(true);
                                    durability(b.getPlayer());
                                    b.getBlock().setType(Material.AIR);
                                }


                                int height = 0;
                                // Bamboo scans 19 blocks up instead of 9, so its rebuilt column
                                // can reach 20 blocks including the broken one.
                                for (int xi = 1; xi < 20; xi++) {
                                    Block block = b.getBlock();
                                    Player p = b.getPlayer();
                                    if (p.getWorld().getBlockAt(block.getX(), block.getY() + xi, block.getZ()).getType()
                                            .equals(Material.BAMBOO)) {
                                        height++;
                                    }
                                }

                                if (main.getConfig().getBoolean("Crop_Drop_XP")) {
                                    if (main.getConfig().getInt("BAMBOO.XP") != 0) {
                                        ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                                        orb.setExperience(main.getConfig().getInt("BAMBOO.XP"));
                                    }
                                }
                                int finalHeight = height;
                                if (!main.getConfig().getBoolean("Base_Break")) {
                                    Bukkit.getScheduler().runTaskLater(plugin, () -> {
                                        b.getBlock().setType(Objects.requireNonNull(Material.BAMBOO));
                                        for (int h = 0; h < finalHeight + 1; h++) {
                                            b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY() + h, b.getBlock().getZ()).setType(Material.BAMBOO);
                                        }
                                    }, main.getConfig().getLong("BAMBOO" + ".Delay") * 20);
                                } else {
                                    Bukkit.getScheduler().runTaskLater(plugin, () -> {
                                        b.getBlock().setType(Objects.requireNonNull(Material.BAMBOO));
                                        if (b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY()-1, b.getBlock().getZ()).getType() != Material.getMaterial(i)) {
                                            b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY(), b.getBlock().getZ()).setType(Material.BAMBOO);
                                        }
                                    }, main.getConfig().getLong("BAMBOO" + ".Delay") * 20);
                                }
                            }
                        }

                    // Cactus, like kelp, has cancelling, tool damage and clearing in every mode;
                    // only the drop and money are survival-only.
                    if (b.getBlock().getType() == Material.CACTUS) {
                        if (main.getConfig().getBoolean("CACTUS.Enabled")){
                            ItemStack drop = new ItemStack(Objects.requireNonNull(Material.CACTUS), main.getConfig().getInt("CACTUS.Amount"));
                            String i = "CACTUS";
                            ItemMeta meta = drop.getItemMeta();
                            if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                meta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                            }
                            if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                meta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                            }
                            drop.setItemMeta(meta);
                            if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                                int multi = 1;
                                if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
                                    if (main.getConfig().getBoolean("Fortune")) {
                                        multi = b.getPlayer().getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) + 1;
                                    }
                                }
                                if (main.getConfig().getString(i + ".Drop") != null) {
                                    drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount") * multi);
                                    ItemMeta emeta = drop.getItemMeta();
                                    if (main.getConfig().getString(i + ".Drop_Name") != null) {
                                        emeta.setDisplayName(main.getConfig().getString(i + ".Drop_Name"));
                                    }
                                    if (!main.getConfig().getStringList(i + ".Drop_Lore").isEmpty()) {
                                        emeta.setLore(main.getConfig().getStringList(i + ".Drop_Lore"));
                                    }
                                    drop.setItemMeta(emeta);
                                }
                                if (!drop2inv(b.getPlayer(), drop)) {
                                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                                }
                                money.money(b.getPlayer(), i);
                            }
                            b.setCancelled(true);
                            durability(b.getPlayer());
                            b.getBlock().setType(Material.AIR);



                            int height = 0;
                            // Cactus uses the nine-block scan and the same two regrowth modes as
                            // sugar cane.
                            for (int xi = 1; xi < 10; xi++) {
                                Block block = b.getBlock();
                                Player p = b.getPlayer();
                                if (p.getWorld().getBlockAt(block.getX(), block.getY() + xi, block.getZ()).getType()
                                        .equals(Material.CACTUS)) {
                                    height++;
                                }
                            }

                            if (main.getConfig().getBoolean("Crop_Drop_XP")) {
                                    ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                                    orb.setExperience(main.getConfig().getInt("CACTUS.XP"));
                                }

                            int finalHeight = height;
                            if (!main.getConfig().getBoolean("Base_Break")) {
                                Bukkit.getScheduler().runTaskLater(plugin, () -> {
                                    b.getBlock().setType(Objects.requireNonNull(Material.CACTUS));
                                    for (int h = 0; h < finalHeight + 1; h++) {
                                        b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY() + h, b.getBlock().getZ()).setType(Material.CACTUS);
                                    }
                                }, main.getConfig().getLong("CACTUS" + ".Delay") * 20);
                            } else {
                                Bukkit.getScheduler().runTaskLater(plugin, () -> {
                                    b.getBlock().setType(Objects.requireNonNull(Material.CACTUS));
                                    if (b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY()-1, b.getBlock().getZ()).getType() != Material.getMaterial(i)) {
                                        b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY(), b.getBlock().getZ()).setType(Material.CACTUS);
                                    }
                                }, main.getConfig().getLong("CACTUS" + ".Delay") * 20);
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Handles the create and delete sub-menus opened from the main menu. The cases must mirror the
     * slot list those menus are built with: slot 11 is region 1 through slot 33 as region 9, and
     * 44 is close. Every click in either view is cancelled, including clicks in the player's own
     * inventory, and clicks on unlisted slots do nothing and leave the menu open.
     */
    @EventHandler
    public void onregioninvclick(InventoryClickEvent f){
        if (f.getInventory().getHolder() instanceof Player && f.getView().getTitle().equals(ChatColor.YELLOW + "§lRegen Create Gui")) {
            f.setCancelled(true);
            Player player = (Player) f.getWhoClicked();
            switch (f.getRawSlot()) {
                case 11:
                    // create checks regen.create and the selection itself and reports to the
                    // player; the menu closes whatever the outcome.
                    create(player, 1);
                    player.closeInventory();
                    break;
                case 13:
                    create(player, 2);
                    player.closeInventory();
                    break;
                case 15:
                    create(player, 3);
                    player.closeInventory();
                    break;
                case 20:
                    create(player, 4);
                    player.closeInventory();
                    break;
                case 22:
                    create(player, 5);
                    player.closeInventory();
                    break;
                case 24:
                    create(player, 6);
                    player.closeInventory();
                    break;
                case 29:
                    create(player, 7);
                    player.closeInventory();
                    break;
                case 31:
                    create(player, 8);
                    player.closeInventory();
                    break;
                case 33:
                    create(player, 9);
                    player.closeInventory();
                    break;
                case 44:
                    player.closeInventory();
                    break;
            }
        }else if (f.getInventory().getHolder() instanceof Player && f.getView().getTitle().equals(ChatColor.YELLOW + "§lRegen Delete Gui")) {
            f.setCancelled(true);
            Player player = (Player) f.getWhoClicked();
            switch (f.getRawSlot()) {
                case 11:
                    // delete checks regen.delete and whether the region exists and reports to the
                    // player; the menu closes either way.
                    delete(player, 1);
                    player.closeInventory();
                    break;
                case 13:
                    delete(player, 2);
                    player.closeInventory();
                    break;
                case 15:
                    delete(player, 3);
                    player.closeInventory();
                    break;
                case 20:
                    delete(player, 4);
                    player.closeInventory();
                    break;
                case 22:
                    delete(player, 5);
                    player.closeInventory();
                    break;
                case 24:
                    delete(player, 6);
                    player.closeInventory();
                    break;
                case 29:
                    delete(player, 7);
                    player.closeInventory();
                    break;
                case 31:
                    delete(player, 8);
                    player.closeInventory();
                    break;
                case 33:
                    delete(player, 9);
                    player.closeInventory();
                    break;
                case 44:
                    player.closeInventory();
                    break;
            }
        }
    }


    /**
     * Stores the block coordinates of pos1 and pos2 as region i, rebuilds the regions in the
     * player's world and saves. Callers pass 1 to 9. pos1 and pos2 are kept afterwards, so the
     * same selection can be stored again under another number. A failed save is printed and told
     * to the player, and the region stays active in memory.
     */
    public void create(Player player, int i){
        if (player.hasPermission("regen.create")) {
            if (pos1 != null && pos2 != null) {
                // /regen create repeats these writes inline, so a change to the stored keys has to
                // be made there as well.
                modifyfile.set("Regions." + i + ".world", player.getWorld().toString());
                modifyfile.set("Regions." + i + ".x1", pos1.getBlockX());
                modifyfile.set("Regions." + i + ".y1", pos1.getBlockY());
                modifyfile.set("Regions." + i + ".z1", pos1.getBlockZ());
                modifyfile.set("Regions." + i + ".x2", pos2.getBlockX());
                modifyfile.set("Regions." + i + ".y2", pos2.getBlockY());
                modifyfile.set("Regions." + i + ".z2", pos2.getBlockZ());
                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Region Added " + ChatColor.YELLOW + i);
                reloadreg(player.getWorld());
                try {
                    modifyfile.save(file);
                } catch (IOException e) {
                    System.out.println("Failed Save");
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Failed Save");
                }

            } else {
                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Please Select The Positions Using Wand");
            }
        } else {
            player.sendMessage(ChatColor.RED + "No Permission regen.create");
        }
    }
    /**
     * Removes region i by writing -1001 to its six coordinates. Any y1 of -100 or below counts as
     * missing, and so does a region that was never written.
     */
    public void delete(Player player, int i){
        if (player.hasPermission("regen.delete")) {
    // /regen delete repeats this test and the writes inline, so both copies must stay alike.
    // Example: a y1 of 64 is wiped to -1001, while a y1 of -120 is reported as not existing.
    if (modifyfile.getInt("Regions." + i + ".y1", -1001) != -1001 && modifyfile.getInt("Regions." + i + ".y1") > -100) {
        modifyfile.set("Regions." + i + ".world", player.getWorld().toString());
        modifyfile.set("Regions." + i + ".x1", -1001);
        modifyfile.set("Regions." + i + ".y1", -1001);
        modifyfile.set("Regions." + i + ".z1", -1001);
        modifyfile.set("Regions." + i + ".x2", -1001);
        modifyfile.set("Regions." + i + ".y2", -1001);
        modifyfile.set("Regions." + i + ".z2", -1001);
        reloadreg(player.getWorld());
        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Region deleted " + ChatColor.YELLOW + i);
        try {
            modifyfile.save(file);
        } catch (IOException e) {
            System.out.println("Failed Save");
            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Failed Save");
        }
    } else {
        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Region Doesnt Exists");
    }
    } else{
        player.sendMessage(ChatColor.RED + "No Permission regen.delete");
    }
    }
    /**
     * Handle the lectern take.
     *
     * @param e an instance of {@link PlayerTakeLecternBookEvent}.
     */
    @EventHandler
    public void onLecternBook(PlayerTakeLecternBookEvent e) {
        if (main.getConfig().getBoolean("Lock_Book")){
        // The lectern's own world is used for the rebuild, so region coordinates are compared in
        // that world, and inworld decides whether the stored world matches.
        reloadreg(e.getLectern().getLocation().getWorld());
        // Regions 1 to 9 are checked here and region 10 is not; any single match locks the book.
        if (cuboid5.contains(e.getLectern().getLocation()) && inworld(5, e.getLectern().getLocation()) || cuboid1.contains(e.getLectern().getLocation()) && inworld(1, e.getLectern().getLocation()) || cuboid2.contains(e.getLectern().getLocation()) && inworld(2, e.getLectern().getLocation()) || cuboid3.contains(e.getLectern().getLocation()) && inworld(3, e.getLectern().getLocation()) || cuboid4.contains(e.getLectern().getLocation()) && inworld(4, e.getLectern().getLocation()) || cuboid6.contains(e.getLectern().getLocation()) && inworld(6, e.getLectern().getLocation()) || cuboid7.contains(e.getLectern().getLocation()) && inworld(7, e.getLectern().getLocation()) || cuboid8.contains(e.getLectern().getLocation()) && inworld(8, e.getLectern().getLocation()) || cuboid9.contains(e.getLectern().getLocation()) && inworld(9, e.getLectern().getLocation())) {
            // Holders of lectern.bypass take the book normally and are told so each time.
            if (e.getPlayer().hasPermission("lectern.bypass")) {
                e.getPlayer().sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "You Have Perms To Bypass");
            } else {
                // We will cancel the event and will send the message
                e.setCancelled(true);
                e.getPlayer().sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Cant Take Book Please Break To Obtain");
          }
       }
    }
    }
    /**
     * Builds the 54-slot block list titled "Regen Edit Gui" without §l. That missing bold is the
     * only thing oneditinvclick uses to tell it apart from editgui's "§lRegen Edit Gui", so
     * neither title may change alone. Every entry must be a Material name with an item form,
     * because requireNonNull throws on an unknown name.
     */
    public Inventory blockgui(Player player, List<String> blockList) {
        Inventory sinv = Bukkit.createInventory(player, 54, ChatColor.YELLOW + "Regen Edit Gui");
        // Items start at slot 10 and fill the inner seven-wide area row by row. When j lands on a
        // right-border slot, it skips two to the next row's first inner slot: 17 becomes 19, 26
        // becomes 28, 35 becomes 37. That gives 28 places, so the 19 ores fill 10 to 16, 19 to 25
        // and 28 to 32.
        int j = 10;
        for (String i : blockList){
                ItemStack close = new ItemStack(Objects.requireNonNull(Material.getMaterial(i)), 1);
                ItemMeta clmeta = close.getItemMeta();
                // The label shows the name, but the click handler goes by the item's type, so the
                // label is for display only.
                clmeta.setDisplayName(ChatColor.YELLOW + i);
                clmeta.setLore(Arrays.asList(ChatColor.WHITE + "Click To Edit"));
                close.setItemMeta(clmeta);
                sinv.setItem(j, close);
            j++;
            // Skip over the border slots
            for (int k : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 36, 17, 26, 35, 44, 46, 47, 48, 49, 50, 51, 52}) {
                if (j == k) {
                    j = j + 2;
                    break;
                }
            }
            }
        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta clmeta = close.getItemMeta();
        clmeta.setDisplayName(ChatColor.RED + "Close");
        clmeta.setLore(Arrays.asList(ChatColor.WHITE + "GO BACK"));
        close.setItemMeta(clmeta);
        sinv.setItem(53, close);
        //PERSON
        ItemStack person = new ItemStack(Material.PLAYER_HEAD, 1);
        SkullMeta smeta = (SkullMeta) person.getItemMeta();
        smeta.setDisplayName(ChatColor.YELLOW + player.getName());
        smeta.setLore(Arrays.asList(ChatColor.WHITE + "An Awesome Guy"));
        smeta.setOwner(player.getDisplayName());
        person.setItemMeta(smeta);
        sinv.setItem(45, person);
        ItemStack border = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE, 1);
        ItemMeta bmeta = border.getItemMeta();
        bmeta.setDisplayName(" ");
        border.setItemMeta(bmeta);
        //border
        for (int i : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 36, 17, 26, 35, 44, 46, 47, 48, 49, 50, 51, 52}) {
            sinv.setItem(i, border);
        }
        return sinv;
    }

    /**
     * Category menu titled "§lRegen Edit Gui". oneditinvclick opens the matching block list for
     * slot 20 (ores), 22 (wood), 24 (storage blocks), 30 (crops) and 32 (other), and closes on 53.
     */
    public Inventory editgui(Player player) {
        Inventory sinv = Bukkit.createInventory(player, 54, ChatColor.YELLOW + "§lRegen Edit Gui");
        //Ores Diamond Ore
        ItemStack ore = new ItemStack(Material.DIAMOND_ORE, 1);
        ItemMeta oremeta = ore.getItemMeta();
        oremeta.setDisplayName(ChatColor.YELLOW + "Ore");
        oremeta.setLore(Arrays.asList(ChatColor.WHITE + "Edit Ores"));
        ore.setItemMeta(oremeta);
        sinv.setItem(20, ore);
        //Wood
        ItemStack wood = new ItemStack(Material.OAK_WOOD, 1);
        ItemMeta woodmeta = wood.getItemMeta();
        woodmeta.setDisplayName(ChatColor.YELLOW + "WOOD");
        woodmeta.setLore(Arrays.asList(ChatColor.WHITE + "Edit Woods"));
        wood.setItemMeta(woodmeta);
        sinv.setItem(22, wood);
        //Blocks Diamond Block
        ItemStack block = new ItemStack(Material.DIAMOND_BLOCK, 1);
        ItemMeta blockmeta = block.getItemMeta();
        blockmeta.setDisplayName(ChatColor.YELLOW + "Blocks");
        blockmeta.setLore(Arrays.asList(ChatColor.WHITE + "Edit Blocks"));
        block.setItemMeta(blockmeta);
        sinv.setItem(24, block);
        //Farming
        ItemStack farm = new ItemStack(Material.WHEAT, 1);
        ItemMeta farmmeta = farm.getItemMeta();
        farmmeta.setDisplayName(ChatColor.YELLOW + "Crops");
        farmmeta.setLore(Arrays.asList(ChatColor.WHITE + "Edit Crops"));
        farm.setItemMeta(farmmeta);
        sinv.setItem(30, farm);
        //Misscelanious
        ItemStack Other = new ItemStack(Material.QUARTZ, 1);
        ItemMeta Othermeta = Other.getItemMeta();
        Othermeta.setDisplayName(ChatColor.YELLOW + "Other");
        Othermeta.setLore(Arrays.asList(ChatColor.WHITE + "Edit Other Blocks"));
        Other.setItemMeta(Othermeta);
        sinv.setItem(32, Other);
        //Close
        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta clmeta = close.getItemMeta();
        clmeta.setDisplayName(ChatColor.RED + "Close");
        clmeta.setLore(Arrays.asList(ChatColor.WHITE + "Closes The GUI"));
        close.setItemMeta(clmeta);
        sinv.setItem(53, close);
        //PERSON
        ItemStack person = new ItemStack(Material.PLAYER_HEAD, 1);
        SkullMeta smeta = (SkullMeta) person.getItemMeta();
        smeta.setDisplayName(ChatColor.YELLOW + player.getName());
        smeta.setLore(Arrays.asList(ChatColor.WHITE + "An Awesome Guy"));
        smeta.setOwner(player.getDisplayName());
        person.setItemMeta(smeta);
        sinv.setItem(45, person);
        ItemStack border = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE, 1);
        ItemMeta bmeta = border.getItemMeta();
        bmeta.setDisplayName(" ");
        border.setItemMeta(bmeta);
        //border
        for (int i : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 36, 17, 26, 35, 44, 46, 47, 48, 49, 50, 51, 52}) {
            sinv.setItem(i, border);
        }
        return sinv;
    }

    /**
     * Per-block settings menu, titled "§lRegen Editing Gui". string starts as the Material shown
     * in the block list. For the three crops whose item and block names differ, it is turned into
     * the block name used as the config key, while itemName keeps the item name for the icon.
     * Example: POTATO becomes POTATOES, so Delay is read from POTATOES.Delay but the icon is a
     * potato item.
     */
    public Inventory finaleditgui(Player player, String string) {
        // Slot contract with oneditableinvclick: 20 XP, 22 Delay, 24 Amount, 29 enable, 31 custom
        // Drop, 33 disable, 53 back, plus the icon at 45, whose type that handler reads to find
        // the config key again. Moving an item here means changing the matching case there.
        Inventory sinv = Bukkit.createInventory(player, 54, ChatColor.YELLOW + "§lRegen Editing Gui");

        // Crop items map to the config key of their block
        String itemName = string;
        // getMaterial on the item name picks out the three crop items. WHEAT, NETHER_WART and KELP
        // stay as they are, since their menu name and config key are the same here.
        if (Material.getMaterial(string) == Material.POTATO) {
            string = Material.POTATOES.toString();
        }else if (Material.getMaterial(string) == Material.CARROT) {
            string = Material.CARROTS.toString();
        }else if (Material.getMaterial(string) == Material.BEETROOT) {
            string = Material.BEETROOTS.toString();
        }
        //Enable
        ItemStack ore = new ItemStack(Material.GREEN_WOOL, 1);
        ItemMeta oremeta = ore.getItemMeta();
        oremeta.setDisplayName(ChatColor.YELLOW + "Enabled");
        oremeta.setLore(Arrays.asList(ChatColor.WHITE + "Will Be Regnerated"));
        ore.setItemMeta(oremeta);
        sinv.setItem(29, ore);
        //Disable
        ItemStack oore = new ItemStack(Material.RED_WOOL, 1);
        ItemMeta ooremeta = oore.getItemMeta();
        ooremeta.setDisplayName(ChatColor.YELLOW + "Diabled");
        ooremeta.setLore(Arrays.asList(ChatColor.WHITE + "Will Not Be Regnerated"));
        oore.setItemMeta(ooremeta);
        sinv.setItem(33, oore);
        //Custom drop
        ItemStack o1ore = new ItemStack(Material.DROPPER, 1);
        ItemMeta o1oremeta = o1ore.getItemMeta();
        o1oremeta.setDisplayName(ChatColor.YELLOW + "Custom Drop");
        o1oremeta.setLore(Arrays.asList(ChatColor.WHITE + "Add Custom Drops"));
        o1ore.setItemMeta(o1oremeta);
        sinv.setItem(31, o1ore);
        //Delay
        ItemStack wood = new ItemStack(Material.CLOCK, 1);
        ItemMeta woodmeta = wood.getItemMeta();
        woodmeta.setDisplayName(ChatColor.YELLOW + "DELAY");
        // Missing keys show as 0, the same value the break handlers read.
        woodmeta.setLore(Arrays.asList(ChatColor.WHITE + "Delay Set :" + main.getConfig().getInt(string + ".Delay")));
        wood.setItemMeta(woodmeta);
        sinv.setItem(22, wood);
        //Drop amount
        ItemStack block = new ItemStack(Material.DIAMOND, 1);
        ItemMeta blockmeta = block.getItemMeta();
        blockmeta.setDisplayName(ChatColor.YELLOW + "Drop");
        blockmeta.setLore(Arrays.asList(ChatColor.WHITE + "Drop Set :" + main.getConfig().getInt(string + ".Amount")));
        block.setItemMeta(blockmeta);
        sinv.setItem(24, block);
        //XP
        ItemStack farm = new ItemStack(Material.EXPERIENCE_BOTTLE, 1);
        ItemMeta farmmeta = farm.getItemMeta();
        farmmeta.setDisplayName(ChatColor.YELLOW + "XP");
        farmmeta.setLore(Arrays.asList(ChatColor.WHITE + "Drop Set :" + main.getConfig().getInt(string + ".XP")));
        farm.setItemMeta(farmmeta);
        sinv.setItem(20, farm);
        //Close
        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta clmeta = close.getItemMeta();
        clmeta.setDisplayName(ChatColor.RED + "Close");
        clmeta.setLore(Arrays.asList(ChatColor.WHITE + "GO BACK"));
        close.setItemMeta(clmeta);
        sinv.setItem(53, close);
        //Edited block
        ItemStack person = new ItemStack(Material.getMaterial(itemName), 1);
        ItemMeta smeta = person.getItemMeta();
        // The icon's name shows the config key, so for a potato the player sees POTATOES.
        smeta.setDisplayName(ChatColor.YELLOW + string);
        person.setItemMeta(smeta);
        sinv.setItem(45, person);
        ItemStack border = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE, 1);
        ItemMeta bmeta = border.getItemMeta();
        bmeta.setDisplayName(" ");
        border.setItemMeta(bmeta);
        //border
        for (int i : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 36, 17, 26, 35, 44, 46, 47, 48, 49, 50, 51, 52}) {
            sinv.setItem(i, border);
        }
        return sinv;
    }

    /**
     * Navigation for the category menu and the block lists. The lists are rebuilt on every click.
     * For blockgui they must hold Material names with item forms; crops use the item name, which
     * finaleditgui maps back to the block key. KELP stays KELP, matching the kelp settings in
     * onplantbreak.
     */
    @EventHandler
    public void oneditinvclick(InventoryClickEvent f){
        if (f.getInventory().getHolder() instanceof Player && f.getView().getTitle().equals(ChatColor.YELLOW + "§lRegen Edit Gui")) {
            // The category menu's clicks are cancelled in full; unlisted slots, including the
            // border, do nothing.
            f.setCancelled(true);
            Player player = (Player) f.getWhoClicked();
            // The lists are rebuilt on every click. An entry needs a Material with an item form,
            // and for edits to matter it must also be a name the break handlers use as a config
            // section.
            List<String> ores = new ArrayList<>();
            ores.add("COAL_ORE");
            ores.add("DEEPSLATE_COAL_ORE");
            ores.add("IRON_ORE");
            ores.add("DEEPSLATE_IRON_ORE");
            ores.add("GOLD_ORE");
            ores.add("DEEPSLATE_GOLD_ORE");
            ores.add("DIAMOND_ORE");
            ores.add("DEEPSLATE_DIAMOND_ORE");
            ores.add("EMERALD_ORE");
            ores.add("DEEPSLATE_EMERALD_ORE");
            ores.add("REDSTONE_ORE");
            ores.add("DEEPSLATE_REDSTONE_ORE");
            ores.add("LAPIS_ORE");
            ores.add("DEEPSLATE_LAPIS_ORE");
            ores.add("COPPER_ORE");
            ores.add("DEEPSLATE_COPPER_ORE");
            ores.add("NETHER_GOLD_ORE");
            ores.add("ANCIENT_DEBRIS");
            ores.add("NETHER_QUARTZ_ORE");
            List<String> wood = new ArrayList<>();
            wood.add("OAK_WOOD");
            wood.add("SPRUCE_WOOD");
            wood.add("JUNGLE_WOOD");
            wood.add("BIRCH_WOOD");
            wood.add("ACACIA_WOOD");
            wood.add("DARK_OAK_WOOD");
            wood.add("WARPED_STEM");
            wood.add("CRIMSON_STEM");
            wood.add("ACACIA_LOG");
            wood.add("BIRCH_LOG");
            wood.add("JUNGLE_LOG");
            wood.add("DARK_OAK_LOG");
            wood.add("OAK_LOG");
            wood.add("SPRUCE_LOG");
            List<String> bblocks = new ArrayList<>();
            bblocks.add("COAL_BLOCK");
            bblocks.add("IRON_BLOCK");
            bblocks.add("GOLD_BLOCK");
            bblocks.add("DIAMOND_BLOCK");
            bblocks.add("EMERALD_BLOCK");
            bblocks.add("REDSTONE_BLOCK");
            bblocks.add("LAPIS_BLOCK");
            bblocks.add("NETHERITE_BLOCK");
            bblocks.add("WEATHERED_COPPER");
            bblocks.add("COPPER_BLOCK");
            bblocks.add("EXPOSED_COPPER");
            bblocks.add("OXIDIZED_COPPER");
            List<String> farm = new ArrayList<>();
            farm.add("WHEAT");
            farm.add("CARROT");
            farm.add("BEETROOT");
            farm.add("POTATO");
            farm.add("NETHER_WART");
            farm.add("PUMPKIN");
            farm.add("MELON");
            farm.add("SUGAR_CANE");
            farm.add("BAMBOO");
            farm.add("CACTUS");
            farm.add("KELP");
            List<String> other = new ArrayList<>();
            other.add("STONE");
            other.add("DEEPSLATE");
            other.add("QUARTZ_BLOCK");
            other.add("WAXED_COPPER_BLOCK");
            other.add("WAXED_WEATHERED_COPPER");
            other.add("WAXED_EXPOSED_COPPER");
            other.add("WAXED_OXIDIZED_COPPER");



            switch (f.getRawSlot()) {
                case 20:
                    player.openInventory(blockgui(player, ores));
                    break;
                case 22:
                    player.openInventory(blockgui(player, wood));
                    break;
                case 24:
                    player.openInventory(blockgui(player, bblocks));
                    break;
                case 30:
                    player.openInventory(blockgui(player, farm));
                    break;
                case 32:
                    player.openInventory(blockgui(player, other));
                    break;
                case 53:
                    player.closeInventory();
                    break;
            }
        }else if (f.getInventory().getHolder() instanceof Player && f.getView().getTitle().equals(ChatColor.YELLOW + "Regen Edit Gui")){
            f.setCancelled(true);
            Player player = (Player) f.getWhoClicked();
            int flag = 0;
            // Raw slots 0 to 53 are the menu itself; higher raw slots are the player's own
            // inventory shown below it, and a click outside the window has a negative one.
            if (f.getRawSlot() >= 0 && f.getRawSlot() < 54) {
                // Border and head slots are not editable
                for (int x : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 36, 17, 26, 35, 44, 46, 47, 48, 49, 50, 51, 52, 45}) {
                    if (f.getRawSlot() == x) {
                        flag = 1;
                    }
                }
                // Any other filled slot opens the settings menu for the clicked item's material,
                // so the item type in the list is what selects the config key. An empty slot does
                // nothing.
                if (flag != 1) {
                    if (f.getInventory().getItem(f.getRawSlot()) != null && f.getInventory().getItem(f.getRawSlot()).getType() != Material.AIR) {
                        player.closeInventory();
                        Material i = f.getInventory().getItem(f.getRawSlot()).getType();
                        player.openInventory(finaleditgui(player, i.toString()));
                    }
                }
                if (flag == 1) {

                } else if (f.getRawSlot() == 53) {
                    player.closeInventory();
                    player.openInventory(editgui(player));
                }
            }
        }
    }

    List<Player> playerList = new ArrayList<>();

    /**
     * Handles the per-block settings menu from finaleditgui. Enable and disable write the Enabled
     * key straight away. XP, Delay, Amount and Drop close the menu and ask for a value in an anvil
     * prompt, whose result is saved to main's config under the block's key. Nothing here touches
     * the regions.
     */
    @EventHandler
    public void oneditableinvclick(InventoryClickEvent f) {
        Player player = (Player) f.getWhoClicked();
        if (f.getInventory().getHolder() instanceof Player && f.getView().getTitle().equals(ChatColor.YELLOW + "§lRegen Editing Gui")) {
            f.setCancelled(true);
            // The config key is recovered from the icon at slot 45, which finaleditgui fills with
            // the item material, and the crop mapping is repeated here. Example: a POTATO icon
            // yields POTATOES, so Delay goes to POTATOES.Delay. This mapping and finaleditgui's
            // must stay identical.
            String mat = f.getInventory().getItem(45).getType().toString();
            if (Material.getMaterial(mat) == Material.POTATO) {
                mat = Material.POTATOES.toString();
            }else if (Material.getMaterial(mat) == Material.CARROT) {
                mat = Material.CARROTS.toString();
            }else if (Material.getMaterial(mat) == Material.BEETROOT) {
                mat = Material.BEETROOTS.toString();
            }
            // Slots follow finaleditgui's layout. Any other slot, including the border, does
            // nothing, and the menu stays open.
            switch (f.getRawSlot()) {

                case 20:
                    //Sets XP.
                    ItemStack xp = new ItemStack(Material.EXPERIENCE_BOTTLE);
                        player.closeInventory();
                        // mat is reassigned above, so it is not effectively final; this copy is
                        // what the lambda may capture. Each prompt case does the same.
                        String xpMat = mat;
                        // The anvil prompt opens prefilled with "New XP Drop", which is not a
                        // number, so the player must replace it before taking the output.
                        // preventClose keeps the player from leaving the prompt by closing it.
                        new AnvilGUI.Builder()
                                .onComplete((target, text) -> {	//called when the inventory output slot is clicked
                                    try {
                                        // parseInt throws for letters, blank text or values beyond
                                        // int range, and the catch then only prints to the
                                        // console. Example: 12 saves XP 12, -3 gets the chat
                                        // reply, and abc saves nothing and tells the player
                                        // nothing.
                                        if (Integer.parseInt(text) >= 0) {
                                            int i = Integer.parseInt(text);
                                            main.getConfig().set(xpMat + ".XP", i);
                                            main.saveConfig();

                                        } else {
                                            player.sendMessage("Intergers Only");
                                        }
                                    }catch(NumberFormatException w){
                                        System.out.println("Invalid Input");
                                    }
                                    // Every outcome closes the prompt, which triggers the onClose
                                    // below.
                                    return AnvilGUI.Response.close();
                                })
                                .text("New XP Drop")//sets the page text
                                .plugin(plugin)	//sets the plugin instance that will handle this inventory
                                .title("Set XP")//set the title of the GUI
                            .onClose(player1 -> {
                               // onClose opens the category menu rather than this block's
                               // settings, so after each prompt the player starts again from
                               // editgui.
                               player.openInventory(editgui(player));
                            })
                            .preventClose()
                            .itemLeft(xp).open(player);

                    break;
                case 22:
                    ItemStack clock = new ItemStack(Material.CLOCK);
                    //time
                        player.closeInventory();
                        String delayMat = mat;
                        new AnvilGUI.Builder()
                                .onComplete((target, text) -> {	//called when the inventory output slot is clicked
                                    try {
                                        // Delay is in seconds, and the break handlers multiply it
                                        // by 20 for ticks. Example: an entry of 30 is stored as 30
                                        // and gives a 600-tick wait.
                                        if (Integer.parseInt(text) >= 0) {
                                            long i = 0;
                                            try {
                                                i = Integer.parseInt(text);
                                            }catch (NumberFormatException w){
                                                System.out.println("Invalid Input");
                                            }
                                            // Stored as a long, matching the getLong reads in the
                                            // break handlers.
                                            main.getConfig().set(delayMat + ".Delay", i);
                                            main.saveConfig();

                                        } else {
                                            player.sendMessage("Intergers Only");
                                        }
                                    }catch(NumberFormatException w){
                                        System.out.println("Invalid Input");
                                    }
                                    return AnvilGUI.Response.close();
                                })
                                .onLeftInputClick(player1 -> {
                                })
                                .text("New Delay In S")//sets the page text
                                .plugin(plugin)	//sets the plugin instance that will handle this inventory
                                .title("Set Delay")//set the title of the GUI
                                .onClose(player1 -> {
                                    player.openInventory(editgui(player));
                                })
                                .preventClose()
                                .itemLeft(clock).open(player);
                    break;
                case 24:
                    ItemStack dp = new ItemStack(Material.DIAMOND);
                    //amount
                        player.closeInventory();
                        String amountMat = mat;
                        new AnvilGUI.Builder()
                                .onComplete((target, text) -> {	//called when the inventory output slot is clicked
                                    try {
                                        // Amount is the stack size before Fortune; the break
                                        // handlers multiply it by the Fortune level plus one where
                                        // that applies.
                                        if (Integer.parseInt(text) >= 0) {
                                            int i = 0;
                                            try {
                                                i = Integer.parseInt(text);
                                            }catch (NumberFormatException w){
                                                System.out.println("Invalid Input");
                                            }
                                            main.getConfig().set(amountMat + ".Amount", i);
                                            main.saveConfig();

                                        } else {
                                            player.sendMessage("Intergers Only");
                                        }
                                    }catch(NumberFormatException h){
                                        System.out.println("Invalid Input");
                                    }
                                    return AnvilGUI.Response.close();
                                })
                                .text("New Drop Amount")//sets the page text
                                .plugin(plugin)	//sets the plugin instance that will handle this inventory
                                .title("Set Amount")//set the title of the GUI
                                .onClose(player1 -> {
                                    player.openInventory(editgui(player));
                                })
                                .preventClose()
                                .itemLeft(dp).open(player);
                    break;
                case 29:
                    // Enable and disable save only when the value actually changes, and the menu
                    // stays open after either.
                    if (!main.getConfig().getBoolean(mat+".Enabled")){
                        main.getConfig().set(mat+".Enabled", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " Block Will Regenerate");

                    } else {
                        player.sendMessage(main.getConfig().getString("prefix") + " Already Enabled");
                    }
                    break;
                case 31:
                    //Name
                        String dropMat = mat;
                        player.closeInventory();
                    ItemStack dpp = new ItemStack(Material.DROPPER, 1);
                        new AnvilGUI.Builder()
                                .onComplete((target, text) -> {	//called when the inventory output slot is clicked
                                    // Only a name that getMaterial accepts is stored. Anything
                                    // else closes the prompt without saving and without a message.
                                    // The stored Drop then replaces the default drop material in
                                    // the break handlers.
                                    if (Material.getMaterial(text) != null) {
                                        text = text.toUpperCase().replace(" ", "_");
                                        main.getConfig().set(dropMat + ".Drop", text);
                                        main.saveConfig();
                                    }
                                    return AnvilGUI.Response.close();
                                })
                                .text("New Drop Name")//sets the page text
                                .plugin(plugin)	//sets the plugin instance that will handle this inventory
                                .title("Set Drop In UppercCase")//set the title of the GUI
                                .onClose(player1 -> {
                                    player.openInventory(editgui(player));
                                })
                                .preventClose()
                                .itemLeft(dpp).open(player);
                    break;
                case 33:
                    if (main.getConfig().getBoolean(mat+".Enabled")){
                        main.getConfig().set(mat+".Enabled", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " Block Will Not Regenerate");
                    } else {
                        player.sendMessage(main.getConfig().getString("prefix") + " Already Disabled");
                    }
                    break;
                // Back returns to the category menu, not to the block list the player came from.
                case 53:
                    player.openInventory(editgui(player));
                    break;
            }
        }
    }

    /**
     * Tries to put the whole stack into the player's inventory when Drop_to_Inv is on. It returns
     * true only when addItem reports no leftover; otherwise it returns false, and callers then
     * drop the stack at the block.
     */
    public Boolean drop2inv(Player player, ItemStack item){
        if (main.getConfig().getBoolean("Drop_to_Inv")) {
            // addItem returns the stacks that did not fit, so an empty map means everything was
            // placed.
            if (player.getInventory().addItem(item).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tool rule for a block, looked up under the block's Material name. With no Req_Tool, any tool
     * passes; with one, the held item's Material name must equal it exactly, case included.
     * Example: STONE.Req_Tool DIAMOND_PICKAXE passes a diamond pickaxe and fails an iron one or an
     * empty hand.
     */
    public Boolean hasreqtool(Material mat, Player p){
        String s = mat.toString();
        if (main.getConfig().getString(s+".Req_Tool") != null){
            if (Objects.equals(p.getInventory().getItemInMainHand().getType().toString(), main.getConfig().getString(s + ".Req_Tool"))) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Adds one point of damage to the main-hand item when Damage_Durabilty is on and the item is
     * one of the listed axes, pickaxes, swords, shovels, hoes or shears. Other items, including an
     * empty hand, are left alone.
     */
    public void durability(Player player){
        if (main.getConfig().getBoolean("Damage_Durabilty")){
            // The tool list is rebuilt on each call; a tool type missing from it is never worn by
            // this method.
            List<Material> tools = new ArrayList<>();
            tools.add(Material.WOODEN_AXE);
            tools.add(Material.WOODEN_PICKAXE);
            tools.add(Material.WOODEN_SWORD);
            tools.add(Material.WOODEN_SHOVEL);
            tools.add(Material.WOODEN_HOE);
            tools.add(Material.SHEARS);
            tools.add(Material.STONE_AXE);
            tools.add(Material.STONE_PICKAXE);
            tools.add(Material.STONE_SWORD);
            tools.add(Material.STONE_SHOVEL);
            tools.add(Material.STONE_HOE);
            tools.add(Material.IRON_AXE);
            tools.add(Material.IRON_PICKAXE);
            tools.add(Material.IRON_SWORD);
            tools.add(Material.IRON_SHOVEL);
            tools.add(Material.IRON_HOE);
            tools.add(Material.GOLDEN_AXE);
            tools.add(Material.GOLDEN_PICKAXE);
            tools.add(Material.GOLDEN_SWORD);
            tools.add(Material.GOLDEN_SHOVEL);
            tools.add(Material.GOLDEN_HOE);
            tools.add(Material.DIAMOND_AXE);
            tools.add(Material.DIAMOND_PICKAXE);
            tools.add(Material.DIAMOND_SWORD);
            tools.add(Material.DIAMOND_SHOVEL);
            tools.add(Material.DIAMOND_HOE);
            tools.add(Material.NETHERITE_AXE);
            tools.add(Material.NETHERITE_PICKAXE);
            tools.add(Material.NETHERITE_SWORD);
            tools.add(Material.NETHERITE_SHOVEL);
            tools.add(Material.NETHERITE_HOE);
            // Only one listed type can equal the held item's type, so at most one point of damage
            // is added per call.
            for (Material i : tools) {
                if (player.getInventory().getItemInMainHand().getType() == i) {
                    // Max comes from the material, so it is the same for every copy of a tool
                    // type.
                    int Max = player.getInventory().getItemInMainHand().getType().getMaxDurability();
                    ItemMeta meta = player.getInventory().getItemInMainHand().getItemMeta();
                    if (meta instanceof Damageable) {
                        int damage = ((Damageable) meta).getDamage();
                        // Example: a wooden pickaxe has a maximum of 59. At damage 58 this raises
                        // it to 59; the next call sees 59, which is not below 59, and replaces the
                        // tool with air.
                        if (damage < Max) {
                            ((Damageable) meta).setDamage(damage + 1);
                            player.getInventory().getItemInMainHand().setItemMeta(meta);
                        } else {
                            player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
                        }
                    }
                }
            }
        }
    }
}
