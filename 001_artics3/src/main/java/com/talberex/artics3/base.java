/*
 * Runs block regeneration in regions: players mark two corners with a wand or pos commands and
 * save them as numbered regions in a YAML file, and blocks broken inside one pay configured drops,
 * XP and money before a scheduled task restores them. One object is both the /regen executor and
 * the listener, so the corners, the ten cuboids and the region file are shared by every command,
 * click and break. Break and lectern handlers rebuild the cuboids with reloadreg and pair each
 * containment test with inworld. Menus are told apart by title, and the edit chain ends in
 * AnvilGUI prompts that write per-block config values.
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
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;

public class base implements CommandExecutor, Listener {


    /**
     * The selection corners that create reads. /regen pos1 and pos2 store the player's own
     * location, while wand clicks store the clicked block's location. As instance fields they form
     * one pair for every player, so the last player to set a corner decides what the next create
     * saves. Both start null, which create answers with the select-positions reply.
     */
    Location pos1;
    Location pos2;
    /**
     * plugin is handed to the scheduler for every delayed restore and to each AnvilGUI prompt, and
     * its config is what the reload subcommand and the reload menu slot reload; messages and
     * feature flags, though, are read through main.
     */
    Plugin plugin;
    /**
     * The region file on disk: the regions reload subcommand loads modifyfile from it, and create,
     * delete and that reload save modifyfile back to it.
     */
    File file;
    /**
     * main gives the config that the handlers read, from the message prefix to each block's
     * Enabled, Amount, Delay, XP, Drop and Req_Tool keys, and its saveConfig is called after each
     * change.
     */
    main main;
    /**
     * money's setupEconomy result decides whether Mine4Money may be switched on, and money.money
     * is called with the player and the config key after each paid break.
     */
    Money money;
    private Cuboid cuboid;
    /**
     * cuboid1 to cuboid10 hold region slots 1 to 10. They are null until reloadreg or the regions
     * reload subcommand first runs, which is why every break and lectern handler calls reloadreg
     * before touching them.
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
    List<Material> materials;

    /**
     * Adds every Material constant to materials in enum order and logs each with a running count,
     * so the last number printed equals Material.values().length. It fills the materials field,
     * which must already hold a list when this is called.
     */
    private void setMaterials() {
        int i = 0;
        for (Material m : Material.values()) {
            i++;
            materials.add(m);
            // The console sender takes the section-sign colour codes, so each line shows in
            // colour: a plus sign, the material name and its place in the enum.
            Bukkit.getConsoleSender().sendMessage("§a+ §6" + m + " §a(" + i + ")");
        }
    }

    /**
     * Rebuilds all ten cuboids from modifyfile in world b, whatever world the file entries name. A
     * missing coordinate key reads as 0, so an unset slot becomes a cuboid at the origin; the
     * handlers ask inworld as well, which keeps out such slots and regions of other worlds. Region
     * 1's x1 is read with getDouble, while every other value uses getInt.
     */
    public void reloadreg(World b) {
        // Each slot reads six keys under Regions.<n>: the x1, y1 and z1 values form the first
        // corner and x2, y2 and z2 the second, in the order pos1 and pos2 were set, with no
        // sorting into low and high corners here.
        cuboid1 = new Cuboid(new org.bukkit.Location(b, modifyfile.getDouble("Regions.1.x1"), modifyfile.getInt("Regions.1.y1"), modifyfile.getInt("Regions.1.z1")), new org.bukkit.Location(b, modifyfile.getInt("Regions.1.x2"), modifyfile.getInt("Regions.1.y2"), modifyfile.getInt("Regions.1.z2")));
        cuboid2 = new Cuboid(new org.bukkit.Location(b, modifyfile.getInt("Regions.2.x1"), modifyfile.getInt("Regions.2.y1"), modifyfile.getInt("Regions.2.z1")), new org.bukkit.Location(b, modifyfile.getInt("Regions.2.x2"), modifyfile.getInt("Regions.2.y2"), modifyfile.getInt("Regions.2.z2")));

        cuboid3 = new Cuboid(new org.bukkit.Location(b, modifyfile.getInt("Regions.3.x1"), modifyfile.getInt("Regions.3.y1"), modifyfile.getInt("Regions.3.z1")), new org.bukkit.Location(b, modifyfile.getInt("Regions.3.x2"), modifyfile.getInt("Regions.3.y2"), modifyfile.getInt("Regions.3.z2")));

        cuboid4 = new Cuboid(new org.bukkit.Location(b, modifyfile.getInt("Regions.4.x1"), modifyfile.getInt("Regions.4.y1"), modifyfile.getInt("Regions.4.z1")), new org.bukkit.Location(b, modifyfile.getInt("Regions.4.x2"), modifyfile.getInt("Regions.4.y2"), modifyfile.getInt("Regions.4.z2")));

        cuboid5 = new Cuboid(new org.bukkit.Location(b, modifyfile.getInt("Regions.5.x1"), modifyfile.getInt("Regions.5.y1"), modifyfile.getInt("Regions.5.z1")), new org.bukkit.Location(b, modifyfile.getInt("Regions.5.x2"), modifyfile.getInt("Regions.5.y2"), modifyfile.getInt("Regions.5.z2")));

        cuboid6 = new Cuboid(new org.bukkit.Location(b, modifyfile.getInt("Regions.6.x1"), modifyfile.getInt("Regions.6.y1"), modifyfile.getInt("Regions.6.z1")), new org.bukkit.Location(b, modifyfile.getInt("Regions.6.x2"), modifyfile.getInt("Regions.6.y2"), modifyfile.getInt("Regions.6.z2")));

        cuboid7 = new Cuboid(new org.bukkit.Location(b, modifyfile.getInt("Regions.7.x1"), modifyfile.getInt("Regions.7.y1"), modifyfile.getInt("Regions.7.z1")), new org.bukkit.Location(b, modifyfile.getInt("Regions.7.x2"), modifyfile.getInt("Regions.7.y2"), modifyfile.getInt("Regions.7.z2")));

        cuboid8 = new Cuboid(new org.bukkit.Location(b, modifyfile.getInt("Regions.8.x1"), modifyfile.getInt("Regions.8.y1"), modifyfile.getInt("Regions.8.z1")), new org.bukkit.Location(b, modifyfile.getInt("Regions.8.x2"), modifyfile.getInt("Regions.8.y2"), modifyfile.getInt("Regions.8.z2")));
        // Slot 10 is built and tested like the others, but no code in this class writes
        // Regions.10, since create accepts 1 to 9; it holds a region only when the file already
        // has one.
        cuboid9 = new Cuboid(new org.bukkit.Location(b, modifyfile.getInt("Regions.9.x1"), modifyfile.getInt("Regions.9.y1"), modifyfile.getInt("Regions.9.z1")), new org.bukkit.Location(b, modifyfile.getInt("Regions.9.x2"), modifyfile.getInt("Regions.9.y2"), modifyfile.getInt("Regions.9.z2")));
        cuboid10 = new Cuboid(new org.bukkit.Location(b, modifyfile.getInt("Regions.10.x1"), modifyfile.getInt("Regions.10.y1"), modifyfile.getInt("Regions.10.z1")), new org.bukkit.Location(b, modifyfile.getInt("Regions.10.x2"), modifyfile.getInt("Regions.10.y2"), modifyfile.getInt("Regions.10.z2")));
    }

    /**
     * Whether region n was made in the world of loc: create keeps that world's toString in
     * Regions.<n>.world. A slot that was never created has none, so it holds no place at all.
     */
    private boolean inworld(int n, Location loc) {
        // The whole toString text of the world is compared. delete rewrites this key to the
        // deleting player's world, so a deleted slot still passes here in that world, and its
        // -1001 corners are all that set it apart.
        return loc.getWorld().toString().equals(modifyfile.getString("Regions." + n + ".world"));
    }

    /**
     * The in-memory region file, held by reference from the constructor. All corner and world
     * reads go through it, and changes reach disk only when save(file) is called after them.
     */
    private final YamlConfiguration modifyfile;

    /**
     * Only stores its collaborators; no cuboid is built here, so the first break, lectern event,
     * create, delete or regions reload is what fills the cuboid fields.
     */
    public base(YamlConfiguration modifyfile,Plugin plugin, File file, main main, Money money) {
        this.modifyfile = modifyfile;
        this.plugin = plugin;
        this.file=file;
        this.main=main;
        this.money=money;
    }


    /**
     * Runs one independent if block per subcommand, each keyed on argument count and words, so
     * several are tested for one input and a word none of them knows gets no reply. Every path
     * returns true, so Bukkit never prints the command's usage line.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                // An empty args array matches only this block, since each later block asks for
                // one, two or three arguments.
                player.sendMessage(main.getConfig().getString("prefix") + " Use /regen Help To Know About plugin");
            }
            // A bare create or delete lacks the region number, so it only gets this hint; the
            // two-argument blocks further down do the work.
            if (args.length == 1 && (args[0].equalsIgnoreCase("create") || args[0].equalsIgnoreCase("delete"))) {
                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Please Provide A Number Between 1-9");
            }
            // A bare particle only prompts; the feature itself is switched by toggle particle on
            // or off in the three-argument blocks, under the regen.particle permission.
            if (args.length == 1 && (args[0].equalsIgnoreCase("particle"))) {
                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Please Specify On / Off");
            }
            if (args.length == 1 && (args[0].equalsIgnoreCase("version"))) {
                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.YELLOW + "Current Version 4.4.2");
            }
            if (args.length == 1 && args[0].equalsIgnoreCase("wand")) {
                // The wand is a stone axe with the yellow REGEN WAND display name. onwandclick
                // recognises it by that coloured name alone, so the custom model data set here
                // plays no part in selecting corners.
                if (player.hasPermission("regen.wand")) {
                    ItemStack itemStack = new ItemStack(Material.STONE_AXE, 1);
                    ItemMeta meta = itemStack.getItemMeta();
                    assert meta != null;
                    meta.setCustomModelData(1234567);
                    meta.setDisplayName(ChatColor.YELLOW + "REGEN WAND");
                    itemStack.setItemMeta(meta);
                    player.getInventory().getItemInMainHand();
                    // The wand is dropped at the player's feet rather than added to the inventory,
                    // and only when the main hand is empty; holding anything else gets the refusal
                    // and no item.
                    if(player.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
                        Objects.requireNonNull(player.getLocation().getWorld()).dropItemNaturally(player.getLocation(), itemStack);
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "You Received Regen Wand");
                    }else{
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Keep Your Hand Empty For Regen Wand");
                    }
                }else{
                    player.sendMessage(ChatColor.RED+"No Permission regen.wand");
                }
            }
        }


        // Reload reads Regions.yml again, so edits made on disk count, rebuilds the regions in the
        // sender's current world and then saves modifyfile. A failed read or save is rethrown as
        // an unchecked exception.
        if (sender instanceof Player player) {
            if (args.length == 2 && args[0].equalsIgnoreCase("regions") && args[1].equalsIgnoreCase("reload")) {
                if (player.hasPermission("regen.regions")) {
                    try {
                        // On a read or parse failure the command ends at the throw, before any
                        // cuboid is rebuilt or any later block runs, so the cuboid fields keep
                        // their old corners.
                        modifyfile.load(file);
                    } catch (IOException | InvalidConfigurationException e) {
                        throw new RuntimeException(e);
                    }
                    // b is the sender's current world, so every slot gets a cuboid in this world,
                    // even one made elsewhere; inworld is what later rejects those.
                    World b = player.getWorld();
                    // These ten lines build the same cuboids as reloadreg(b), region 1's getDouble
                    // included, so a change to the key layout has to be made in both places.
                    cuboid1 = new Cuboid(new Location(b, modifyfile.getDouble("Regions.1.x1"), modifyfile.getInt("Regions.1.y1"), modifyfile.getInt("Regions.1.z1")), new Location(b, modifyfile.getInt("Regions.1.x2"), modifyfile.getInt("Regions.1.y2"), modifyfile.getInt("Regions.1.z2")));
                    cuboid2 = new Cuboid(new Location(b, modifyfile.getInt("Regions.2.x1"), modifyfile.getInt("Regions.2.y1"), modifyfile.getInt("Regions.2.z1")), new Location(b, modifyfile.getInt("Regions.2.x2"), modifyfile.getInt("Regions.2.y2"), modifyfile.getInt("Regions.2.z2")));
                    cuboid3 = new Cuboid(new Location(b, modifyfile.getInt("Regions.3.x1"), modifyfile.getInt("Regions.3.y1"), modifyfile.getInt("Regions.3.z1")), new Location(b, modifyfile.getInt("Regions.3.x2"), modifyfile.getInt("Regions.3.y2"), modifyfile.getInt("Regions.3.z2")));
                    cuboid4 = new Cuboid(new Location(b, modifyfile.getInt("Regions.4.x1"), modifyfile.getInt("Regions.4.y1"), modifyfile.getInt("Regions.4.z1")), new Location(b, modifyfile.getInt("Regions.4.x2"), modifyfile.getInt("Regions.4.y2"), modifyfile.getInt("Regions.4.z2")));
                    cuboid5 = new Cuboid(new Location(b, modifyfile.getInt("Regions.5.x1"), modifyfile.getInt("Regions.5.y1"), modifyfile.getInt("Regions.5.z1")), new Location(b, modifyfile.getInt("Regions.5.x2"), modifyfile.getInt("Regions.5.y2"), modifyfile.getInt("Regions.5.z2")));
                    cuboid6 = new Cuboid(new Location(b, modifyfile.getInt("Regions.6.x1"), modifyfile.getInt("Regions.6.y1"), modifyfile.getInt("Regions.6.z1")), new Location(b, modifyfile.getInt("Regions.6.x2"), modifyfile.getInt("Regions.6.y2"), modifyfile.getInt("Regions.6.z2")));
                    cuboid7 = new Cuboid(new Location(b, modifyfile.getInt("Regions.7.x1"), modifyfile.getInt("Regions.7.y1"), modifyfile.getInt("Regions.7.z1")), new Location(b, modifyfile.getInt("Regions.7.x2"), modifyfile.getInt("Regions.7.y2"), modifyfile.getInt("Regions.7.z2")));
                    cuboid8 = new Cuboid(new Location(b, modifyfile.getInt("Regions.8.x1"), modifyfile.getInt("Regions.8.y1"), modifyfile.getInt("Regions.8.z1")), new Location(b, modifyfile.getInt("Regions.8.x2"), modifyfile.getInt("Regions.8.y2"), modifyfile.getInt("Regions.8.z2")));
                    cuboid9 = new Cuboid(new Location(b, modifyfile.getInt("Regions.9.x1"), modifyfile.getInt("Regions.9.y1"), modifyfile.getInt("Regions.9.z1")), new Location(b, modifyfile.getInt("Regions.9.x2"), modifyfile.getInt("Regions.9.y2"), modifyfile.getInt("Regions.9.z2")));
                    cuboid10 = new Cuboid(new Location(b, modifyfile.getInt("Regions.10.x1"), modifyfile.getInt("Regions.10.y1"), modifyfile.getInt("Regions.10.z1")), new Location(b, modifyfile.getInt("Regions.10.x2"), modifyfile.getInt("Regions.10.y2"), modifyfile.getInt("Regions.10.z2")));
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Sucessfully Reloaded Regen Regions");
                    try {
                        // Nothing between load and save changes modifyfile, so this save writes
                        // back the values just loaded.
                        modifyfile.save(file);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }else{
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "No Permission regen.regions");
                }
            }
        }

        if (args.length == 1 && sender instanceof Player) {
            Player player = (Player) sender;
            // Here the permission is part of the same condition as the word, so a player without
            // regen.edit gets no reply at all, unlike the subcommands that answer No Permission.
            if (player.hasPermission("regen.edit") && args[0].equalsIgnoreCase("edit")) {
                player.openInventory(editgui(player));
            }

        }


        // The reload, help and toggle blocks take any sender, the console too; the other blocks
        // below cast the sender to Player and run only for players.
        if (args.length == 1) {
            // This reloads plugin's config only. Region corners live in modifyfile and are
            // untouched; the two-argument regions reload is the path that rereads them.
            CommandSender player = sender;
            if (args[0].equalsIgnoreCase("reload")) {
                assert player != null;
                if(player.hasPermission("regen.reload")){
                    plugin.reloadConfig();
                    // The console line goes through standard output with the colour code left in
                    // the text, while the sender gets the prefixed chat message.
                    System.out.println(ChatColor.GREEN + "Regen Plugin Reloaded");
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Regen Plugin Reloaded");
                }else{
                    player.sendMessage(ChatColor.RED+"No Permission regen.reload");
                }
            }
        }

        if (args.length == 1 && sender instanceof Player) {
            assert sender instanceof Player;
            Player player = (Player) sender;
            // pos1 takes the player's own position, not a targeted block, so the player must stand
            // at the corner; the reply shows the block coordinates that create will later save.
            if (args[0].equalsIgnoreCase("pos1")) {
                if(player.hasPermission("regen.positions")){
                    // The exact fractional position is kept here; create stores only getBlockX,
                    // getBlockY and getBlockZ, which floor each value, so x = -0.5 is saved as -1.
                    pos1 = player.getLocation();
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.WHITE + "Pos1 =" + ChatColor.RED + "[" + ChatColor.YELLOW + "X=" + ChatColor.WHITE + pos1.getBlockX() + ChatColor.RED + "," + ChatColor.YELLOW + "Y=" + ChatColor.WHITE + pos1.getBlockY() + ChatColor.RED + "," + ChatColor.YELLOW + "Z=" + ChatColor.WHITE + pos1.getBlockZ() + ChatColor.RED + "]");
                }else{
                    player.sendMessage(ChatColor.RED+"No Permission regen.positions");
                }

            }
            if (args[0].equalsIgnoreCase("pos2")) {
                if(player.hasPermission("regen.positions")){
                    pos2 = player.getLocation();
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.WHITE + "Pos2 =" + ChatColor.RED + "[" + ChatColor.YELLOW + "X=" + ChatColor.WHITE + pos2.getBlockX() + ChatColor.RED + "," + ChatColor.YELLOW + "Y=" + ChatColor.WHITE + pos2.getBlockY() + ChatColor.RED + "," + ChatColor.YELLOW + "Z=" + ChatColor.WHITE + pos2.getBlockZ() + ChatColor.RED + "]");
                }else{
                    player.sendMessage(ChatColor.RED+"No Permission regen.positions");
                }
            }
        }
        // The help text is one message with embedded line breaks and formatting codes, sent to
        // whatever sender asked, the console included.
        if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
            CommandSender player = sender;
            player.sendMessage("§e§lMine X Farm Regen" +
                    "\n§f§l-------------------------------------------" +
                    "\n§e/regen wand : §fGives Wand To Select Positions" +
                    "\n§e/regen pos1 : §fSet 1st Position" +
                    "\n§e/regen pos2 : §fSet 2nd Position" +
                    "\n§e/regen create : §fCreate New Region" +
                    "\n§e/regen delete : §fDelete Region" +
                    "\n§e/regen reload : §fReloads The Plugin" +
                    "\n§e/regen toggle {feature} [on/off] : §fToggles Plugin Features" +
                    "\n§e/regen gui : §fOpens Gui" +
                    "\n§e/regen help : §fOpens Editing Gui" +
                    "\n§e/regen version : §fShows Plugin Version"+
                    "\n§e/regen edit : §fOpens Ingame Congig Edit GUI"+
                    "\n§e/regen particle [on/off] : §fEnable Region Visualiser" +
                    "\n§f§l-------------------------------------------" +
                    "\n§eAvailable On SpigotMc, Made By ExampleDev");
        }
        // Each toggle block handles one config flag, with an on and an off branch. The current
        // value is checked before the permission, so a sender lacking regen.toggle who asks for
        // the state already set is told Already ON or Already OFF instead of No Permission.
        if (args.length == 3) {
            CommandSender player = sender;
            // All three words are compared ignoring case, so toggle BlockRegen ON matches; the
            // first and third words are fixed and the second picks the flag.
            if (args[0].equalsIgnoreCase("toggle") && args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("blockregen")) {
                if (!main.getConfig().getBoolean("Block_Regen")) {
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Block_Regen", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Blocks Will Regenerate");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            }
            // This off test is a separate if rather than else if, but args[2] cannot be both on
            // and off, so at most one of the pair runs.
            if (args[0].equalsIgnoreCase("toggle") && args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("blockregen")) {
                if (main.getConfig().getBoolean("Block_Regen")) {
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Block_Regen", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Blocks Will Not Regenerate");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }

        if (args.length == 3) {
            CommandSender player = sender;
            // Lock_Book is read by onLecternBook, where it stops players from taking books from
            // lecterns inside regions.
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("lockbook") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Lock_Book")) {
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Lock_Book", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Lectern Lock Book On");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            } else if (args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("lockbook") && args[0].equalsIgnoreCase("toggle")) {
                if (main.getConfig().getBoolean("Lock_Book")) {
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Lock_Book", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Lectern Lock Book Off");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }
        if (args.length == 3) {
            CommandSender player = sender;
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("Mine4Money") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Mine4Money")) {
                    if(player.hasPermission("regen.toggle")){
                        // Turning money rewards on asks money.setupEconomy first; when it returns
                        // false the flag stays off and the sender is told a dependency is missing.
                        // Turning it off makes no such call.
                        if(money.setupEconomy()) {
                            main.getConfig().set("Mine4Money", true);
                            main.saveConfig();
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Money Rewards On");
                        }else{
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Missing Soft Dependencies");
                        }
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            } else if (args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("Mine4Money") && args[0].equalsIgnoreCase("toggle")) {
                if (main.getConfig().getBoolean("Mine4Money")) {
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Mine4Money", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Money Rewards Off");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }
        if (args.length == 3) {
            CommandSender player = sender;

            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("farmprotect") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Farm_Protect")) {
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Farm_Protect", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Farm Protect On");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                }else{
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            }else if(args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("farmprotect") && args[0].equalsIgnoreCase("toggle")){
                if (main.getConfig().getBoolean("Farm_Protect")) {
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Farm_Protect", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Farm Protect Off");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                }else{
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }


        if (args.length == 3) {
            CommandSender player = sender;

            // Regen_As_Seed picks the crop path in onblockbreak. When on, the break is cancelled
            // and the crop comes back unripe after its Delay; when off, it comes back and is set
            // fully grown one tick later.
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("regenasseed") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Regen_As_Seed")) {
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Regen_As_Seed", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Regen As Seed ON");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                }else{
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            }else if(args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("regenasseed") && args[0].equalsIgnoreCase("toggle")){
                if (main.getConfig().getBoolean("Regen_As_Seed")){
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Regen_As_Seed", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Regen As Seed OFF");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                }else{
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }


        if (args.length == 3) {
            CommandSender player = sender;
            // Crop_Drop_XP gates the orbs from crops and from melon, pumpkin, sugar cane, kelp,
            // bamboo and cactus. The ore and block list in onblockbreak ignores it and spawns an
            // orb whenever the key's XP is not 0.
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("cropdropxp") && args[0].equalsIgnoreCase("toggle")){
                if (!main.getConfig().getBoolean("Crop_Drop_XP")) {
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Crop_Drop_XP", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Crop Drop XP ON ");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                }else{
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            }else if(args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("cropdropxp") && args[0].equalsIgnoreCase("toggle")){
                if (main.getConfig().getBoolean("Crop_Drop_XP")){
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Crop_Drop_XP", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Crop Drop XP OFF");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                }else{
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }

        if (args.length == 3) {
            CommandSender player = sender;
            // Fortune, when on, multiplies a survival player's drop by the held tool's Fortune
            // level plus one, so Amount 2 with Fortune III gives 2 × (3 + 1) = 8 items.
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("fortune") && args[0].equalsIgnoreCase("toggle")){
                if (!main.getConfig().getBoolean("Fortune")) {
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Fortune", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Fortune ON");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                }else{
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            }else if(args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("fortune") && args[0].equalsIgnoreCase("toggle")){
                if (main.getConfig().getBoolean("Fortune")){
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Fortune", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Fortune OFF");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                }else{
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }

        if (args.length == 3) {
            CommandSender player = sender;
            // Drop_to_Inv is read by drop2inv, which decides whether a drop goes into the
            // breaker's inventory or onto the ground at the block.
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("droptoinv") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Drop_to_Inv")) {
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Drop_to_Inv", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Blocks Will Drop Into Your Inventory");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            } else if (args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("droptoinv") && args[0].equalsIgnoreCase("toggle")) {
                if (main.getConfig().getBoolean("Drop_to_Inv")) {
                    if(player.hasPermission("regen.toggle")){
                        main.getConfig().set("Drop_to_Inv", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Blocks Will Not Drop Into Your Inventory");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }

        if (args.length == 3) {
            CommandSender player = sender;
            // Particles uses the regen.particle permission, not regen.toggle, in both branches.
            if (args[2].equalsIgnoreCase("on") && args[1].equalsIgnoreCase("particle") && args[0].equalsIgnoreCase("toggle")) {
                if (!main.getConfig().getBoolean("Particles")) {
                    if(player.hasPermission("regen.particle")){
                        main.getConfig().set("Particles", true);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Particle Will Appear");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.particle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                }
            } else if (args[2].equalsIgnoreCase("off") && args[1].equalsIgnoreCase("particle") && args[0].equalsIgnoreCase("toggle")) {
                if (main.getConfig().getBoolean("Particles")) {
                    if(player.hasPermission("regen.particle")){
                        main.getConfig().set("Particles", false);
                        main.saveConfig();
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Particle Will Not Appear");
                    }else{
                        player.sendMessage(ChatColor.RED+"No Permission regen.particle");
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                }
            }
        }



        if (args.length == 2 && sender instanceof Player) {
            assert sender instanceof Player;
            Player player = (Player) sender;
            if (args[0].equalsIgnoreCase("create")) {
                if(player.hasPermission("regen.create")){
                    // Only region numbers 1 to 9 are accepted here, so "create 10" sends no reply.
                    // A non-numeric argument gets the hint that /regen create alone gets.
                    try {
                        Integer.parseInt(args[1]);
                    } catch (NumberFormatException e) {
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Please Provide A Number Between 1-9");
                        return true;
                    }
                    // Each i is compared with a fresh parse of args[1]; the matching i writes the
                    // slot and break ends the loop, so no later i is tried.
                    for (int i = 1; i < 10; i++) {
                        if (Integer.parseInt(args[1]) == i) {
                            // Both corners must be set, but they are not checked against the
                            // player's world; the stored world is the creator's current world, not
                            // the world the corners were picked in.
                            if (!(pos1 == null) && (!(pos2 == null))) {
                                // The world is stored as World.toString text, the same form that
                                // inworld compares each event's world against.
                                modifyfile.set("Regions." + i + ".world", player.getWorld().toString());
                                modifyfile.set("Regions." + i + ".x1", pos1.getBlockX());
                                modifyfile.set("Regions." + i + ".y1", pos1.getBlockY());
                                modifyfile.set("Regions." + i + ".z1", pos1.getBlockZ());
                                modifyfile.set("Regions." + i + ".x2", pos2.getBlockX());
                                modifyfile.set("Regions." + i + ".y2", pos2.getBlockY());
                                modifyfile.set("Regions." + i + ".z2", pos2.getBlockZ());
                                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Region Added " + ChatColor.YELLOW + i);
                                // reloadreg runs before the save, so the new cuboid is live in
                                // memory even when saving fails; a failure only keeps it off disk.
                                reloadreg(player.getWorld());
                                try {
                                    // break ends the loop whether or not the save worked; the
                                    // method then goes on through the later blocks, none of which
                                    // match create.
                                    modifyfile.save(file);
                                    break;
                                } catch (IOException e) {
                                    System.out.println("Failed Save");
                                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Failed Save");
                                    break;
                                }
                            } else {
                                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Please Select The Positions Using Wand");
                            }
                        }
                    }
                }else{
                    player.sendMessage(ChatColor.RED+"No Permission regen.create");
                }
            }
        }


        if (args.length == 1 && sender instanceof Player) {
            assert sender instanceof Player;
            Player player = (Player) sender;

            // The main menu's slots matter to oninvclick, which switches on raw slot numbers: 20
            // on, 29 off, 22 wand, 24 create menu, 31 reload, 33 delete menu, 53 close. Moving an
            // item here means changing the matching case there.
            if(args[0].equalsIgnoreCase("gui")){
            if(player.hasPermission("regen.gui")){
                Inventory inv = Bukkit.createInventory(player, 54, ChatColor.YELLOW + "Regen Gui");

                ItemStack create = new ItemStack(Material.GREEN_WOOL, 1);
                ItemMeta cmeta = create.getItemMeta();
                cmeta.setDisplayName(ChatColor.GREEN + "Create Regions");
                cmeta.setLore(Arrays.asList(ChatColor.WHITE + "Create New Regenerating Regens"));
                create.setItemMeta(cmeta);
                inv.setItem(24, create);

                ItemStack delete = new ItemStack(Material.RED_WOOL, 1);
                ItemMeta dmeta = delete.getItemMeta();
                dmeta.setDisplayName(ChatColor.RED + "Delete Region");
                dmeta.setLore(Arrays.asList(ChatColor.WHITE + "Delete Regenerating Regens"));
                delete.setItemMeta(dmeta);
                inv.setItem(33, delete);

                ItemStack on = new ItemStack(Material.GREEN_WOOL, 1);
                ItemMeta onmeta = on.getItemMeta();
                onmeta.setDisplayName(ChatColor.GREEN + "Turn On");
                onmeta.setLore(Arrays.asList(ChatColor.WHITE + "Enable Regenerating Regens"));
                on.setItemMeta(onmeta);
                inv.setItem(20, on);

                ItemStack off = new ItemStack(Material.RED_WOOL, 1);
                ItemMeta offmeta = off.getItemMeta();
                offmeta.setDisplayName(ChatColor.RED + "Turn Off");
                offmeta.setLore(Arrays.asList(ChatColor.WHITE + "Disable Regenerating Regens"));
                off.setItemMeta(offmeta);
                inv.setItem(29, off);

                ItemStack wand = new ItemStack(Material.STONE_AXE, 1);
                ItemMeta wmeta = wand.getItemMeta();
                wmeta.setDisplayName(ChatColor.YELLOW + "Regen Wand");
                wmeta.setLore(Arrays.asList(ChatColor.WHITE + "Get Regen Wand "));
                wand.setItemMeta(wmeta);
                inv.setItem(22, wand);

                ItemStack rel = new ItemStack(Material.WRITABLE_BOOK, 1);
                ItemMeta relmeta = rel.getItemMeta();
                relmeta.setDisplayName(ChatColor.YELLOW + "Reload Plugin");
                relmeta.setLore(Arrays.asList(ChatColor.WHITE + "Reload The Plugin"));
                rel.setItemMeta(relmeta);
                inv.setItem(31, rel);

                ItemStack close = new ItemStack(Material.BARRIER, 1);
                ItemMeta clmeta = close.getItemMeta();
                clmeta.setDisplayName(ChatColor.RED + "Close");
                clmeta.setLore(Arrays.asList(ChatColor.WHITE + "Closes The GUI"));
                close.setItemMeta(clmeta);
                inv.setItem(53, close);

                // The head in slot 45 is decoration only; no case in oninvclick handles that slot.
                ItemStack person = new ItemStack(Material.PLAYER_HEAD, 1);
                SkullMeta smeta = (SkullMeta) person.getItemMeta();
                smeta.setDisplayName(ChatColor.YELLOW + player.getName());
                smeta.setLore(Arrays.asList(ChatColor.WHITE + "An Awesome Guy"));
                smeta.setOwner(player.getDisplayName());
                person.setItemMeta(smeta);
                inv.setItem(45, person);

                ItemStack border = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE, 1);
                ItemMeta bmeta = border.getItemMeta();
                bmeta.setDisplayName(" ");
                border.setItemMeta(bmeta);

                // Border slots: the top row 0 to 8, the left column 9, 18, 27 and 36, the right
                // column 17, 26, 35 and 44, and the bottom row 46 to 52, leaving 45 and 53 for the
                // head and close items.
                for (int i : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 36, 17, 26, 35, 44, 46, 47, 48, 49, 50, 51, 52}) {
                    inv.setItem(i, border);
                }
                player.openInventory(inv);
                }
            }

        }
        if (args.length == 2 && sender instanceof Player) {
            Player player = (Player) sender;
            if (args[0].equalsIgnoreCase("delete")) {
                if (player.hasPermission("regen.delete")) {
                    // Region numbers 0 to 9 are accepted for delete. Non-numeric input gets the
                    // hint, just as it does for create.
                    try {
                        Integer.parseInt(args[1]);
                    } catch (NumberFormatException e) {
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Please Provide A Number Between 1-9");
                        return true;
                    }
                    // Every i is compared with the parsed number, and only a match reads the slot.
                    // Worked case: a y1 of 64 passes both tests and deletes; -150 or a missing y1
                    // gives Region Doesnt Exists, and so does the -1001 left by an earlier delete.
                    for (int i = 0; i < 10; i++) {
                        if (Integer.parseInt(args[1]) == i) {
                            // -1001 marks a region slot as empty, and so does a slot never created
                            if ((modifyfile.getInt("Regions." + i + ".y1", -1001) != -1001)&& (modifyfile.getInt("Regions." + i + ".y1") > -100)) {
                                // The world key is rewritten with the deleter's current world, not
                                // cleared, so after a delete inworld matches this slot in that
                                // world.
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
                                    // return true ends the command right after the save attempt,
                                    // while create's loop uses break and lets the method run on
                                    // through the remaining blocks.
                                    return true;
                                } catch (IOException e) {
                                    System.out.println("Failed Save");
                                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Failed Save");
                                    return true;
                                }
                            } else {
                                // A never-created slot and an already-deleted one get this same
                                // reply.
                                player.sendMessage(main.getConfig().getString("prefix")+" "+ ChatColor.RED+"Region Doesnt Exists");
                            }
                        }
                    }
                }else{
                    player.sendMessage(ChatColor.RED+"No Permission regen.delete");
                }
            }
        }
        return true;
    }

    /**
     * Handles every interaction event, whatever the player holds. A held item whose display name
     * is exactly the yellow REGEN WAND text sets corners: a left click on a block sets pos1 and a
     * right click on a block sets pos2.
     */
    @EventHandler
    public void onwandclick(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        // An empty hand is skipped first, since air has no item meta whose display name could be
        // read.
        if (player.getInventory().getItemInMainHand().getType() != Material.AIR) {
            if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "REGEN WAND") && e.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
                if (pos1 != Objects.requireNonNull(e.getClickedBlock()).getLocation()) {
                    // Cancelling keeps the wand's left click from acting on the block it selects.
                    e.setCancelled(true);
                    pos1 = e.getClickedBlock().getLocation();
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.WHITE + "Pos1 =" + ChatColor.RED + "[" + ChatColor.YELLOW + "X=" + ChatColor.WHITE + pos1.getBlockX() + ChatColor.RED + "," + ChatColor.YELLOW + "Y=" + ChatColor.WHITE + pos1.getBlockY() + ChatColor.RED + "," + ChatColor.YELLOW + "Z=" + ChatColor.WHITE + pos1.getBlockZ() + ChatColor.RED + "]");
                }
            }
            // The right-click test sits outside the left-click branch and checks the name again,
            // so both corners are set with the same held wand.
            if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
                if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "REGEN WAND")) {
                    // Cancelling keeps the right click from using the stone axe on the block, such
                    // as stripping a log, while the corner is recorded.
                    e.setCancelled(true);
                    pos2 = Objects.requireNonNull(e.getClickedBlock()).getLocation();
                    player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.WHITE + "Pos2 =" + ChatColor.RED + "[" + ChatColor.YELLOW + "X=" + ChatColor.WHITE + pos2.getBlockX() + ChatColor.RED + "," + ChatColor.YELLOW + "Y=" + ChatColor.WHITE + pos2.getBlockY() + ChatColor.RED + "," + ChatColor.YELLOW + "Z=" + ChatColor.WHITE + pos2.getBlockZ() + ChatColor.RED + "]");

                }
            }
        }
    }

    /**
     * Handles clicks in the main menu, found by its title after any ampersand codes are turned
     * into section-sign codes. Cancelling first keeps every item in place, including those in the
     * player's own inventory while the menu is open.
     */
    @EventHandler
    public void oninvclick(InventoryClickEvent e) {
        if (ChatColor.translateAlternateColorCodes('&', e.getView().getTitle()).equals(ChatColor.YELLOW + "Regen Gui")) {
            e.setCancelled(true);
            Player player = (Player) e.getWhoClicked();
            // Raw slots 0 to 53 are the menu and higher numbers are the player's inventory, so any
            // slot without a case, border and head included, reaches default and only the cancel
            // applies.
            switch (e.getRawSlot()) {
                case 20:
                    // Slots 20 and 29 mirror the blockregen toggle subcommands, with the same
                    // order of state check before permission check.
                    if (!main.getConfig().getBoolean("Block_Regen")) {
                        if(player.hasPermission("regen.toggle")){
                            main.getConfig().set("Block_Regen", true);
                            main.saveConfig();
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Blocks Will Regenerate");
                        }else{
                            player.sendMessage(ChatColor.RED+"No Permission regen.toggle");
                        }
                    }else{
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already ON");
                    }
                    return;
                case 29:
                    if (main.getConfig().getBoolean("Block_Regen")) {
                        if(player.hasPermission("regen.toggle")){
                            main.getConfig().set("Block_Regen", false);
                            main.saveConfig();
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Blocks Will Not Regenerate");
                        }else{
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "No Permission regen.toggle");
                        }
                    }else{
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Already OFF");
                    }
                    return;
                case 53:
                    player.closeInventory();
                    return;
                // Slot 22 gives the wand under the same empty-hand rule as /regen wand.
                case 22:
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
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "You Received Regen Wand");
                        } else {
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Keep Your Hand Empty For Regen Wand");
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.wand");
                    }
                    // break, unlike return, leaves the switch and reaches the closeInventory below
                    // it, so the wand and reload slots close the menu after acting.
                    break;
                case 31:
                    if (player.hasPermission("regen.reload")) {
                        plugin.reloadConfig();
                        System.out.println(ChatColor.GREEN + "Regen Plugin Reloaded");
                        player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Regen Plugin Reloaded");
                    }else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.reload");
                    }
                    break;
                // Slot 24 opens a 45-slot create menu whose bold title onregioninvclick matches;
                // the main menu is closed first and the new one opened in its place.
                case 24:
                    Inventory cinv = Bukkit.createInventory(player, 45, ChatColor.YELLOW + "§lRegen Create Gui");

                    ItemStack border = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE, 1);
                    ItemMeta bmeta = border.getItemMeta();
                    bmeta.setDisplayName(" ");
                    border.setItemMeta(bmeta);

                    ItemStack close = new ItemStack(Material.BARRIER, 1);
                    ItemMeta clmeta = close.getItemMeta();
                    clmeta.setDisplayName(ChatColor.RED + "Close");
                    clmeta.setLore(Arrays.asList(ChatColor.WHITE + "Close Gui"));
                    close.setItemMeta(clmeta);
                    cinv.setItem(44, close);

                    ItemStack person = new ItemStack(Material.PLAYER_HEAD, 1);
                    SkullMeta smeta = (SkullMeta) person.getItemMeta();
                    smeta.setDisplayName(ChatColor.YELLOW + player.getName());
                    smeta.setLore(Arrays.asList(ChatColor.WHITE + "An Awesome Guy"));
                    smeta.setOwner(player.getDisplayName());
                    person.setItemMeta(smeta);
                    cinv.setItem(36, person);

                    // Border for the 45-slot menus: the top row, columns 9, 18, 27 and 17, 26, 35,
                    // and the bottom row 37 to 43, leaving 36 for the head and 44 for close.
                    for (int i : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 17, 26, 35, 37, 38, 39, 40, 41, 42, 43}) {
                        cinv.setItem(i, border);
                    }

                    // The nine inner slots map to regions 1 to 9 in reading order, and
                    // onregioninvclick uses the same mapping.
                    for (int i : new int[]{11, 13, 15, 20, 22, 24, 29, 31, 33}) {
                        // j starts as Region 1, the label slot 11 keeps; each later slot matches
                        // exactly one test below and takes its own label.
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
                    player.closeInventory();
                    player.openInventory(cinv);
                    return;
                // Slot 33 opens the delete menu, built like the create menu with red wool and its
                // own bold title; the nine button slots are the same, and onregioninvclick sends
                // them to delete instead of create.
                case 33:
                    Inventory dinv = Bukkit.createInventory(player, 45, ChatColor.YELLOW + "§lRegen Delete Gui");

                    ItemStack dborder = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE, 1);
                    ItemMeta bdmeta = dborder.getItemMeta();
                    bdmeta.setDisplayName(" ");
                    dborder.setItemMeta(bdmeta);

                    ItemStack cclose = new ItemStack(Material.BARRIER, 1);
                    ItemMeta cclmeta = cclose.getItemMeta();
                    cclmeta.setDisplayName(ChatColor.RED + "Close");
                    cclmeta.setLore(Arrays.asList(ChatColor.WHITE + "Close Gui"));
                    cclose.setItemMeta(cclmeta);
                    dinv.setItem(44, cclose);

                    ItemStack pperson = new ItemStack(Material.PLAYER_HEAD, 1);
                    SkullMeta psmeta = (SkullMeta) pperson.getItemMeta();
                    psmeta.setDisplayName(ChatColor.YELLOW + player.getName());
                    psmeta.setLore(Arrays.asList(ChatColor.WHITE + "An Awesome Guy"));
                    psmeta.setOwner(player.getDisplayName());
                    pperson.setItemMeta(psmeta);
                    dinv.setItem(36, pperson);

                    for (int i : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 17, 26, 35, 37, 38, 39, 40, 41, 42, 43}) {
                        dinv.setItem(i, dborder);
                    }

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
                default:
                    return;
            }
            // Reached only through the wand and reload cases, the two that use break.
            player.closeInventory();
        }
    }

    /**
     * Pays out and restores ore-like blocks and ageable crops broken inside a region while
     * Block_Regen is on. The cuboids are rebuilt for the block's world, the region test is joined
     * with hasreqtool, and then the block list and the crop list are each scanned for the broken
     * type. onplantbreak listens to the same event and cancels it for every block this test
     * admits.
     */
    @EventHandler
    public void onblockbreak(BlockBreakEvent b) {
        if (main.getConfig().getBoolean("Block_Regen")) {
            // reloadreg uses the block's world, so each check sees the slot corners as modifyfile
            // holds them at this moment.
            reloadreg(b.getBlock().getWorld());
            // && binds tighter than ||, so each cuboid test is paired with its own inworld check,
            // and the whole group is then joined with hasreqtool by the outer &&. Worked case: a
            // block in slot 3's cuboid passes only if slot 3 was created in this world and the
            // held tool meets the block's Req_Tool.
            if ((cuboid1.contains(b.getBlock().getLocation()) && inworld(1, b.getBlock().getLocation()) || cuboid2.contains(b.getBlock().getLocation()) && inworld(2, b.getBlock().getLocation()) || cuboid3.contains(b.getBlock().getLocation()) && inworld(3, b.getBlock().getLocation()) || cuboid4.contains(b.getBlock().getLocation()) && inworld(4, b.getBlock().getLocation()) || cuboid5.contains(b.getBlock().getLocation()) && inworld(5, b.getBlock().getLocation()) || cuboid6.contains(b.getBlock().getLocation()) && inworld(6, b.getBlock().getLocation()) || cuboid7.contains(b.getBlock().getLocation()) && inworld(7, b.getBlock().getLocation()) || cuboid8.contains(b.getBlock().getLocation()) && inworld(8, b.getBlock().getLocation()) || cuboid9.contains(b.getBlock().getLocation()) && inworld(9, b.getBlock().getLocation())|| cuboid10.contains(b.getBlock().getLocation()) && inworld(10, b.getBlock().getLocation())|| cuboid4.contains(b.getBlock().getLocation()) && inworld(4, b.getBlock().getLocation()))&&hasreqtool(b.getBlock().getType(),b.getPlayer())) {

                // blockList fixes the scan order and drops maps each block name to its default
                // drop name, such as STONE to COBBLESTONE. Both are rebuilt on every break, and
                // the block names double as config keys such as STONE.Enabled.
                List<String> blockList = new ArrayList<>();
                HashMap<String, String> drops = new HashMap<>();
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
                drops.put("LAPIS_ORE", "LAPIS_LAZULI");
                blockList.add("LAPIS_ORE");
                drops.put("LAPIS_BLOCK", "LAPIS_BLOCK");
                blockList.add("LAPIS_BLOCK");
                drops.put("DEEPSLATE_LAPIS_ORE", "LAPIS_LAZULI");
                blockList.add("DEEPSLATE_LAPIS_ORE");
                drops.put("REDSTONE_ORE", "REDSTONE");
                blockList.add("REDSTONE_ORE");
                drops.put("REDSTONE_BLOCK", "REDSTONE_BLOCK");
                blockList.add("REDSTONE_BLOCK");
                drops.put("DEEPSLATE_REDSTONE_ORE", "REDSTONE");
                blockList.add("DEEPSLATE_REDSTONE_ORE");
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
                drops.put("NETHERITE_BLOCK", "NETHERITE_BLOCK");
                blockList.add("NETHERITE_BLOCK");
                drops.put("ANCIENT_DEBRIS", "ANCIENT_DEBRIS");
                blockList.add("ANCIENT_DEBRIS");

                // Material.getMaterial returns null for a name it does not know, and null never
                // equals the broken type, so such a name is skipped.
                for (String i : blockList) {
                    // A type whose .Enabled is false or missing is ignored here, yet onplantbreak
                    // still cancels the break, so the block stays in place unbroken.
                    if (b.getBlock().getType() == (Material.getMaterial(i)) && main.getConfig().getBoolean(i + ".Enabled")) {
                        int multi = 1;
                        // Only survival breaks pay out drops, XP and money; other game modes still
                        // take durability and get the bedrock placeholder and the timed restore.
                        if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                            // multi stays 1 without Fortune or with the Fortune flag off; with
                            // Fortune II and an Amount of 3, the stack holds 3 × 3 = 9.
                            if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)&&(main.getConfig().getBoolean("Fortune"))){
                                multi = (b.getPlayer().getInventory().getItemInMainHand()
                                        .getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS)+1);
                            }

                            // The default item comes from drops; a .Drop entry swaps only the item
                            // type and keeps Amount × multi. A .Drop name that is no Material
                            // makes requireNonNull throw, which ends this handler before the item,
                            // XP or restore.
                            ItemStack drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(drops.get(i))), main.getConfig().getInt(i + ".Amount") * multi);
                            if (main.getConfig().getString(i + ".Drop") != null) {
                                drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount")*multi);
                            }
                            // A false result from drop2inv means the stack is dropped at the
                            // block, which is what happens whenever Drop_to_Inv is off.
                            if (!drop2inv(b.getPlayer(), drop)) {
                                b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                            }

                            // getInt gives 0 for a missing XP key, so only a set, non-zero value
                            // spawns an orb.
                            if(main.getConfig().getInt(i+".XP")!=0){
                                ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                                orb.setExperience(main.getConfig().getInt(i+".XP"));
                            }
                            // money.money gets the block name, such as DIAMOND_ORE, the same key
                            // the other settings use.
                            money.money(b.getPlayer(), i);
                        }
                        durability(b.getPlayer());
                        // The block becomes bedrock until the task below restores it. Delay is in
                        // seconds and becomes ticks at 20 per second, so a Delay of 5 restores
                        // after 100 ticks; a missing Delay reads 0 and restores on the next tick.
                        b.getBlock().getLocation().getBlock().setType(Material.BEDROCK);
                        // The task reads the block at the event's location when it runs and sets
                        // it to the material named by i, whatever is there by then.
                        Bukkit.getScheduler().runTaskLater(plugin, (Runnable) () -> b.getBlock().getLocation().getBlock().setType(Objects.requireNonNull(Material.getMaterial(i))), main.getConfig().getLong(i + ".Delay") * 20L);
                    }
                }


                // Crop block names map to their item names, such as POTATOES to POTATO. Settings
                // live under the block names, which is why the edit menus turn the POTATO, CARROT
                // and BEETROOT icons back into POTATOES, CARROTS and BEETROOTS.
                List<String> cropList = new ArrayList<>();
                HashMap<String, String> crops = new HashMap<>();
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



                // Each name is tried in turn and at most one matches the broken type; multi is
                // worked out inside the survival check, so it stays 1 for other game modes.
                for (String i : cropList) {
                    int multi = 1;
                    if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                        if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)&&(main.getConfig().getBoolean("Fortune"))){
                            multi = (b.getPlayer().getInventory().getItemInMainHand()
                                    .getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS)+1);
                        }
                        // Seed mode is handled only for survival players. The cast to Ageable
                        // holds because every name in cropList is an ageable crop block.
                        if (b.getBlock().getType() == (Material.getMaterial(i)) && main.getConfig().getBoolean("Regen_As_Seed")&& main.getConfig().getBoolean(i + ".Enabled")) {
                            Ageable ageable = (Ageable) b.getBlock().getBlockData();
                            // Only a ripe crop pays; an unripe one still goes through the steps
                            // after this if, which take durability, clear it and schedule the
                            // replant.
                            if (ageable.getAge() == ageable.getMaximumAge()) {
                                ItemStack drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(crops.get(i))), main.getConfig().getInt(i + ".Amount") * multi);
                                if (main.getConfig().getString(i + ".Drop") != null) {
                                    drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount") * multi);
                                }
                                if (!drop2inv(b.getPlayer(), drop)) {
                                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                                }
                                money.money(b.getPlayer(), i);

                                if (main.getConfig().getBoolean("Crop_Drop_XP")&&(main.getConfig().getInt(i+".XP")!=0)){
                                    ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                                    orb.setExperience(main.getConfig().getInt(i+".XP"));
                                }
                            }
                            durability(b.getPlayer());
                            // Cancelling the event stops the normal break and its vanilla drops,
                            // and the crop is then cleared by hand.
                            b.setCancelled(true);
                            b.getBlock().setType(Material.AIR);
                            // setType places the crop's default block data, so it comes back at
                            // its youngest age and must grow again.
                            Bukkit.getScheduler().runTaskLater(plugin, (Runnable) () -> b.getBlock().setType(Objects.requireNonNull(Material.getMaterial(i))), main.getConfig().getLong(i + ".Delay") * 20L);
                        }
                    }
                    // This path runs when seed mode is off. It applies in every game mode, and
                    // only survival players get items, XP and money.
                    if (b.getBlock().getType() == (Material.getMaterial(i)) && !main.getConfig().getBoolean("Regen_As_Seed")&& main.getConfig().getBoolean(i + ".Enabled")) {
                        Ageable ageable = (Ageable) b.getBlock().getBlockData();
                        // An unripe crop is left alone on this path, and because onplantbreak
                        // cancels the break it stays planted.
                        if (ageable.getAge() == ageable.getMaximumAge()) {

                            // The stack is built for every game mode but handed out only to
                            // survival players, who are also the only ones to get XP and money.
                            ItemStack drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(crops.get(i))), main.getConfig().getInt(i + ".Amount") * multi);
                            if  (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                                if (main.getConfig().getString(i + ".Drop") != null) {
                                    drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount") * multi);
                                }
                                if (!drop2inv(b.getPlayer(), drop)) {
                                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                                }
                                b.getBlock().setType(Material.AIR);
                                if (main.getConfig().getBoolean("Crop_Drop_XP")&&(main.getConfig().getInt(i+".XP")!=0)){
                                    ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                                    orb.setExperience(main.getConfig().getInt(i+".XP"));
                                }
                                money.money(b.getPlayer(), i);
                            }
                            durability(b.getPlayer());
                            b.getBlock().setType(Material.AIR);
                            // The replant and the grow task share the Delay, and the grow task
                            // runs one tick later so that it reads the replanted crop. With a
                            // Delay of 3 the crop returns at tick 60 and is set to its maximum age
                            // at tick 61.
                            Bukkit.getScheduler().runTaskLater(plugin, (Runnable) () -> b.getBlock().setType(Objects.requireNonNull(Material.getMaterial(i))), main.getConfig().getLong(i + ".Delay") * 20L);
                            // The block is read again at the event's location and given its
                            // maximum age, so this path returns a ripe crop.
                            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                                Ageable grown = (Ageable) b.getPlayer().getWorld().getBlockAt(b.getBlock().getLocation()).getBlockData();
                                grown.setAge(grown.getMaximumAge());
                                b.getPlayer().getWorld().getBlockAt(b.getBlock().getLocation()).setBlockData(grown);
                            }, main.getConfig().getLong(i + ".Delay") * 20L + 1);
                        }
                    }
                }
            }
        }
    }



    /**
     * Handles the plants that are not ageable crops: melon, pumpkin, sugar cane, kelp, bamboo and
     * cactus. It uses the same break event and region test as onblockbreak, and this class does
     * not set which of the two runs first.
     */
    @EventHandler
    public void onplantbreak(BlockBreakEvent b) {
        if (main.getConfig().getBoolean("Block_Regen")) {
            reloadreg(b.getBlock().getWorld());
            if (cuboid1.contains(b.getBlock().getLocation()) && inworld(1, b.getBlock().getLocation()) || cuboid2.contains(b.getBlock().getLocation()) && inworld(2, b.getBlock().getLocation()) || cuboid3.contains(b.getBlock().getLocation()) && inworld(3, b.getBlock().getLocation()) || cuboid4.contains(b.getBlock().getLocation()) && inworld(4, b.getBlock().getLocation()) || cuboid5.contains(b.getBlock().getLocation()) && inworld(5, b.getBlock().getLocation()) || cuboid6.contains(b.getBlock().getLocation()) && inworld(6, b.getBlock().getLocation()) || cuboid7.contains(b.getBlock().getLocation()) && inworld(7, b.getBlock().getLocation()) || cuboid8.contains(b.getBlock().getLocation()) && inworld(8, b.getBlock().getLocation()) || cuboid9.contains(b.getBlock().getLocation()) && inworld(9, b.getBlock().getLocation())|| cuboid10.contains(b.getBlock().getLocation()) && inworld(10, b.getBlock().getLocation())|| cuboid4.contains(b.getBlock().getLocation()) && inworld(4, b.getBlock().getLocation())) {
                // Blocks that fail hasreqtool are not cancelled here and break normally, even
                // inside a region.
                if(hasreqtool(b.getBlock().getType(),b.getPlayer())) {
                    // This cancel comes before any type check, so every block broken in a region
                    // with the right tool is cancelled, ores and crops included; unless another
                    // listener undoes it, the block keeps only the changes these handlers make
                    // themselves.
                    b.setCancelled(true);
                    // Melon's default stack uses Amount alone, and multi applies only when a .Drop
                    // entry rebuilds the stack. With an Amount of 1 and Fortune II, the default
                    // gives 1 melon, but a .Drop item gives 3.
                    if (b.getBlock().getType() == Material.MELON && main.getConfig().getBoolean("MELON.Enabled")) {
                        ItemStack drop = new ItemStack(Material.MELON, main.getConfig().getInt("MELON.Amount"));
                        String i = "MELON";
                        if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                            int multi = 1;
                            if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)&&(main.getConfig().getBoolean("Fortune"))){
                                multi = (b.getPlayer().getInventory().getItemInMainHand()
                                        .getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS)+1);
                            }
                            if (main.getConfig().getString(i + ".Drop") != null) {
                                drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount")*multi);
                            }
                            if (!drop2inv(b.getPlayer(), drop)) {
                                b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                            }
                            if (main.getConfig().getBoolean("Crop_Drop_XP")&&(main.getConfig().getInt("MELON.XP")!=0)){
                                ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                                orb.setExperience(main.getConfig().getInt("MELON.XP"));
                            }
                            money.money(b.getPlayer(), "MELON");
                        }
                        durability(b.getPlayer());
                        // Melon and pumpkin are single blocks, so they are just cleared and set
                        // back after MELON.Delay or PUMPKIN.Delay seconds, in every game mode.
                        b.getBlock().setType(Material.AIR);
                        Bukkit.getScheduler().runTaskLater(plugin, (Runnable) () -> b.getBlock().setType(Material.MELON), main.getConfig().getLong("MELON.Delay") * 20L);
                    }

                    if (b.getBlock().getType() == Material.PUMPKIN && main.getConfig().getBoolean("PUMPKIN.Enabled")) {

                        ItemStack drop = new ItemStack(Material.PUMPKIN, main.getConfig().getInt("PUMPKIN.Amount"));
                        String i = "PUMPKIN";
                        int multi = 1;
                        if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                            if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)&&(main.getConfig().getBoolean("Fortune"))){
                                multi = (b.getPlayer().getInventory().getItemInMainHand()
                                        .getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS)+1);
                            }
                            if (main.getConfig().getString(i + ".Drop") != null) {
                                drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount")*multi);
                            }
                            if (!drop2inv(b.getPlayer(), drop)) {
                                b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                            }
                            if (main.getConfig().getBoolean("Crop_Drop_XP")&&(main.getConfig().getInt("PUMPKIN.XP")!=0)){
                                ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                                orb.setExperience(main.getConfig().getInt("PUMPKIN.XP"));
                            }
                            money.money(b.getPlayer(), "PUMPKIN");
                        }
                        durability(b.getPlayer());
                        b.getBlock().setType(Material.AIR);
                        Bukkit.getScheduler().runTaskLater(plugin, (Runnable) () -> b.getBlock().setType(Material.PUMPKIN), main.getConfig().getLong("PUMPKIN.Delay") * 20L);
                    }


                    // Sugar cane pays, takes durability and is cleared only for survival players;
                    // in other modes the cancelled break leaves the base block standing, while the
                    // XP and the restore below still run.
                    if (b.getBlock().getType() == Material.SUGAR_CANE && main.getConfig().getBoolean("SUGAR_CANE.Enabled")) {
                        ItemStack drop = new ItemStack(Objects.requireNonNull(Material.SUGAR_CANE), main.getConfig().getInt("SUGAR_CANE.Amount"));
                        String i = "SUGAR_CANE";
                        int multi = 1;
                        if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                            if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)&&(main.getConfig().getBoolean("Fortune"))){
                                multi = (b.getPlayer().getInventory().getItemInMainHand()
                                        .getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS)+1);
                            }
                            if (main.getConfig().getString(i + ".Drop") != null) {
                                drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount") * multi);
                            }
                            if (!drop2inv(b.getPlayer(), drop)) {
                                b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                            }
                            money.money(b.getPlayer(), i);
                            b.setCancelled(true);
                            durability(b.getPlayer());
                            b.getBlock().setType(Material.AIR);
                        }
                        // height counts the sugar cane blocks among the nine blocks straight
                        // above, y+1 to y+9, and does not stop at gaps. Worked case: a cane three
                        // tall, broken at its base with both upper blocks still cane, gives height
                        // 2, and the restore then sets y, y+1 and y+2.
                        int height = 0;
                        for (int xi = 1; xi < 10; xi++) {
                            Block block = b.getBlock();
                            Player p = b.getPlayer();
                            if (p.getWorld().getBlockAt(block.getX(), block.getY() + xi, block.getZ()).getType().equals(Material.SUGAR_CANE)) {
                                height++;
                            }
                        }
                        // This orb depends on Crop_Drop_XP and SUGAR_CANE.XP only, not on game
                        // mode.
                        if (main.getConfig().getBoolean("Crop_Drop_XP")&&(main.getConfig().getInt("SUGAR_CANE.XP")!=0)){
                            ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                            orb.setExperience(main.getConfig().getInt("SUGAR_CANE.XP"));
                        }
                        int finalHeight = height;
                        // The restore sets the base block, then the loop sets h = 0 to height,
                        // which covers the base again and each counted block above it.
                        Bukkit.getScheduler().runTaskLater(plugin, () -> {
                            b.getBlock().setType(Objects.requireNonNull(Material.SUGAR_CANE));
                            for (int h = 0; h < finalHeight + 1; h++) {
                                b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY() + h, b.getBlock().getZ()).setType(Material.SUGAR_CANE);
                            }
                        }, main.getConfig().getLong("SUGAR_CANE.Delay") * 20L);
                    }

                // Despite the shallower indent, kelp, bamboo and cactus are still inside the
                // hasreqtool block.
                if (b.getBlock().getType() == Material.KELP_PLANT && main.getConfig().getBoolean("KELP.Enabled")) {
                    // Kelp's settings are under KELP while the type tested is KELP_PLANT, so
                    // hasreqtool reads KELP_PLANT.Req_Tool and the default drop is KELP_PLANT;
                    // money.money gets KELP.
                    ItemStack drop = new ItemStack(Objects.requireNonNull(Material.KELP_PLANT), main.getConfig().getInt("KELP.Amount"));
                    String i = "KELP";
                    int multi = 1;
                    if (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                        if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)&&(main.getConfig().getBoolean("Fortune"))){
                            multi = (b.getPlayer().getInventory().getItemInMainHand()
                                    .getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS)+1);
                        }
                        if (main.getConfig().getString(i + ".Drop") != null) {
                            drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount")*multi);
                        }
                        if (!drop2inv(b.getPlayer(), drop)) {
                            b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                        }
                        money.money(b.getPlayer(), i);
                    }
                    // Unlike cane and bamboo, kelp and cactus take durability and clear the block
                    // in every game mode.
                    b.setCancelled(true);
                    durability(b.getPlayer());
                    b.getBlock().setType(Material.AIR);
                    int height = 0;
                    for (int xi = 1; xi < 10; xi++) {
                        Block block = b.getBlock();
                        Player p = b.getPlayer();
                        if (p.getWorld().getBlockAt(block.getX(), block.getY() + xi, block.getZ()).getType().equals(Material.KELP_PLANT)) {
                            height++;
                        }
                    }
                    if (main.getConfig().getBoolean("Crop_Drop_XP")&&(main.getConfig().getInt("KELP.XP")!=0)){
                        ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                        orb.setExperience(main.getConfig().getInt("KELP.XP"));
                    }
                    int finalHeight = height;
                    Bukkit.getScheduler().runTaskLater(plugin, () -> {
                        b.getBlock().setType(Objects.requireNonNull(Material.KELP_PLANT));
                        for (int h = 0; h < finalHeight + 1; h++) {
                            b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY() + h, b.getBlock().getZ()).setType(Material.KELP_PLANT);
                        }
                    }, main.getConfig().getLong("KELP.Delay") * 20L);
                }


                // Bamboo follows the sugar cane pattern but scans 19 blocks above, y+1 to y+19.
                if (b.getBlock().getType() == Material.BAMBOO && main.getConfig().getBoolean("BAMBOO.Enabled")) {
                    ItemStack drop = new ItemStack(Objects.requireNonNull(Material.BAMBOO), main.getConfig().getInt("BAMBOO.Amount"));
                    String i = "BAMBOO";
                    int multi = 1;
                    if  (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                        if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)&&(main.getConfig().getBoolean("Fortune"))){
                            multi = (b.getPlayer().getInventory().getItemInMainHand()
                                    .getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS)+1);
                        }
                        if(main.getConfig().getString(i + ".Drop") != null) {
                            drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount")*multi);
                        }
                        if (!drop2inv(b.getPlayer(), drop)) {
                            b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                        }
                        money.money(b.getPlayer(),i);
                        b.setCancelled(true);
                        durability(b.getPlayer());
                        b.getBlock().setType(Material.AIR);
                    }
                    int height = 0;
                    for (int xi = 1; xi < 20; xi++) {
                        Block block = b.getBlock();
                        Player p = b.getPlayer();
                        if (p.getWorld().getBlockAt(block.getX(), block.getY() + xi, block.getZ()).getType().equals(Material.BAMBOO)) {
                            height++;
                        }
                    }
                    if (main.getConfig().getBoolean("Crop_Drop_XP")&&(main.getConfig().getInt("BAMBOO.XP")!=0)){
                        ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                        orb.setExperience(main.getConfig().getInt("BAMBOO.XP"));
                    }
                    int finalHeight = height;
                    Bukkit.getScheduler().runTaskLater(plugin, () -> {
                        b.getBlock().setType(Objects.requireNonNull(Material.BAMBOO));
                        for (int h = 0; h < finalHeight + 1; h++) {
                            b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY() + h, b.getBlock().getZ()).setType(Material.BAMBOO);
                        }
                    }, main.getConfig().getLong("BAMBOO.Delay") * 20L);
                }


                // Cactus pays only survival players but, like kelp, takes durability and clears
                // the base in every mode; its height scan covers the nine blocks above.
                if (b.getBlock().getType() == Material.CACTUS && main.getConfig().getBoolean("CACTUS.Enabled")) {
                    ItemStack drop = new ItemStack(Objects.requireNonNull(Material.CACTUS), main.getConfig().getInt("CACTUS.Amount"));
                    String i = "CACTUS";
                    int multi = 1;
                    if  (b.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                        if (b.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)&&(main.getConfig().getBoolean("Fortune"))){
                            multi = (b.getPlayer().getInventory().getItemInMainHand()
                                    .getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS)+1);
                        }
                        if(main.getConfig().getString(i + ".Drop") != null) {
                            drop = new ItemStack(Objects.requireNonNull(Material.getMaterial(Objects.requireNonNull(main.getConfig().getString(i + ".Drop")))), main.getConfig().getInt(i + ".Amount")*multi);
                        }
                        if (!drop2inv(b.getPlayer(), drop)) {
                            b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), drop);
                        }
                        money.money(b.getPlayer(),i);
                    }
                    b.setCancelled(true);
                    durability(b.getPlayer());
                    b.getBlock().setType(Material.AIR);
                    int height = 0;
                    for (int xi = 1; xi < 10; xi++) {
                        Block block = b.getBlock();
                        Player p = b.getPlayer();
                        if (p.getWorld().getBlockAt(block.getX(), block.getY() + xi, block.getZ()).getType().equals(Material.CACTUS)) {
                            height++;
                        }
                    }
                    if (main.getConfig().getBoolean("Crop_Drop_XP")){
                        ExperienceOrb orb = (ExperienceOrb) b.getBlock().getWorld().spawnEntity(b.getBlock().getLocation(), EntityType.EXPERIENCE_ORB);
                        orb.setExperience(main.getConfig().getInt("CACTUS.XP"));
                    }
                    int finalHeight = height;
                    Bukkit.getScheduler().runTaskLater(plugin, () -> {
                        b.getBlock().setType(Objects.requireNonNull(Material.CACTUS));
                        for (int h = 0; h < finalHeight + 1; h++) {
                            b.getPlayer().getWorld().getBlockAt(b.getBlock().getX(), b.getBlock().getY() + h, b.getBlock().getZ()).setType(Material.CACTUS);
                        }
                    }, main.getConfig().getLong("CACTUS.Delay") * 20L);
                }
                }
            }
        }
    }
    /**
     * Maps the nine buttons of the create and delete menus back to region numbers 1 to 9 in
     * reading order, acts, then closes the menu. Slot 44 only closes; any other slot, border and
     * head included, matches no case and only the cancel applies.
     */
    @EventHandler
    public void onregioninvclick(InventoryClickEvent f) {
        if (ChatColor.translateAlternateColorCodes('&', f.getView().getTitle()).equals(ChatColor.YELLOW + "§lRegen Create Gui")) {
            f.setCancelled(true);
            Player player = (Player) f.getWhoClicked();
            switch (f.getRawSlot()) {
                case 11:
                    create(player, 1);
                    player.closeInventory();
                    return;
                case 13:
                    create(player, 2);
                    player.closeInventory();
                    return;
                case 15:
                    create(player, 3);
                    player.closeInventory();
                    return;
                case 20:
                    create(player, 4);
                    player.closeInventory();
                    return;
                case 22:
                    create(player, 5);
                    player.closeInventory();
                    return;
                case 24:
                    create(player, 6);
                    player.closeInventory();
                    return;
                // The cases are listed out of order, but 29 maps to 7, 31 to 8 and 33 to 9, as the
                // menu labels show.
                case 31:
                    create(player, 8);
                    player.closeInventory();
                    return;
                case 33:
                    create(player, 9);
                    player.closeInventory();
                    return;
                case 29:
                    create(player, 7);
                    player.closeInventory();
                    return;
                case 44:
                    player.closeInventory();
                    return;
            }
        } else if (ChatColor.translateAlternateColorCodes('&', f.getView().getTitle()).equals(ChatColor.YELLOW + "§lRegen Delete Gui")) {
            f.setCancelled(true);
            Player player = (Player) f.getWhoClicked();
            switch (f.getRawSlot()) {
                case 11:
                    delete(player, 1);
                    player.closeInventory();
                    return;
                case 13:
                    delete(player, 2);
                    player.closeInventory();
                    return;
                case 15:
                    delete(player, 3);
                    player.closeInventory();
                    return;
                case 20:
                    delete(player, 4);
                    player.closeInventory();
                    return;
                case 22:
                    delete(player, 5);
                    player.closeInventory();
                    return;
                case 24:
                    delete(player, 6);
                    player.closeInventory();
                    return;
                case 29:
                    delete(player, 7);
                    player.closeInventory();
                    return;
                case 31:
                    delete(player, 8);
                    player.closeInventory();
                    return;
                case 33:
                    delete(player, 9);
                    player.closeInventory();
                    return;
                case 44:
                    player.closeInventory();
                    return;
            }
        }
    }
    /**
     * Menu form of the create subcommand, with the same keys and the same order of reload before
     * save, but the number comes from the caller, which onregioninvclick keeps between 1 and 9.
     */
    public void create(Player player, int i) {
        if(player.hasPermission("regen.create")){
            if (!(pos1 == null) && (!(pos2 == null))) {
                // As in the subcommand, the stored world is the player's current world, not the
                // world the corners were picked in.
                modifyfile.set("Regions." + i + ".world", player.getWorld().toString());
                modifyfile.set("Regions." + i + ".x1", pos1.getBlockX());
                modifyfile.set("Regions." + i + ".y1", pos1.getBlockY());
                modifyfile.set("Regions." + i + ".z1", pos1.getBlockZ());
                modifyfile.set("Regions." + i + ".x2", pos2.getBlockX());
                modifyfile.set("Regions." + i + ".y2", pos2.getBlockY());
                modifyfile.set("Regions." + i + ".z2", pos2.getBlockZ());
                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Region Added " + ChatColor.YELLOW + i);
                // reloadreg comes before save, so the new region is active in memory even if
                // writing the file fails.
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
        }else{
            player.sendMessage(ChatColor.RED+"No Permission regen.create");
        }
    }


    /**
     * Menu form of the delete subcommand, with the same occupancy test and -1001 markers; it takes
     * the region number from onregioninvclick.
     */
    public void delete(Player player, int i) {
        if(player.hasPermission("regen.delete")){
            // A slot counts as occupied only when its y1 is set and is neither the -1001 marker nor
            // at or below -100. Deleting writes -1001 to all six corners, which parks the slot's
            // cuboid at that single far-off corner.
            if ((modifyfile.getInt("Regions." + i + ".y1", -1001) != -1001)&& (modifyfile.getInt("Regions." + i + ".y1") > -100)) {
                // After this write, a second delete of the same slot finds y1 at -1001 and answers
                // Region Doesnt Exists.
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
                player.sendMessage(main.getConfig().getString("prefix")+" "+ ChatColor.RED+"Region Doesnt Exists");
            }
        }else{
            player.sendMessage(ChatColor.RED+"No Permission regen.delete");
        }
    }

    /**
     * Runs when a player takes a book from a lectern. With Lock_Book off nothing is checked and
     * every book can be taken.
     */
    @EventHandler
    public void onLecternBook(PlayerTakeLecternBookEvent e) {
        if (main.getConfig().getBoolean("Lock_Book")) {
            // Slots 1 to 5 are checked for the lectern lock, each in the world it was made in.
            // Holders of lectern.bypass may take the book.
            reloadreg(e.getLectern().getLocation().getWorld());
            if ((cuboid5.contains(e.getLectern().getLocation()) && inworld(5, e.getLectern().getLocation()) || cuboid1.contains(e.getLectern().getLocation()) && inworld(1, e.getLectern().getLocation()) || cuboid2.contains(e.getLectern().getLocation()) && inworld(2, e.getLectern().getLocation()) || cuboid3.contains(e.getLectern().getLocation()) && inworld(3, e.getLectern().getLocation()) || cuboid4.contains(e.getLectern().getLocation()) && inworld(4, e.getLectern().getLocation()))) {
                if (e.getPlayer().hasPermission("lectern.bypass")) {
                    e.getPlayer().sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "You Have Perms To Bypass");
                } else {
                    // Cancelling leaves the book on the lectern, and the reply tells the player to
                    // break the lectern instead.
                    e.setCancelled(true);
                    e.getPlayer().sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Cant Take Book Please Break To Obtain");
                }
            }
        }
    }
    /**
     * Builds a 54-slot list with one icon per name, filling inner slots left to right from slot
     * 10. When j lands on a border slot it jumps two ahead, so after 16 comes 17, a border, and
     * the next icon goes at 19. Four rows of seven give room for 28 names.
     */
    public Inventory blockgui(Player player, List<String> blockList){
        Inventory sinv = Bukkit.createInventory(player, 54, ChatColor.YELLOW + "Regen Edit Gui");
        int j = 10;
        for (String i : blockList) {
            // Each name becomes an icon, so it must be an item material; requireNonNull throws for
            // a name with no Material. This is why the crop list holds POTATO, CARROT and BEETROOT
            // rather than their block names.
            ItemStack close = new ItemStack(Objects.requireNonNull(Material.getMaterial(i)), 1);
            ItemMeta clmeta = close.getItemMeta();
            clmeta.setDisplayName(ChatColor.YELLOW + i);
            clmeta.setLore(Arrays.asList(ChatColor.WHITE + "Click To Edit"));
            close.setItemMeta(clmeta);
            sinv.setItem(j, close);
            j = j + 1;

            // skip over the border column
            for (int k : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 36, 17, 26, 35, 44, 46, 47, 48, 49, 50, 51, 52}) {
                if (j == k) {
                    // Jumping two skips a right-border slot and the left-border slot after it,
                    // such as 26 to 28. Only one jump is made per icon.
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
        // The barrier in 53 reads GO BACK, and oneditinvclick answers that slot by returning to
        // editgui.
        sinv.setItem(53, close);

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

        // Borders are laid after the icons, so any icon placed past slot 44 would land on the
        // bottom row and be covered.
        for (int i : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 36, 17, 26, 35, 44, 46, 47, 48, 49, 50, 51, 52}) {
            sinv.setItem(i, border);
        }
        return sinv;
    }
    /**
     * The top-level edit menu. Its title differs from blockgui's title only by the bold code, and
     * oneditinvclick uses that difference to tell the two apart.
     */
    public Inventory editgui(Player player){
        Inventory sinv = Bukkit.createInventory(player, 54, ChatColor.YELLOW + "§lRegen Edit Gui");

        // The category buttons sit at 20, 22, 24, 30 and 32, the raw slots oneditinvclick switches
        // on to pick a list for blockgui.
        ItemStack ore = new ItemStack(Material.DIAMOND_ORE, 1);
        ItemMeta oremeta = ore.getItemMeta();
        oremeta.setDisplayName(ChatColor.YELLOW + "Ore");
        oremeta.setLore(Arrays.asList(ChatColor.WHITE + "Edit Ores"));
        ore.setItemMeta(oremeta);
        sinv.setItem(20, ore);

        ItemStack wood = new ItemStack(Material.OAK_WOOD, 1);
        ItemMeta woodmeta = wood.getItemMeta();
        woodmeta.setDisplayName(ChatColor.YELLOW + "WOOD");
        woodmeta.setLore(Arrays.asList(ChatColor.WHITE + "Edit Woods"));
        wood.setItemMeta(woodmeta);
        sinv.setItem(22, wood);

        ItemStack block = new ItemStack(Material.DIAMOND_BLOCK, 1);
        ItemMeta blockmeta = block.getItemMeta();
        blockmeta.setDisplayName(ChatColor.YELLOW + "Blocks");
        blockmeta.setLore(Arrays.asList(ChatColor.WHITE + "Edit Blocks"));
        block.setItemMeta(blockmeta);
        sinv.setItem(24, block);

        ItemStack farm = new ItemStack(Material.WHEAT, 1);
        ItemMeta farmmeta = farm.getItemMeta();
        farmmeta.setDisplayName(ChatColor.YELLOW + "Crops");
        farmmeta.setLore(Arrays.asList(ChatColor.WHITE + "Edit Crops"));
        farm.setItemMeta(farmmeta);
        sinv.setItem(30, farm);

        ItemStack Other = new ItemStack(Material.QUARTZ, 1);
        ItemMeta Othermeta = Other.getItemMeta();
        Othermeta.setDisplayName(ChatColor.YELLOW + "Other");
        Othermeta.setLore(Arrays.asList(ChatColor.WHITE + "Edit Other Blocks"));
        Other.setItemMeta(Othermeta);
        sinv.setItem(32, Other);

        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta clmeta = close.getItemMeta();
        clmeta.setDisplayName(ChatColor.RED + "Close");
        clmeta.setLore(Arrays.asList(ChatColor.WHITE + "Closes The GUI"));
        close.setItemMeta(clmeta);
        sinv.setItem(53, close);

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

        for (int i : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 36, 17, 26, 35, 44, 46, 47, 48, 49, 50, 51, 52}) {
            sinv.setItem(i, border);
        }
        return sinv;
    }

    /**
     * string is the config key and itemName is the original item name. The icon has to use the item
     * name because block forms like POTATOES are not items.
     */
    public Inventory finaleditgui(Player player, String string){
        Inventory sinv = Bukkit.createInventory(player, 54, ChatColor.YELLOW + "§lRegen Editing Gui");
        String itemName = string;
        // crop items are configured under their block names
        if(Material.getMaterial(string)==Material.POTATO){
            string=Material.POTATOES.toString();
        }else if(Material.getMaterial(string)==Material.CARROT){
            string= Material.CARROTS.toString();
        }else if (Material.getMaterial(string)==Material.BEETROOT) {
            string= Material.BEETROOTS.toString();
        }

        // Layout read by oneditableinvclick: 20 XP, 22 delay, 24 amount, 29 enable, 31 custom
        // drop, 33 disable and 53 back, with the block's icon in 45.
        ItemStack ore = new ItemStack(Material.GREEN_WOOL, 1);
        ItemMeta oremeta = ore.getItemMeta();
        oremeta.setDisplayName(ChatColor.YELLOW + "Enabled");
        oremeta.setLore(Arrays.asList(ChatColor.WHITE + "Will Be Regnerated"));
        ore.setItemMeta(oremeta);
        sinv.setItem(29, ore);

        ItemStack oore = new ItemStack(Material.RED_WOOL, 1);
        ItemMeta ooremeta = oore.getItemMeta();
        ooremeta.setDisplayName(ChatColor.YELLOW + "Diabled");
        ooremeta.setLore(Arrays.asList(ChatColor.WHITE + "Will Not Be Regnerated"));
        oore.setItemMeta(ooremeta);
        sinv.setItem(33, oore);

        ItemStack o1ore = new ItemStack(Material.DROPPER, 1);
        ItemMeta o1oremeta = o1ore.getItemMeta();
        o1oremeta.setDisplayName(ChatColor.YELLOW + "Custom Drop");
        o1oremeta.setLore(Arrays.asList(ChatColor.WHITE + "Add Custom Drops"));
        o1ore.setItemMeta(o1oremeta);
        sinv.setItem(31, o1ore);

        ItemStack wood = new ItemStack(Material.CLOCK, 1);
        ItemMeta woodmeta = wood.getItemMeta();
        woodmeta.setDisplayName(ChatColor.YELLOW + "DELAY");
        // The lore shows current values read under the config key, so a missing Delay, Amount or
        // XP shows 0; the lore is fixed when the menu is built and shows later edits only when the
        // menu is opened again.
        woodmeta.setLore(Arrays.asList(ChatColor.WHITE + "Delay Set :" + main.getConfig().getInt(string + ".Delay")));
        wood.setItemMeta(woodmeta);
        sinv.setItem(22, wood);

        ItemStack block = new ItemStack(Material.DIAMOND, 1);
        ItemMeta blockmeta = block.getItemMeta();
        blockmeta.setDisplayName(ChatColor.YELLOW + "Drop");
        blockmeta.setLore(Arrays.asList(ChatColor.WHITE + "Drop Set :" + main.getConfig().getInt(string + ".Amount")));
        block.setItemMeta(blockmeta);
        sinv.setItem(24, block);

        ItemStack farm = new ItemStack(Material.EXPERIENCE_BOTTLE, 1);
        ItemMeta farmmeta = farm.getItemMeta();
        farmmeta.setDisplayName(ChatColor.YELLOW + "XP");
        farmmeta.setLore(Arrays.asList(ChatColor.WHITE + "Drop Set :" + main.getConfig().getInt(string + ".XP")));
        farm.setItemMeta(farmmeta);
        sinv.setItem(20, farm);

        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta clmeta = close.getItemMeta();
        clmeta.setDisplayName(ChatColor.RED + "Close");
        clmeta.setLore(Arrays.asList(ChatColor.WHITE + "GO BACK"));
        close.setItemMeta(clmeta);
        sinv.setItem(53, close);

        // Slot 45 holds this icon, and oneditableinvclick reads its type to find which section to
        // edit.
        ItemStack person = new ItemStack(Material.getMaterial(itemName), 1);
        ItemMeta smeta = person.getItemMeta();
        // The icon's name shows the config key, but only its material travels back, which is why
        // oneditableinvclick translates crop items again.
        smeta.setDisplayName(ChatColor.YELLOW + string);
        person.setItemMeta(smeta);
        sinv.setItem(45, person);

        ItemStack border = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE, 1);
        ItemMeta bmeta = border.getItemMeta();
        bmeta.setDisplayName(" ");
        border.setItemMeta(bmeta);

        for (int i : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 36, 17, 26, 35, 44, 46, 47, 48, 49, 50, 51, 52}) {
            sinv.setItem(i, border);
        }
        return sinv;
    }


    /**
     * Handles both list menus, built by editgui and blockgui, told apart only by the bold code in
     * the title. The category lists are rebuilt on each click, and their names must match the
     * config keys that onblockbreak and onplantbreak read.
     */
    @EventHandler
    public void oneditinvclick(InventoryClickEvent f) {
        if (ChatColor.translateAlternateColorCodes('&', f.getView().getTitle()).equals(ChatColor.YELLOW + "§lRegen Edit Gui")) {
            f.setCancelled(true);
            Player player = (Player) f.getWhoClicked();
            // Names here become icons through blockgui, so each must be an item; in farm, CARROT,
            // BEETROOT and POTATO stand for their crop blocks and are translated back in
            // finaleditgui.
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


            // Raw slots 20, 22, 24, 30 and 32 pick a category and 53 closes; any other slot only
            // gets the cancel.
            switch (f.getRawSlot()) {
                case 20:
                    player.openInventory(blockgui(player,ores));
                    return;
                case 22:
                    player.openInventory(blockgui(player,wood));
                    return;
                case 24:
                    player.openInventory(blockgui(player,bblocks));
                    return;
                case 53:
                    player.closeInventory();
                    return;
                case 30:
                    player.openInventory(blockgui(player,farm));
                    return;
                case 32:
                    player.openInventory(blockgui(player,other));
                    return;
            }
        } else if (ChatColor.translateAlternateColorCodes('&', f.getView().getTitle()).equals(ChatColor.YELLOW + "Regen Edit Gui")) {
            f.setCancelled(true);
            Player player = (Player) f.getWhoClicked();
            int flag = 0;
            // Only clicks on slots 0 to 53, the 54-slot menu itself, are handled.
            if (f.getRawSlot() >= 0 && f.getRawSlot() < 54) {
                // border and head slots are not editable
                for (int x : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 18, 27, 36, 17, 26, 35, 44, 46, 47, 48, 49, 50, 51, 52, 45}) {
                    if (f.getRawSlot() == x) {
                        flag = 1;
                    }
                }
                if (flag != 1) {
                    // An icon's material name becomes the key for finaleditgui, so clicking the
                    // DIAMOND_ORE icon edits DIAMOND_ORE.Enabled and the keys beside it. Empty
                    // slots do nothing.
                    if(f.getInventory().getItem(f.getRawSlot())!=null && f.getInventory().getItem(f.getRawSlot()).getType()!=Material.AIR) {
                        player.closeInventory();
                        Material i = f.getInventory().getItem(f.getRawSlot()).getType();
                        player.openInventory(finaleditgui(player, i.toString()));
                    }
                }
                // Slot 53 holds the close barrier; after the branch above has acted on it, this
                // test sends the player back to editgui.
                if(flag != 1 && f.getRawSlot()==53){
                    player.closeInventory();
                    player.openInventory(editgui(player));

                }
            }
        }
    }
