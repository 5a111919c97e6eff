/*
 * Manages up to five box-shaped regions where breaking ores, wood, stone and ripe crops hands out
 * items and then puts the block back after a delay. Players mark two corners with the named wand
 * or with pos1/pos2. create then writes those block coordinates and the player's current world
 * under Regions.<n> in the regions YAML and saves it to file. The block-break and lectern handlers
 * rebuild the five cuboids from that YAML on every event, so in-memory edits count at once. Drop
 * amounts, delays, the message prefix and the Block_Regen and Lock_Book switches come from main's
 * config, and on/off writes Block_Regen back and saves it.
 */
package com.talberex.artics3;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.Ageable;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerTakeLecternBookEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * Each object is both the command executor and the event listener, and it holds one corner pair
 * and one set of cuboids for all players. Whoever set a corner last, by command or by wand,
 * decides what the next create stores.
 */
public class base implements CommandExecutor, Listener {
    /**
     * First corner. /regen pos1 sets it to the player's exact position and a wand left click sets
     * it to the clicked block. It is null until then, and create refuses to write while either
     * corner is null.
     */
    Location pos1;
    /**
     * Second corner, set the same way by /regen pos2 or by a wand right click. Only its block
     * coordinates are ever written to the regions YAML.
     */
    Location pos2;
    /**
     * Used to reread config.yml for /regen reload and as the owner of the delayed restore tasks.
     */
    Plugin plugin;
    /**
     * Path of the regions YAML. regions reload loads modifyfile from it, and create, delete and
     * regions reload save modifyfile back to it.
     */
    File file;
    /**
     * Supplies config.yml: the message prefix, Block_Regen, Lock_Book and each block type's Amount
     * and Delay keys. The on/off subcommands change Block_Regen and save it through this object.
     */
    main main;
    /**
     * cuboid holds region slot 1, and cuboid1 to cuboid4 hold slots 2 to 5. All five stay null
     * until reloadreg or regions reload first builds them.
     */
    private Cuboid cuboid;
    private Cuboid cuboid1;
    private Cuboid cuboid2;
    private Cuboid cuboid3;
    private Cuboid cuboid4;
    /**
     * In-memory regions YAML shared by every subcommand and handler. create and delete change it
     * and rebuild the cuboids before they save, so a region starts or stops acting even when the
     * save fails.
     */
    private final YamlConfiguration modifyfile;

