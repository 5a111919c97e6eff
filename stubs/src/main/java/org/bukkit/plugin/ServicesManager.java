// Stand-in for the Bukkit server API (no server can be had here): services that plugins offer each other, such as an economy.
package org.bukkit.plugin;

public interface ServicesManager {
    <T> void register(Class<T> service, T provider, Plugin plugin);

    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