List<Player> playerList = new ArrayList<>();
    /**
     * Handles the per-block editor. The key comes from the icon in slot 45, turned from crop item
     * back to crop block name. Slots 29 and 33 set .Enabled; 20, 22, 24 and 31 close the menu and
     * open an AnvilGUI prompt whose completion writes .XP, .Delay, .Amount or .Drop; 53 goes back
     * to editgui.
     */
    @EventHandler
    public void oneditableinvclick(InventoryClickEvent f) {
        Player player = (Player)f.getWhoClicked();
        if (ChatColor.translateAlternateColorCodes('&', f.getView().getTitle()).equals(ChatColor.YELLOW + "§lRegen Editing Gui") && player.hasPermission("regen.edit")) {
            f.setCancelled(true);
            AnvilGUI.Builder anvilGUI;
            // finaleditgui always puts the block's icon in slot 45, so its type names the block
            // being edited.
            String mat = f.getInventory().getItem(45).getType().toString();
        // The same item-to-block translation as in finaleditgui, so POTATO edits go to POTATOES
        // keys.
        if(Material.getMaterial(mat)==Material.POTATO){
            mat=Material.POTATOES.toString();
        }else if(Material.getMaterial(mat)==Material.CARROT){
            mat=Material.CARROTS.toString();
        }else if (Material.getMaterial(mat)==Material.BEETROOT) {
            mat = Material.BEETROOTS.toString();
        }
            switch (f.getRawSlot()) {
            // Enable and disable check the current value first and reply Already Enabled or
            // Already Disabled rather than write it again.
            case 29:
                if (!main.getConfig().getBoolean(mat+".Enabled")) {
                    main.getConfig().set(mat + ".Enabled", true);
                    main.saveConfig();
                    player.sendMessage(main.getConfig().getString("prefix") + " " + "Block Will Regenerate");
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + "Already Enabled");
                }
                return;
            case 33:
                  if (main.getConfig().getBoolean(mat+".Enabled")) {
                    main.getConfig().set(mat + ".Enabled", false);
                    main.saveConfig();
                    player.sendMessage(main.getConfig().getString("prefix") + " " + "Block Will Not Regenerate");
                } else {
                    player.sendMessage(main.getConfig().getString("prefix") + " " + "Already Disabled");
                }
                return;
            case 22:
                ItemStack clock = new ItemStack(Material.CLOCK);
                player.closeInventory();
                // mat is reassigned above, so the lambda cannot capture it; this final copy can.
                // The other prompts copy it the same way.
                String delayMat = mat;
                anvilGUI = new AnvilGUI.Builder()
                        .onComplete((target, text) -> {
                            try {
                            // A non-number throws at the first parse and is only logged to the
                            // console, and a negative number gets a chat reply. Zero or more is
                            // stored as seconds, so 5 means a restore after 100 ticks.
                            if (Integer.parseInt(text) >= 0) {
                                        long i = 0;
                                try {
                                        i = Integer.parseInt(text);
                                    } catch (NumberFormatException w) {
                                        System.out.println("Invalid Input");
                                    }
                                    main.getConfig().set(delayMat + ".Delay", i);
                                    main.saveConfig();
                                } else {
                                    player.sendMessage("Intergers Only");
                                }
                            } catch (NumberFormatException w) {
                        System.out.println("Invalid Input");

                            }
                            // Every completion closes the prompt, valid input or not, and the
                            // close handler then opens the top edit menu rather than this block's
                            // editor.
                            return AnvilGUI.Response.close();
                        }).onLeftInputClick(player1 -> {
                        })
                        .text("New Delay In S")
                        .plugin(plugin)
                        .title("Set Delay")
                        .onClose((player1) -> { player.openInventory(editgui(player));
                        })
                        .preventClose()
                        .itemLeft(clock);
                // The builder's preventClose keeps the player in the prompt until it completes,
                // and onClose reopens editgui once it does.
                anvilGUI.open(player);
                return;
            case 24:
                ItemStack dp = new ItemStack(Material.DIAMOND);
                player.closeInventory();
                // The amount prompt works like the delay prompt but writes an int to .Amount,
                // which break handlers multiply by the Fortune factor.
                String amountMat = mat;
                anvilGUI = new AnvilGUI.Builder()
                        .onComplete((target, text) -> {
                            try {
                            if (Integer.parseInt(text) >= 0) {
                                int i = 0;
                                try {
                                       i = Integer.parseInt(text);
                                   } catch (NumberFormatException w) {
                                    System.out.println("Invalid Input");
                                }
                                    main.getConfig().set(amountMat + ".Amount", i);
                                    main.saveConfig();
                                } else {
                                    player.sendMessage("Intergers Only");
                                }
                            } catch (NumberFormatException h) {
                                System.out.println("Invalid Input");
                            }
                            return AnvilGUI.Response.close();
                        })
                        .text("New Drop Amount")
                        .plugin(plugin)
                        .title("Set Amount")
                        .onClose((player1) -> { player.openInventory(editgui(player));
                        })
                        .preventClose()
                        .itemLeft(dp);
                anvilGUI.open(player);
                return;
            case 20:
                ItemStack xp = new ItemStack(Material.EXPERIENCE_BOTTLE);
                player.closeInventory();
                String xpMat = mat;
                anvilGUI = new AnvilGUI.Builder()
                        .onComplete((target, text) -> {
                            try {
                                // XP is parsed once. A value of zero turns the orb off at break
                                // time, since most handlers spawn one only for a non-zero XP.
                                if (Integer.parseInt(text) >= 0) {
                                    int i = 0;
                                    i = Integer.parseInt(text);
                                    main.getConfig().set(xpMat + ".XP", i);
                                    main.saveConfig();
                                } else {
                                    player.sendMessage("Intergers Only");
                                }
                            } catch (NumberFormatException w) {
                                System.out.println("Invalid Input");
                            }
                            return AnvilGUI.Response.close();
                        })
                        .text("New XP Drop")
                        .plugin(plugin)
                        .title("Set XP")
                        .onClose((player1) -> { player.openInventory(editgui(player));
                        })
                        .preventClose()
                        .itemLeft(xp);
                anvilGUI.open(player);
                return;
            case 31:
                // The drop prompt stores a material name under .Drop, which break handlers use in
                // place of the default drop item.
                String dropMat = mat;
                player.closeInventory();
                ItemStack dpp = new ItemStack(Material.DROPPER,1);
                anvilGUI = new AnvilGUI.Builder()
                        .onComplete((target, text) -> {
                            // The text must be a name that Material.getMaterial accepts, such as
                            // GOLD_INGOT; a name that matches none leaves .Drop as it was, and the
                            // prompt closes anyway.
                            if (Material.getMaterial(text) != null) {
                                text.toUpperCase().replace(" ","_");
                                main.getConfig().set(dropMat + ".Drop", text);
                                main.saveConfig();
                            }
                            return AnvilGUI.Response.close();
                        })
                        .text("New Drop Name")
                        .plugin(plugin)
                        .title("Set Drop In UppercCase")
                        .onClose((player1) -> { player.openInventory(editgui(player));
                        })
                        .preventClose()
                        .itemLeft(dpp);
                anvilGUI.open(player);
                return;
                        // Slot 53 goes straight back to the top edit menu without closing this one
                        // first.
                        case 53:
                player.openInventory(editgui(player));
                return;
        }
            return;
        }
    }


    
    /**
     * Returns true only when Drop_to_Inv is on and addItem reports nothing left over; in every
     * other case the caller drops the stack at the block instead.
     */
    public Boolean drop2inv(Player player, ItemStack item){
        if(main.getConfig().getBoolean("Drop_to_Inv")) {
            if(player.getInventory().addItem(item).isEmpty()){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * With no <block type>.Req_Tool entry every tool passes, an empty hand included. With one, the
     * main hand's material name must equal it exactly, so a Req_Tool of DIAMOND_PICKAXE turns away
     * a netherite pickaxe, and neither break handler acts on that break.
     */
    public Boolean hasreqtool(Material mat,Player p){
        String s = mat.toString();
        if(main.getConfig().getString(s+".Req_Tool")!=null){
            if(Objects.equals(p.getInventory().getItemInMainHand().getType().toString(), main.getConfig().getString(s+".Req_Tool"))){
                return true;
            }else{
                return false;
            }
        }else{
            return true;
        }
    }

    /**
     * Takes one point of durability per regen break when Damage_Durabilty is on. Once the damage
     * reaches the material's maximum, the item is removed. Items with no durability, and items
     * whose meta is not Damageable, are left alone.
     */
    public void durability(Player player){
        if(main.getConfig().getBoolean("Damage_Durabilty")){
            // Max is 0 for materials without durability, such as a block held in the hand, so the
            // test below skips those.
            int Max = player.getInventory().getItemInMainHand().getType().getMaxDurability();
            ItemMeta dmg_check = player.getInventory().getItemInMainHand().getItemMeta();
            if (Max > 0 && dmg_check instanceof Damageable customItemMeta) {
                int damage = customItemMeta.getDamage();
                // Worked case: with Max 250 and damage 249 this break sets the damage to 250; the
                // next break finds damage equal to Max and removes the item.
                if (damage<Max) {
                    customItemMeta.setDamage(damage + 1);
                    player.getInventory().getItemInMainHand().setItemMeta(customItemMeta);
                }else{
                    player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
                }
            }

        }
    }
}
