// Stand-in for Vault's economy interface (Vault is not on Maven Central): what the plugin calls,
// and the balance the host shows.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
    EconomyResponse depositPlayer(OfflinePlayer player, double amount);

    double getBalance(OfflinePlayer player);
}
