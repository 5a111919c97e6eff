// Stand-in host (no Minecraft server can be had here): loads a plugin, enables it with
// plugins/<name>/ as its data folder, and lets one player, Steve, act a line at a time. It does
// the server's part and no more; the plugin's own code decides every result.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.milkbowl.vault.economy.Economy;
import net.wesjd.anvilgui.AnvilGUI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Lectern;
import org.bukkit.block.data.Ageable;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerTakeLecternBookEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike a server, nothing runs between input lines: scheduled tasks wait for a tick line, and tp
 * and gamemode change Steve directly without firing the teleport and game-mode events a server
 * would.
 */
public class Host {
    public final StubServer server;
    public final StubPlayer player;
    public final JavaPlugin plugin;
    private final Economy economy;
    private final List<StubEntity> seen = new ArrayList<>();

    /**
     * Starts the server in folder dir and enables the plugin whose plugin.yml the loader holds;
     * with vault, Vault and an economy are installed first. Everything told goes to out.
     */
    public Host(File dir, boolean vault, ClassLoader loader, Consumer<String> out) throws Exception {
        server = new StubServer(out);
        Bukkit.setServer(server);
        player = new StubPlayer("Steve", server, new Location(server.world, 0, 64, 0));
        server.players.add(player);
        File plugins = new File(dir, "plugins");
        // The server owner's bStats setting: no data is sent from this machine.
        File bstats = new File(plugins, "bStats/config.yml");
        if (!bstats.exists()) {
            bstats.getParentFile().mkdirs();
            Files.writeString(bstats.toPath(), "enabled: false\n");
        }
        if (vault) {
            JavaPlugin vaultPlugin = new JavaPlugin() { };
            vaultPlugin.init(new PluginDescriptionFile("Vault", "stand-in", null), new File(plugins, "Vault"));
            server.addPlugin(vaultPlugin);
            economy = new MemoryEconomy();
            server.register(Economy.class, economy, vaultPlugin);
        } else {
            economy = null;
        }
        PluginDescriptionFile description;
        try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(yml);
        }
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(plugins, description.getName()));
        server.addPlugin(plugin);
        plugin.setEnabled(true);
    }

    /** Does what one line says; see the README for the lines. */
    public void run(String line) {
        String[] w = line.trim().split(" +");
        try {
            switch (w[0]) {
                case "console":
                    command(server, line.trim().substring("console ".length()));
                    break;
                case "tab":
                    tab(line.substring(line.indexOf("tab ") + 4));
                    break;
                case "set":
                    block(w).setType(Material.valueOf(w[4]));
                    if (w.length > 5) {
                        Ageable data = (Ageable) block(w).getBlockData();
                        data.setAge(Integer.parseInt(w[5]));
                        block(w).setBlockData(data);
                    }
                    break;
                case "block":
                    Ageable data = (Ageable) block(w).getBlockData();
                    server.print("[block] " + w[1] + " " + w[2] + " " + w[3] + " " + data.getMaterial()
                            + (data.getMaximumAge() > 0 ? " age " + data.getAge() : ""));
                    break;
                case "tp":
                    World to = w.length > 4 ? server.getWorld(w[4]) : player.getWorld();
                    player.location = to.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])).getLocation();
                    break;
                case "gamemode":
                    player.gameMode = GameMode.valueOf(w[1].toUpperCase());
                    break;
                case "op":
                case "deop":
                    player.op = w[0].equals("op");
                    break;
                case "perm":
                    player.permissions.add(w[1]);
                    break;
                case "hold":
                    player.getInventory().setItemInMainHand(w[1].equals("empty") ? null : new ItemStack(Material.valueOf(w[1])));
                    break;
                case "enchant":
                    player.getInventory().getItemInMainHand().addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, Integer.parseInt(w[2]));
                    break;
                case "pickup":
                    pickup();
                    break;
                case "left":
                    server.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, block(w), EquipmentSlot.HAND));
                    break;
                case "right":
                    // As the server does, a right-click is passed on once for each hand.
                    server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(w), EquipmentSlot.HAND));
                    server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(w), EquipmentSlot.OFF_HAND));
                    break;
                case "break":
                    BlockBreakEvent brk = new BlockBreakEvent(block(w), player);
                    server.callEvent(brk);
                    if (!brk.isCancelled()) {
                        // Only the block is cleared; the block's own drops, which a server spawns
                        // for a break that is not cancelled, are not made here.
                        block(w).setType(Material.AIR);
                    }
                    break;
                case "step":
                    PlayerInteractEvent step = new PlayerInteractEvent(player, Action.PHYSICAL, block(w), null);
                    server.callEvent(step);
                    trample(step.isCancelled(), block(w));
                    break;
                case "mob":
                    EntityInteractEvent mob = new EntityInteractEvent(new StubEntity(block(w).getLocation(), null), block(w));
                    server.callEvent(mob);
                    trample(mob.isCancelled(), block(w));
                    break;
                case "lectern":
                    PlayerTakeLecternBookEvent take = new PlayerTakeLecternBookEvent(player, (Lectern) block(w));
                    server.callEvent(take);
                    server.print("[lectern] book " + (take.isCancelled() ? "kept" : "taken"));
                    break;
                case "menu":
                    menu();
                    break;
                case "click":
                    InventoryView view = player.getOpenInventory();
                    if (view == null) {
                        server.print("[host] no menu is open");
                    } else {
                        server.callEvent(new InventoryClickEvent(view, Integer.parseInt(w[1])));
                    }
                    break;
                case "type":
                    if (!AnvilGUI.type(player, line.trim().substring(Math.min(line.trim().length(), 5)))) {
                        server.print("[host] no text prompt is open");
                    }
                    break;
                case "tick":
                    server.scheduler.tick(Long.parseLong(w[1]));
                    break;
                case "inv":
                    for (int i = 0; i < player.getInventory().getSize(); i++) {
                        ItemStack it = player.getInventory().getItem(i);
                        if (it != null) {
                            server.print("[inv] " + i + (i == 0 ? " (hand) " : " ") + describe(it));
                        }
                    }
                    break;
                case "drops":
                    for (StubEntity e : world().entities) {
                        if (seen.contains(e)) {
                            continue;
                        }
                        seen.add(e);
                        Location l = e.getLocation();
                        String at = " at " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ();
                        server.print("[drops] " + (e.getItemStack() != null ? describe(e.getItemStack()) : "orb " + e.getExperience()) + at);
                    }
                    break;
                case "particles":
                    server.print("[particles] " + player.particles);
                    player.particles = 0;
                    break;
                case "balance":
                    server.print("[balance] " + (economy == null ? "no economy" : economy.getBalance(player)));
                    break;
                default:
                    if (w[0].startsWith("/")) {
                        command(player, line.trim().substring(1));
                    } else if (!w[0].isEmpty()) {
                        server.print("[host] unknown line: " + line);
                    }
            }
        } catch (RuntimeException e) {
            server.print("[host] cannot do \"" + line + "\": " + e);
        }
    }

    /** Disables the plugin, as the server does when it stops. */
    public void stop() {
        plugin.setEnabled(false);
    }

    /** The world Steve is in; the block lines act there. */
    private StubWorld world() {
        return (StubWorld) player.getWorld();
    }

    private Block block(String[] w) {
        return world().getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    private void trample(boolean cancelled, Block block) {
        if (!cancelled && block.getType() == Material.FARMLAND) {
            block.setType(Material.DIRT);
        }
    }

    private PluginCommand find(String label) {
        PluginCommand cmd = plugin.getCommand(label);
        if (cmd == null) {
            server.print("[host] Unknown command: " + label);
        }
        return cmd;
    }

    private void command(CommandSender sender, String text) {
        String[] parts = text.split(" ");
        PluginCommand cmd = find(parts[0]);
        if (cmd != null) {
            try {
                // As the server does when the executor returns false, the usage is sent; without a
                // usage line in plugin.yml that is /<command>.
                if (!cmd.getExecutor().onCommand(sender, cmd, parts[0], Arrays.copyOfRange(parts, 1, parts.length))) {
                    sender.sendMessage("/" + parts[0]);
                }
            } catch (RuntimeException | AssertionError e) {
                sender.sendMessage("An internal error occurred while attempting to perform this command");
                server.print("[console] Command /" + text + " threw " + e);
            }
        }
    }

    private void tab(String text) {
        String[] parts = text.split(" ", -1);
        PluginCommand cmd = find(parts[0]);
        if (cmd != null) {
            List<String> offered = cmd.getTabCompleter().onTabComplete(player, cmd, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
            server.print("[tab] " + String.join(" ", offered));
        }
    }

    private void pickup() {
        Location at = player.getLocation();
        List<StubEntity> taken = new ArrayList<>();
        for (StubEntity e : world().entities) {
            Location l = e.getLocation();
            if (e.getItemStack() != null && l.getBlockX() == at.getBlockX() && l.getBlockY() == at.getBlockY() && l.getBlockZ() == at.getBlockZ()) {
                player.getInventory().addItem(e.getItemStack());
                taken.add(e);
                server.print("[pickup] " + describe(e.getItemStack()));
            }
        }
        // Each matching item entity is removed whole, even when addItem hands part of it back as
        // left over; a server would leave that rest on the ground.
        world().entities.removeAll(taken);
    }

    private void menu() {
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            server.print("[menu] none open");
            return;
        }
        server.print("[menu] " + ChatColor.stripColor(view.getTitle()));
        Inventory inv = view.getTopInventory();
        for (int i = 0; i < inv.getSize(); i++) {
            if (inv.getItem(i) != null) {
                server.print("[menu] " + i + " " + describe(inv.getItem(i)));
            }
        }
    }

    /** Material and amount, then the name, lore and damage where there are any. */
    private static String describe(ItemStack it) {
        StringBuilder s = new StringBuilder(it.getType() + " x" + it.getAmount());
        ItemMeta meta = it.getItemMeta();
        if (!meta.getDisplayName().isEmpty()) {
            s.append(" \"").append(ChatColor.stripColor(meta.getDisplayName())).append('"');
        }
        if (meta.getLore() != null) {
            s.append(" lore ").append(ChatColor.stripColor(String.join(" / ", meta.getLore())));
        }
        if (((Damageable) meta).getDamage() > 0) {
            s.append(" damage ").append(((Damageable) meta).getDamage());
        }
        if (it.containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
            s.append(" fortune ").append(it.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS));
        }
        return s.toString();
    }

    /** java -jar host.jar [--vault] plugin.jar, then one line a action on standard input. */
    public static void main(String[] args) throws Exception {
        boolean vault = args.length > 1 && args[0].equals("--vault");
        if (args.length == 0 || args.length > 1 && !vault) {
            System.err.println("usage: java -jar <host jar> [--vault] <plugin jar>");
            System.exit(2);
        }
        URL jar = new File(args[args.length - 1]).toURI().toURL();
        ClassLoader loader = new URLClassLoader(new URL[]{jar}, Host.class.getClassLoader());
        Host host = new Host(new File("."), vault, loader, System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            System.out.println("> " + line);
            host.run(line);
        }
        host.stop();
        System.exit(0);
    }
}
