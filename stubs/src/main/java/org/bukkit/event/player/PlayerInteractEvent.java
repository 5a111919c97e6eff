// Stand-in for the Bukkit server API (no server can be had here): a player clicks or treads on a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

public class PlayerInteractEvent extends CancellableEvent {
    private final Player player;
    private final Action action;
    private final Block clicked;
    private final EquipmentSlot hand;

    /** hand is null for treading on a block. */
    public PlayerInteractEvent(Player player, Action action, Block clicked, EquipmentSlot hand) {
        this.player = player;
        this.action = action;
        this.clicked = clicked;
        this.hand = hand;
    }

    public Player getPlayer() {
        return player;
    }

    public Action getAction() {
        return action;
    }

    public Block getClickedBlock() {
        return clicked;
    }

    public EquipmentSlot getHand() {
        return hand;
    }
}
