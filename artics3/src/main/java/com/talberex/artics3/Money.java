/*
 * Pays players a configured money reward through the Vault Economy service when they break a
 * block. setupEconomy must run before money, because it fills the static econ handle that money
 * deposits through. money reads "<block>.Money_Reward" and the "Mine4Money" flag from the main
 * plugin's config. Both methods switch Mine4Money off when Vault is not loaded.
 */
package com.talberex.artics3;

import org.bukkit.plugin.Plugin;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Money implements Listener {
    private base base;
    main main;
    Plugin plugin;
    /**
     * Static, so every Money instance shares the one provider that setupEconomy resolves.
     */
    private static Economy econ = null;

    public Money(main main) {
        this.main = main;
    }

    public void money(final Player player, final String block) {
        if (main.getServer().getPluginManager().getPlugin("Vault") == null){
            main.getConfig().set("Mine4Money", false);
        }else {
            // getDouble returns 0 for a missing key, so an unset reward pays nothing; a reward of
            // 2.5 with Mine4Money on deposits 2.5 and reports "You Earned 2.5$".
            if (main.getConfig().getDouble(block + ".Money_Reward") != 0 && main.getConfig().getBoolean("Mine4Money")) {
                econ.depositPlayer(player, main.getConfig().getDouble(block + ".Money_Reward"));
                player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.GREEN + "You Earned " + main.getConfig().getDouble(block + ".Money_Reward") + "$");
            }
        }
    }

    public boolean setupEconomy() {
        if (main.getServer().getPluginManager().getPlugin("Vault") == null) {
            main.getServer().getConsoleSender().sendMessage("Missing SoftDependcies Vault");
            main.getConfig().set("Mine4Money", false);
            return false;
        }
        final RegisteredServiceProvider<Economy> rsp = main.getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            main.getServer().getConsoleSender().sendMessage("Missing SoftDependcies Economy Plugin");
            main.getConfig().set("Mine4Money", false);
            return false;
        }
        Money.econ = rsp.getProvider();
        // A registration whose provider is null still fails setup.
        return Money.econ != null;
    }
}
