// Stand-in for the server's player (no server can be had here): name, place, game mode,
// permissions and op, inventory, open menu, and the particles shown to them.
package stubs;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class StubPlayer implements Player {
    private final String name;
    private final StubServer server;
    private final StubInventory inventory = new StubInventory(this, 36, "Inventory");
    public final Set<String> permissions = new HashSet<>();
    public Location location;
    public GameMode gameMode = GameMode.SURVIVAL;
    /**
     * Steve starts as op here; on a server a player is op only if made one.
     */
    public boolean op = true;
    public int particles;
    private InventoryView view;

    public StubPlayer(String name, StubServer server, Location location) {
        this.name = name;
        this.server = server;
        this.location = location;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    /** Ops have every permission; others only those given to them. */
    @Override
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inv) {
        // No InventoryOpenEvent or InventoryCloseEvent is passed on, unlike the server.
        view = new InventoryView(this, inv, ((StubInventory) inv).title);
        return view;
    }

    /** The menu open on top of the player's own inventory, or null. */
    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public void closeInventory() {
        view = null;
    }

    @Override
    public <T> void spawnParticle(Particle particle, Location location, int count, T data) {
        particles += count;
    }
}
