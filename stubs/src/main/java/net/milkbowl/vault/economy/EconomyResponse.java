// Stand-in for Vault's answer to an economy call (Vault is not on Maven Central).
package net.milkbowl.vault.economy;

public class EconomyResponse {
    public final double amount;
    /**
     * Unlike Vault's EconomyResponse, this stub carries no response type or error message.
     */
    public final double balance;

    public EconomyResponse(double amount, double balance) {
        this.amount = amount;
        this.balance = balance;
    }
}
