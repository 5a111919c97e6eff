// Stand-in for the Bukkit server API (no server can be had here): a player takes the book from a lectern.
package org.bukkit.event.player;

import org.bukkit.block.Lectern;
import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;

public class PlayerTakeLecternBookEvent extends CancellableEvent {
    private final Player player;
    private final Lectern lectern;

    public PlayerTakeLecternBookEvent(Player player, Lectern lectern) {
        this.player = player;
        this.lectern = lectern;
    }

    public Player getPlayer() {
        return player;
    }

    public Lectern getLectern() {
        return lectern;
    }
}
