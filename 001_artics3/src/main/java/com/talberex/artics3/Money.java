package com.talberex.artics3;

import org.bukkit.plugin.Plugin;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Pays configured per-block rewards through Vault; econ is static, so it is shared by every Money
 * instance and set only by setupEconomy.
 */
public class Money implements Listener {
    private base regionBase;
    main main;
    Plugin plugin;
    private static Economy econ = null;

    public Money(main main){
        this.main = main;
    }
    /**
     * Pays nothing when the block's Money_Reward is 0 or missing, or when Mine4Money is false; if
     * Vault is absent it also switches Mine4Money off in the in-memory config.
     */
    public void money(Player player ,String block) {
        if (main.getServer().getPluginManager().getPlugin("Vault") == null) {
            main.getConfig().set("Mine4Money",false);
        }else if (main.getConfig().getDouble(block+".Money_Reward")!=0 && main.getConfig().getBoolean("Mine4Money")) {
            // Needs setupEconomy to have succeeded first, otherwise econ is still null here.
            econ.depositPlayer(player, main.getConfig().getDouble(block+".Money_Reward"));
            player.sendMessage(main.getConfig().getString("prefix")+" "+ChatColor.GREEN+"You Earned "+main.getConfig().getDouble(block+".Money_Reward")+"$");
        }
    }


    /**
     * Returns false and disables Mine4Money when Vault or a registered Economy provider is
     * missing.
     */
    public boolean setupEconomy() {
        if (main.getServer().getPluginManager().getPlugin("Vault") == null) {
            main.getServer().getConsoleSender().sendMessage("Missing SoftDependcies Vault");
            main.getConfig().set("Mine4Money",false);
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = main.getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            main.getServer().getConsoleSender().sendMessage("Missing SoftDependcies Economy Plugin");
            main.getConfig().set("Mine4Money",false);
            return false;
        }

        econ = rsp.getProvider();
        return econ != null;
    }

}
