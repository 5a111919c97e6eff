// Stand-in for the Minecraft server (none can be had here): two worlds, the online players, the
// loaded plugins, their listeners and services, the scheduler and the console. What anyone is
// told goes to one printer.
package stubs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Serves the server, plugin-manager, services and console calls from in-memory lists and maps, and
 * sends every console line to the printer given at construction.
 */
public class StubServer implements Server, PluginManager, ServicesManager, ConsoleCommandSender {
    public final StubWorld world = new StubWorld("world");
    public final StubWorld nether = new StubWorld("world_nether");
    public final StubScheduler scheduler = new StubScheduler(this);
    public final List<StubPlayer> players = new ArrayList<>();
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
    private final Consumer<String> printer;

    public StubServer(Consumer<String> printer) {
        this.printer = printer;
    }

    public void print(String line) {
        printer.accept(line);
    }

    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    @Override
    public String getName() {
        return "StandInServer";
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public boolean getOnlineMode() {
        return false;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players;
    }

    @Override
    public World getWorld(String name) {
        return world.getName().equals(name) ? world : nether.getName().equals(name) ? nether : null;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StubInventory(owner, size, title);
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** Keeps each public method marked @EventHandler, in name order within a listener. */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        Method[] methods = listener.getClass().getMethods();
        // Handlers run in registration order and, within one listener, by method name; Bukkit
        // orders them by the priority set in @EventHandler and honours ignoreCancelled, and this
        // ignores both.
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method m : methods) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
                handlers.add(new Handler(listener, m, plugin));
            }
        }
    }

    /** Passes the event to every handler that takes it; a handler that throws is reported. */
    @Override
    public void callEvent(Event event) {
        for (Handler h : handlers) {
            if (h.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    h.method.invoke(h.listener, event);
                } catch (InvocationTargetException e) {
                    print("[console] Could not pass event " + event.getEventName() + " to "
                            + h.plugin.getName() + ": " + e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** One @EventHandler method of a registered listener. */
    private record Handler(Listener listener, Method method, Plugin plugin) {
    }

    @Override
    public <T> void register(Class<T> service, T provider, Plugin plugin) {
        // Keeps one provider per service type, so a later registration replaces an earlier one;
        // the plugin argument is dropped.
        services.put(service, new RegisteredServiceProvider<>(provider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    @Override
    public void sendMessage(String message) {
        print("[console] " + ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