    /**
     * Rebuilds all five cuboids from keys Regions.1 through Regions.5 in the "world" world. Only
     * these five slots are ever read, and create accepts only these. A missing key reads as 0, so
     * an unset slot becomes a single block at 0,0,0, which inworld keeps out of the handlers. A
     * deleted slot holds -1001 in every coordinate, so its cuboid collapses to the point
     * -1001,-1001,-1001. The fields must be rebuilt before any contains() call, because
     * onLecternBook and onblockbreak read them directly.
     */
    public void reloadreg() {
        // Every corner is placed in the world named "world", whatever Regions.<n>.world holds. The
        // stored world is compared separately through inworld, so both tests must pass for a slot
        // to match.
        this.cuboid = new Cuboid(new Location(Bukkit.getWorld("world"), this.modifyfile.getDouble("Regions.1.x1"), this.modifyfile.getInt("Regions.1.y1"), this.modifyfile.getInt("Regions.1.z1")), new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.1.x2"), this.modifyfile.getInt("Regions.1.y2"), this.modifyfile.getInt("Regions.1.z2")));
        this.cuboid1 = new Cuboid(new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.2.x1"), this.modifyfile.getInt("Regions.2.y1"), this.modifyfile.getInt("Regions.2.z1")), new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.2.x2"), this.modifyfile.getInt("Regions.2.y2"), this.modifyfile.getInt("Regions.2.z2")));
        this.cuboid2 = new Cuboid(new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.3.x1"), this.modifyfile.getInt("Regions.3.y1"), this.modifyfile.getInt("Regions.3.z1")), new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.3.x2"), this.modifyfile.getInt("Regions.3.y2"), this.modifyfile.getInt("Regions.3.z2")));
        this.cuboid3 = new Cuboid(new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.4.x1"), this.modifyfile.getInt("Regions.4.y1"), this.modifyfile.getInt("Regions.4.z1")), new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.4.x2"), this.modifyfile.getInt("Regions.4.y2"), this.modifyfile.getInt("Regions.4.z2")));
        this.cuboid4 = new Cuboid(new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.5.x1"), this.modifyfile.getInt("Regions.5.y1"), this.modifyfile.getInt("Regions.5.z1")), new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.5.x2"), this.modifyfile.getInt("Regions.5.y2"), this.modifyfile.getInt("Regions.5.z2")));
    }

    /**
     * Whether region n was made in the world of loc: create keeps that world's toString in
     * Regions.<n>.world. A slot that was never created has none, so it holds no place at all.
     */
    private boolean inworld(int n, Location loc) {
        // Example: create run while standing in a world stores that world's string form. A block
        // there inside the slot's corners then matches, and the same coordinates in another world
        // do not. delete also overwrites this key with the deleting player's world.
        return loc.getWorld().toString().equals(this.modifyfile.getString("Regions." + n + ".world"));
    }

    /**
     * Only keeps the references. No cuboid is built and nothing is loaded from file here, so the
     * handlers work from whatever modifyfile already holds when they first run.
     */
    public base(YamlConfiguration modifyfile, Plugin plugin, File file, main main) {
        this.modifyfile = modifyfile;
        this.plugin = plugin;
        this.file = file;
        this.main = main;
    }

    /**
     * Each subcommand is tested in its own independent if block, so the order below does not
     * change which branch runs. The reload, help and on/off blocks take any sender, the console
     * too; the others run only for players. The method always returns true, so Bukkit never adds
     * the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Loop counter shared by the create and delete loops.
        int c;
        if (sender instanceof Player player) {
            // Runs for "/regen wand" in any letter case, from a player who has regen.wand.
            if (args.length == 1 && args[0].equalsIgnoreCase("wand")) {
                if (player.hasPermission("regen.wand")) {
                    // The wand is a named stone axe. onwandclick only matches the yellow display
                    // name set below, so any item renamed to the same coloured text also acts as
                    // a wand.
                    ItemStack stick = new ItemStack(Material.STONE_AXE, 1);
                    ItemMeta sticks = stick.getItemMeta();
                    assert sticks != null;
                    // onwandclick tests only the display name, never this custom model data.
                    sticks.setCustomModelData(1234567);
                    sticks.setDisplayName(ChatColor.YELLOW + "REGEN WAND");
                    stick.setItemMeta(sticks);
                    player.getInventory().getItemInMainHand();
                    // The wand is dropped at the player's feet rather than placed in the
                    // inventory, and only while the main hand is empty. Otherwise the player is
                    // told to empty it and nothing is dropped.
                    if (player.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
                        Objects.requireNonNull(player.getLocation().getWorld()).dropItemNaturally(player.getLocation(), stick);
                        player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "You Received Regen Wand");
                    } else {
                        player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.RED + "Keep Your Hand Empty For Regen Wand");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "No Permission regen.wand");
                }
            }
        }
        if (sender instanceof Player player) {
            // Reads the regions file again, so edits made on disk count, and rebuilds the cuboids
            // with the same five reads as reloadreg. It then writes that YAML back to disk. A read
            // or save failure is rethrown unchecked and aborts the command.
            if (args.length == 2 && args[0].equalsIgnoreCase("regions") && args[1].equalsIgnoreCase("reload")) {
                if (player.hasPermission("regen.regions")) {
                    try {
                        this.modifyfile.load(this.file);
                    } catch (IOException | InvalidConfigurationException e) {
                        throw new RuntimeException(e);
                    }
                    // The cuboids are replaced before the success message and before the save. If
                    // the save below then fails, the newly loaded regions are still the ones the
                    // handlers use.
                    this.cuboid = new Cuboid(new Location(Bukkit.getWorld("world"), this.modifyfile.getDouble("Regions.1.x1"), this.modifyfile.getInt("Regions.1.y1"), this.modifyfile.getInt("Regions.1.z1")), new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.1.x2"), this.modifyfile.getInt("Regions.1.y2"), this.modifyfile.getInt("Regions.1.z2")));
                    this.cuboid1 = new Cuboid(new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.2.x1"), this.modifyfile.getInt("Regions.2.y1"), this.modifyfile.getInt("Regions.2.z1")), new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.2.x2"), this.modifyfile.getInt("Regions.2.y2"), this.modifyfile.getInt("Regions.2.z2")));
                    this.cuboid2 = new Cuboid(new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.3.x1"), this.modifyfile.getInt("Regions.3.y1"), this.modifyfile.getInt("Regions.3.z1")), new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.3.x2"), this.modifyfile.getInt("Regions.3.y2"), this.modifyfile.getInt("Regions.3.z2")));
                    this.cuboid3 = new Cuboid(new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.4.x1"), this.modifyfile.getInt("Regions.4.y1"), this.modifyfile.getInt("Regions.4.z1")), new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.4.x2"), this.modifyfile.getInt("Regions.4.y2"), this.modifyfile.getInt("Regions.4.z2")));
                    this.cuboid4 = new Cuboid(new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.5.x1"), this.modifyfile.getInt("Regions.5.y1"), this.modifyfile.getInt("Regions.5.z1")), new Location(Bukkit.getWorld("world"), this.modifyfile.getInt("Regions.5.x2"), this.modifyfile.getInt("Regions.5.y2"), this.modifyfile.getInt("Regions.5.z2")));
                    player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Sucessfully Reloaded Regen Regions");
                    try {
                        // Writes back the same YAML that was just loaded, so the file keeps the
                        // loaded content in the form YamlConfiguration writes it.
                        this.modifyfile.save(this.file);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "No Permission regen.regions");
                }
            }
        }
        if (args.length == 1) {
            CommandSender player = sender;
            if (args[0].equalsIgnoreCase("reload")) {
                assert player != null;
                // The reload goes through plugin, while the reply's prefix is read from main's
                // config.
                if (player.hasPermission("regen.reload")) {
                    // config.yml is read as it stands on disk; the toggles save their changes
                    // when they are made.
                    this.plugin.reloadConfig();
                    // The ChatColor code is joined into the plain console line as well.
                    System.out.println(ChatColor.GREEN + "Regen Plugin Reloaded");
                    player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Regen Plugin Reloaded");
                } else {
                    player.sendMessage(ChatColor.RED + "No Permission regen.reload");
                }
            }
        }
        if (args.length == 1 && sender instanceof Player) {
            assert sender instanceof Player;
            Player player = (Player)sender;
            if (args[0].equalsIgnoreCase("pos1")) {
                if (player.hasPermission("regen.positions")) {
                    // Keeps the exact position, fractions included. create later stores only block
                    // coordinates, which round down: x 10.7 becomes 10 and x -0.3 becomes -1.
                    this.pos1 = player.getLocation();
                    player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.WHITE + "Pos1 =" + ChatColor.RED + "[" + ChatColor.YELLOW + "X=" + ChatColor.WHITE + this.pos1.getBlockX() + ChatColor.RED + "," + ChatColor.YELLOW + "Y=" + ChatColor.WHITE + this.pos1.getBlockY() + ChatColor.RED + "," + ChatColor.YELLOW + "Z=" + ChatColor.WHITE + this.pos1.getBlockZ() + ChatColor.RED + "]");
                } else {
                    player.sendMessage(ChatColor.RED + "No Permission regen.positions");
                }
            }
            if (args[0].equalsIgnoreCase("pos2")) {
                if (player.hasPermission("regen.positions")) {
                    // Same as pos1: the exact position is kept here and create stores only the
                    // rounded-down block coordinates.
                    this.pos2 = player.getLocation();
                    player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.WHITE + "Pos2 =" + ChatColor.RED + "[" + ChatColor.YELLOW + "X=" + ChatColor.WHITE + this.pos2.getBlockX() + ChatColor.RED + "," + ChatColor.YELLOW + "Y=" + ChatColor.WHITE + this.pos2.getBlockY() + ChatColor.RED + "," + ChatColor.YELLOW + "Z=" + ChatColor.WHITE + this.pos2.getBlockZ() + ChatColor.RED + "]");
                } else {
                    player.sendMessage(ChatColor.RED + "No Permission regen.positions");
                }
            }
        }
        if (args.length == 1)
            if (args[0].equalsIgnoreCase("help")) {
                // Help is sent to any sender, with no permission check.
                CommandSender player = sender;
                player.sendMessage("§e§lMine X Farm Regen\n§f§l-------------------------------------------\n§e/regen wand:§fGives Wand To Select Positions\n§e/regen pos1:§fSet 1st Position\n§e/regen pos2:§fSet 2nd Position\n§e/regen create:§fCreate New Region\n§e/regen delete:§fDelete Region\n§e/regen reload:§fReloads The Plugin\n§e/regen [on/off]:§fToggles Block Regen\n§f§l-------------------------------------------\n§eAvailable On SpigotMc, Made By ExampleAuthor");
            }
        if (args.length == 1) {
            CommandSender player = sender;
            if (args[0].equalsIgnoreCase("on")) {
                // The current value is tested before the permission. A sender without regen.toggle
                // still gets "Already ON" while regen is on.
                if (!this.main.getConfig().getBoolean("Block_Regen")) {
                    if (player.hasPermission("regen.toggle")) {
                        this.main.getConfig().set("Block_Regen", Boolean.valueOf(true));
                        // Saved at once, because /regen reload rereads config.yml from disk and
                        // would otherwise restore the old value.
                        this.main.saveConfig();
                        player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Blocks Will Regenerate");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Already ON");
                }
            }
            if (args[0].equalsIgnoreCase("off"))
                if (this.main.getConfig().getBoolean("Block_Regen")) {
                    if (player.hasPermission("regen.toggle")) {
                        this.main.getConfig().set("Block_Regen", Boolean.valueOf(false));
                        this.main.saveConfig();
                        player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.RED + "Blocks Will Not Regenerate");
                    } else {
                        player.sendMessage(ChatColor.RED + "No Permission regen.toggle");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Already OFF");
                }
        }
        // Expects "create <n>". A non-numeric second argument gets a hint. The loop accepts only 1
        // through 5, the slots reloadreg builds, so any other number does nothing and sends no
        // message.
        if (args.length == 2 && sender instanceof Player) {
            assert sender instanceof Player;
            Player player = (Player)sender;
            if (args[0].equalsIgnoreCase("create")) {
                if (player.hasPermission("regen.create")) {
                    try {
                        // Parsed here only to check the format. "03" and "+3" both parse to 3 and
                        // select slot 3, while "3.0" or "three" gets the hint and the method
                        // returns.
                        Integer.parseInt(args[1]);
                    } catch (NumberFormatException e) {
                        player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.RED + "Please Provide A Number Between 1-5");
                        return true;
                    }
                    // args[1] is parsed again on each pass. For n = 3 the body runs once, when c
                    // reaches 3, and the break after it ends the loop.
                    for (c = 1; c < 6; c++) {
                        if (Integer.parseInt(args[1]) == c) {
                            // With no selection, continue moves on to values of c that cannot
                            // match. The hint is therefore sent once and nothing is written.
                            if (this.pos1 == null || this.pos2 == null) {
                                player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.RED + "Please Select The Positions Using Wand");
                                continue;
                            }
                            // Stores the world the player stands in when running create, not the
                            // world where pos1 or pos2 was set. The handlers compare block
                            // locations against this string through inworld.
                            this.modifyfile.set("Regions." + c + ".world", player.getWorld().toString());
                            // Corners are stored as chosen, not sorted. For example, pos1 at
                            // 10,64,-5 and pos2 at 20,70,5 give x1=10, y1=64, z1=-5, x2=20, y2=70,
                            // z2=5.
                            this.modifyfile.set("Regions." + c + ".x1", Integer.valueOf(this.pos1.getBlockX()));
                            this.modifyfile.set("Regions." + c + ".y1", Integer.valueOf(this.pos1.getBlockY()));
                            this.modifyfile.set("Regions." + c + ".z1", Integer.valueOf(this.pos1.getBlockZ()));
                            this.modifyfile.set("Regions." + c + ".x2", Integer.valueOf(this.pos2.getBlockX()));
                            this.modifyfile.set("Regions." + c + ".y2", Integer.valueOf(this.pos2.getBlockY()));
                            this.modifyfile.set("Regions." + c + ".z2", Integer.valueOf(this.pos2.getBlockZ()));
                            // "Region Added" is sent before the save is tried, so a failed save
                            // shows it followed by "Failed Save".
                            player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Region Added " + ChatColor.YELLOW + c);
                            // Rebuilt before saving, so the new region acts in memory at once. A
                            // failed save leaves it active but missing from the file.
                            reloadreg();
                            try {
                                this.modifyfile.save(this.file);
                            } catch (IOException e) {
                                System.out.println("Failed Save");
                                player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.RED + "Failed Save");
                                break;
                            }
                            break;
                        }
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "No Permission regen.create");
                }
            }
        }
        // Expects "delete <n>", with n from 0 to 9. A non-numeric argument gets a hint.
        if (args.length == 2 && sender instanceof Player) {
            Player player = (Player)sender;
            if (args[0].equalsIgnoreCase("delete"))
                if (player.hasPermission("regen.delete")) {
                    try {
                        Integer.parseInt(args[1]);
                    } catch (NumberFormatException e) {
                        player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.RED + "Please Provide A Number Between 1-5");
                        return true;
                    }
                    // Any number from 0 to 9 is looked up, but reloadreg reads only slots 1 to 5.
                    // Clearing slot 0 or 6 to 9 therefore changes no active region.
                    for (c = 0; c < 10; c++) {
                        if (Integer.parseInt(args[1]) == c) {
                            // A slot counts as deleted or absent when y1 is -100 or lower.
                            // Deletion writes -1001, and the first test is already covered by the
                            // second. A slot that was never written has no y1 and reads as -1001.
                            if (this.modifyfile.getInt("Regions." + c + ".y1", -1001) == -1001 || this.modifyfile.getInt("Regions." + c + ".y1") <= -100) {
                                player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.RED + "Region Doesnt Exists");
                                continue;
                            }
                            // The keys are overwritten, not removed. The world becomes the
                            // deleting player's, and every corner becomes -1001, the value the
                            // existence test above looks for on a later delete.
                            this.modifyfile.set("Regions." + c + ".world", player.getWorld().toString());
                            this.modifyfile.set("Regions." + c + ".x1", Integer.valueOf(-1001));
                            this.modifyfile.set("Regions." + c + ".y1", Integer.valueOf(-1001));
                            this.modifyfile.set("Regions." + c + ".z1", Integer.valueOf(-1001));
                            this.modifyfile.set("Regions." + c + ".x2", Integer.valueOf(-1001));
                            this.modifyfile.set("Regions." + c + ".y2", Integer.valueOf(-1001));
                            this.modifyfile.set("Regions." + c + ".z2", Integer.valueOf(-1001));
                            // Rebuilt before the save, so the region stops acting at once. The
                            // deleted message is sent whether or not the save then succeeds.
                            reloadreg();
                            player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Region deleted " + ChatColor.YELLOW + c);
                            try {
                                this.modifyfile.save(this.file);
                            } catch (IOException e) {
                                System.out.println("Failed Save");
                                player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.RED + "Failed Save");
                            }
                            break;
                        }
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "No Permission regen.delete");
                }
        }
        return true;
    }

    /**
     * A left click on a block with an item whose display name equals the yellow REGEN WAND text
     * sets pos1 to that block, and a right click sets pos2. Cancelling the event keeps the click
     * from acting on the block.
     */
    @EventHandler
    public void onwandclick(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        // The meta null test skips an empty hand, which has no item meta, before getDisplayName is
        // called. Clicks in the air match neither action.
        if (e.getAction().equals(Action.LEFT_CLICK_BLOCK) && player.getInventory().getItemInMainHand().getItemMeta() != null &&
                player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "REGEN WAND")) {
            e.setCancelled(true);
            // A block's location has whole coordinates, unlike the player position stored by
            // /regen pos1.
            this.pos1 = Objects.requireNonNull(e.getClickedBlock()).getLocation();
            player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.WHITE + "Pos1 =" + ChatColor.RED + "[" + ChatColor.YELLOW + "X=" + ChatColor.WHITE + this.pos1.getBlockX() + ChatColor.RED + "," + ChatColor.YELLOW + "Y=" + ChatColor.WHITE + this.pos1.getBlockY() + ChatColor.RED + "," + ChatColor.YELLOW + "Z=" + ChatColor.WHITE + this.pos1.getBlockZ() + ChatColor.RED + "]");
        }
        if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && player.getInventory().getItemInMainHand().getItemMeta() != null &&
                player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "REGEN WAND")) {
            e.setCancelled(true);
            // Same as the left click, but it fills pos2. A single wand can therefore set both
            // corners without any command.
            this.pos2 = Objects.requireNonNull(e.getClickedBlock()).getLocation();
            player.sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.WHITE + "Pos2 =" + ChatColor.RED + "[" + ChatColor.YELLOW + "X=" + ChatColor.WHITE + this.pos2.getBlockX() + ChatColor.RED + "," + ChatColor.YELLOW + "Y=" + ChatColor.WHITE + this.pos2.getBlockY() + ChatColor.RED + "," + ChatColor.YELLOW + "Z=" + ChatColor.WHITE + this.pos2.getBlockZ() + ChatColor.RED + "]");
        }
    }

    @EventHandler
    public void onblockbreak(BlockBreakEvent b) {
        // With Block_Regen false the handler does nothing, and blocks inside regions break
        // normally.
        if (this.main.getConfig().getBoolean("Block_Regen")) {
            // Rebuilt from modifyfile on every break, so regions created, deleted or reloaded take
            // effect at the next break.
            reloadreg();
            // && binds tighter than ||, so each slot needs both its cuboid and its stored world to
            // match. For example, a block at 15,65,0 between slot 3's corners, in slot 3's world,
            // matches through cuboid2 and inworld(3) even if every other slot misses.
            if (this.cuboid.contains(b.getBlock().getLocation()) && inworld(1, b.getBlock().getLocation()) || this.cuboid1.contains(b.getBlock().getLocation()) && inworld(2, b.getBlock().getLocation()) || this.cuboid2.contains(b.getBlock().getLocation()) && inworld(3, b.getBlock().getLocation()) || this.cuboid3.contains(b.getBlock().getLocation()) && inworld(4, b.getBlock().getLocation()) || this.cuboid4.contains(b.getBlock().getLocation()) && inworld(5, b.getBlock().getLocation())) {
                // The event is cancelled before the type is checked, so no break inside a region
                // goes through. The listed types are handed out and regenerated, and anything
                // else, including bedrock placeholders and unripe crops, stays as it is.
                b.setCancelled(true);
                // Each ore and block branch drops its Amount at the block, spawns an experience
                // orb worth 1, puts bedrock in as a placeholder, and schedules the original type
                // to come back.
                if (b.getBlock().getType() == Material.DIAMOND_ORE) {
                    ItemStack diamond = new ItemStack(Material.DIAMOND, this.main.getConfig().getInt("Diamond.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), diamond);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    // The delay is the Delay key in seconds times 20 ticks, computed as a long.
                    // Diamond.Delay: 30 gives 600 ticks, and a missing key reads as 0. When the
                    // task runs, it sets the type without checking what the block holds by then.
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.DIAMOND_ORE), 20L * this.main.getConfig().getInt("Diamond.Delay"));
                } else if (b.getBlock().getType() == Material.DIAMOND_BLOCK) {
                    ItemStack diamond_block = new ItemStack(Material.DIAMOND_BLOCK, this.main.getConfig().getInt("Diamond_Block.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), diamond_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.DIAMOND_BLOCK), 20L * this.main.getConfig().getInt("Diamond_Block.Delay"));
                } else if (b.getBlock().getType() == Material.GOLD_ORE) {
                    ItemStack gold = new ItemStack(Material.GOLD_INGOT, this.main.getConfig().getInt("Gold.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), gold);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.GOLD_ORE), 20L * this.main.getConfig().getInt("Gold.Delay"));
                } else if (b.getBlock().getType() == Material.GOLD_BLOCK) {
                    ItemStack gold = new ItemStack(Material.GOLD_INGOT, this.main.getConfig().getInt("Gold_Block.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), gold);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.GOLD_BLOCK), 20L * this.main.getConfig().getInt("Gold_Block.Delay"));
                } else if (b.getBlock().getType() == Material.IRON_ORE) {
                    ItemStack iron = new ItemStack(Material.IRON_INGOT, this.main.getConfig().getInt("Iron.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), iron);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.IRON_ORE), 20L * this.main.getConfig().getInt("Iron.Delay"));
                } else if (b.getBlock().getType() == Material.IRON_BLOCK) {
                    ItemStack iron = new ItemStack(Material.IRON_BLOCK, this.main.getConfig().getInt("Iron_Block.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), iron);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.IRON_BLOCK), 20L * this.main.getConfig().getInt("Iron_Block.Delay"));
                } else if (b.getBlock().getType() == Material.COAL_ORE) {
                    ItemStack coal = new ItemStack(Material.COAL, this.main.getConfig().getInt("Coal.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), coal);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.COAL_ORE), 20L * this.main.getConfig().getInt("Coal.Delay"));
                } else if (b.getBlock().getType() == Material.COAL_BLOCK) {
                    ItemStack coal_b = new ItemStack(Material.COAL_BLOCK, this.main.getConfig().getInt("Coal_Block.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), coal_b);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.COAL_BLOCK), 20L * this.main.getConfig().getInt("Coal_Block.Delay"));
                } else if (b.getBlock().getType() == Material.EMERALD_ORE) {
                    ItemStack emerald = new ItemStack(Material.EMERALD, this.main.getConfig().getInt("Emerald.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.EMERALD_ORE), 20L * this.main.getConfig().getInt("Emerald.Delay"));
                } else if (b.getBlock().getType() == Material.EMERALD_BLOCK) {
                    ItemStack emerald_block = new ItemStack(Material.EMERALD_BLOCK, this.main.getConfig().getInt("Emerald_Block.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.EMERALD_BLOCK), 20L * this.main.getConfig().getInt("Emerald_Block.Delay"));
                } else if (b.getBlock().getType() == Material.DEEPSLATE_EMERALD_ORE) {
                    ItemStack emerald_block = new ItemStack(Material.EMERALD, this.main.getConfig().getInt("Deepslate_Emerald.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.DEEPSLATE_EMERALD_ORE), 20L * this.main.getConfig().getInt("Deepslate_Emerald.Delay"));
                } else if (b.getBlock().getType() == Material.DEEPSLATE_DIAMOND_ORE) {
                    ItemStack emerald_block = new ItemStack(Material.DIAMOND, this.main.getConfig().getInt("Deepslate_Diamond.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.DEEPSLATE_DIAMOND_ORE), 20L * this.main.getConfig().getInt("Deepslate_Diamond.Delay"));
                } else if (b.getBlock().getType() == Material.DEEPSLATE_GOLD_ORE) {
                    ItemStack emerald_block = new ItemStack(Material.GOLD_INGOT, this.main.getConfig().getInt("Deepslate_Gold.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.DEEPSLATE_GOLD_ORE), 20L * this.main.getConfig().getInt("Deepslate_Gold.Delay"));
                } else if (b.getBlock().getType() == Material.DEEPSLATE_IRON_ORE) {
                    ItemStack emerald_block = new ItemStack(Material.IRON_INGOT, this.main.getConfig().getInt("Deepslate_Iron.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.DEEPSLATE_IRON_ORE), 20L * this.main.getConfig().getInt("Deepslate_Iron.Delay"));
                } else if (b.getBlock().getType() == Material.DEEPSLATE_COAL_ORE) {
                    ItemStack emerald_block = new ItemStack(Material.COAL, this.main.getConfig().getInt("Deepslate_Coal.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.DEEPSLATE_COAL_ORE), 20L * this.main.getConfig().getInt("Deepslate_Coal.Delay"));
                } else if (b.getBlock().getType() == Material.DEEPSLATE) {
                    ItemStack emerald_block = new ItemStack(Material.DEEPSLATE, this.main.getConfig().getInt("Deepslate.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.DEEPSLATE), 20L * this.main.getConfig().getInt("Deepslate.Delay"));
                } else if (b.getBlock().getType() == Material.STONE) {
                    ItemStack emerald_block = new ItemStack(Material.STONE, this.main.getConfig().getInt("Stone.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.STONE), 20L * this.main.getConfig().getInt("Stone.Delay"));
                } else if (b.getBlock().getType() == Material.OAK_WOOD) {
                    ItemStack emerald_block = new ItemStack(Material.OAK_WOOD, this.main.getConfig().getInt("Oak.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.OAK_WOOD), 20L * this.main.getConfig().getInt("Oak.Delay"));
                } else if (b.getBlock().getType() == Material.SPRUCE_WOOD) {
                    ItemStack emerald_block = new ItemStack(Material.SPRUCE_WOOD, this.main.getConfig().getInt("Spruce.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.SPRUCE_WOOD), 20L * this.main.getConfig().getInt("Spruce.Delay"));
                } else if (b.getBlock().getType() == Material.BIRCH_WOOD) {
                    ItemStack emerald_block = new ItemStack(Material.BIRCH_WOOD, this.main.getConfig().getInt("Birch.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.BIRCH_WOOD), 20L * this.main.getConfig().getInt("Birch.Delay"));
                } else if (b.getBlock().getType() == Material.ACACIA_WOOD) {
                    ItemStack emerald_block = new ItemStack(Material.ACACIA_WOOD, this.main.getConfig().getInt("Acacia.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.ACACIA_WOOD), 20L * this.main.getConfig().getInt("Acacia.Delay"));
                } else if (b.getBlock().getType() == Material.REDSTONE_ORE) {
                    ItemStack emerald_block = new ItemStack(Material.REDSTONE, this.main.getConfig().getInt("Redstone.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.REDSTONE_ORE), 20L * this.main.getConfig().getInt("Redstone.Delay"));
                } else if (b.getBlock().getType() == Material.DEEPSLATE_REDSTONE_ORE) {
                    ItemStack emerald_block = new ItemStack(Material.REDSTONE, this.main.getConfig().getInt("Deepslate_Redstone.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.DEEPSLATE_REDSTONE_ORE), 20L * this.main.getConfig().getInt("Deepslate_Redstone.Delay"));
                } else if (b.getBlock().getType() == Material.LAPIS_ORE) {
                    ItemStack emerald_block = new ItemStack(Material.LAPIS_LAZULI, this.main.getConfig().getInt("Lapis.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.LAPIS_ORE), 20L * this.main.getConfig().getInt("Lapis.Delay"));
                } else if (b.getBlock().getType() == Material.DEEPSLATE_LAPIS_ORE) {
                    ItemStack emerald_block = new ItemStack(Material.LAPIS_LAZULI, this.main.getConfig().getInt("Deepslate_Lapis.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.DEEPSLATE_LAPIS_ORE), 20L * this.main.getConfig().getInt("Deepslate_Lapis.Delay"));
                } else if (b.getBlock().getType() == Material.DEEPSLATE_COPPER_ORE) {
                    ItemStack emerald_block = new ItemStack(Material.COPPER_INGOT, this.main.getConfig().getInt("Deepslate_Copper.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.DEEPSLATE_COPPER_ORE), 20L * this.main.getConfig().getInt("Deepslate_Copper.Delay"));
                } else if (b.getBlock().getType() == Material.COPPER_ORE) {
                    ItemStack emerald_block = new ItemStack(Material.COPPER_INGOT, this.main.getConfig().getInt("Copper.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.COPPER_ORE), 20L * this.main.getConfig().getInt("Copper.Delay"));
                } else if (b.getBlock().getType() == Material.NETHER_GOLD_ORE) {
                    ItemStack emerald_block = new ItemStack(Material.GOLD_NUGGET, this.main.getConfig().getInt("Nether_Gold.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.NETHER_GOLD_ORE), 20L * this.main.getConfig().getInt("Nether_Gold.Delay"));
                } else if (b.getBlock().getType() == Material.NETHER_QUARTZ_ORE) {
                    ItemStack emerald_block = new ItemStack(Material.QUARTZ, this.main.getConfig().getInt("Quartz.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().getWorld().spawn(b.getBlock().getLocation(), ExperienceOrb.class).setExperience(1);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.NETHER_QUARTZ_ORE), 20L * this.main.getConfig().getInt("Quartz.Delay"));
                } else if (b.getBlock().getType() == Material.JUNGLE_WOOD) {
                    ItemStack emerald_block = new ItemStack(Material.JUNGLE_WOOD, this.main.getConfig().getInt("Jungle.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.JUNGLE_WOOD), 20L * this.main.getConfig().getInt("Jungle.Delay"));
                } else if (b.getBlock().getType() == Material.DARK_OAK_WOOD) {
                    ItemStack emerald_block = new ItemStack(Material.DARK_OAK_WOOD, this.main.getConfig().getInt("Dark_Oak.Amount"));
                    b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                    b.setCancelled(true);
                    b.getBlock().setType(Material.BEDROCK);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.DARK_OAK_WOOD), 20L * this.main.getConfig().getInt("Dark_Oak.Delay"));
                } else if (b.getBlock().getType() == Material.WHEAT) {
                    // A crop is harvested only at full age, for example wheat at age 7 of 7. Below
                    // that, the event stays cancelled and the crop is left as it is.
                    Ageable ageable = (Ageable)b.getBlock().getBlockData();
                    if (ageable.getAge() == ageable.getMaximumAge()) {
                        ItemStack emerald_block = new ItemStack(Material.WHEAT, this.main.getConfig().getInt("Wheat.Amount"));
                        b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                        b.setCancelled(true);
                        // Air, not bedrock, is the placeholder here. setType later puts the crop
                        // type back with its default block data, not as the ripe crop that was
                        // harvested.
                        b.getBlock().setType(Material.AIR);
                        Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.WHEAT), 20L * this.main.getConfig().getInt("Wheat.Delay"));
                    }
                } else if (b.getBlock().getType() == Material.POTATOES) {
                    Ageable ageable = (Ageable)b.getBlock().getBlockData();
                    if (ageable.getAge() == ageable.getMaximumAge()) {
                        ItemStack emerald_block = new ItemStack(Material.POTATO, this.main.getConfig().getInt("Potato.Amount"));
                        b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                        b.setCancelled(true);
                        b.getBlock().setType(Material.AIR);
                        Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.POTATOES), 20L * this.main.getConfig().getInt("Potato.Delay"));
                    }
                } else if (b.getBlock().getType() == Material.CARROTS) {
                    Ageable ageable = (Ageable)b.getBlock().getBlockData();
                    if (ageable.getAge() == ageable.getMaximumAge()) {
                        ItemStack emerald_block = new ItemStack(Material.CARROT, this.main.getConfig().getInt("Carrot.Amount"));
                        b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                        b.setCancelled(true);
                        b.getBlock().setType(Material.AIR);
                        Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.CARROTS), 20L * this.main.getConfig().getInt("Carrot.Delay"));
                    }
                } else if (b.getBlock().getType() == Material.BEETROOTS) {
                    Ageable ageable = (Ageable)b.getBlock().getBlockData();
                    if (ageable.getAge() == ageable.getMaximumAge()) {
                        ItemStack emerald_block = new ItemStack(Material.BEETROOT, this.main.getConfig().getInt("Beetroot.Amount"));
                        b.getBlock().getWorld().dropItemNaturally(b.getBlock().getLocation(), emerald_block);
                        b.setCancelled(true);
                        b.getBlock().setType(Material.AIR);
                        Bukkit.getScheduler().runTaskLater(this.plugin, () -> b.getBlock().setType(Material.BEETROOTS), 20L * this.main.getConfig().getInt("Beetroot.Delay"));
                    }
                } else if (b.getBlock().getType() == Material.BEDROCK) {
                    b.setCancelled(true);
                } else if (b.getBlock() == null) {
                    b.setCancelled(true);
                } else {
                    b.setCancelled(true);
                }
            }
        }
    }

    /**
     * Inside any region, taking a book from a lectern is blocked while Lock_Book is true. Holders
     * of lectern.bypass may take it and are told so. The cuboid fields are rebuilt first, so the
     * check holds from the start, before any break or create has built them.
     */
    @EventHandler
    public void onLecternBook(PlayerTakeLecternBookEvent e) {
        reloadreg();
        // Lock_Book is read only after the rebuild, so the cuboids are current even when the lock
        // is off.
        if (this.main.getConfig().getBoolean("Lock_Book") && (
                this.cuboid.contains(e.getLectern().getLocation()) && inworld(1, e.getLectern().getLocation()) || this.cuboid1.contains(e.getLectern().getLocation()) && inworld(2, e.getLectern().getLocation()) || this.cuboid2.contains(e.getLectern().getLocation()) && inworld(3, e.getLectern().getLocation()) || this.cuboid3.contains(e.getLectern().getLocation()) && inworld(4, e.getLectern().getLocation()) || this.cuboid4.contains(e.getLectern().getLocation()) && inworld(5, e.getLectern().getLocation()))) {
            // Holders of lectern.bypass take the book normally and get the bypass message each
            // time they do.
            if (e.getPlayer().hasPermission("lectern.bypass")) {
                e.getPlayer().sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "You Have Perms To Bypass");
            } else {
                // Cancelling keeps the book on the lectern. Per the message, the player is sent to
                // break the lectern to get the book.
                e.setCancelled(true);
                e.getPlayer().sendMessage(this.main.getConfig().getString("prefix") + " " + ChatColor.RED + "Cant Take Book Please Break To Obtain");
            }
        }
    }
}
