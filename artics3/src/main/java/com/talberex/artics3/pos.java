package com.talberex.artics3;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Reports block positions clicked with the wand but does not store them.
 */
public class pos implements Listener {

    @EventHandler
    public void onwandclick(PlayerInteractEvent e) {
        Player p =e.getPlayer();
        // Empty hands have no meta, and items without custom model data cannot be the wand
        ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
        // The wand is identified only by custom model data 1234567, so any item carrying that
        // value counts, whatever its material. A right-click comes once per hand, and only the
        // main hand's counts.
        boolean wand = e.getHand() == EquipmentSlot.HAND && meta != null && meta.hasCustomModelData() && meta.getCustomModelData() == 1234567;
        if (e.getAction().equals(Action.LEFT_CLICK_BLOCK) && wand) {
            Location l = e.getClickedBlock().getLocation();
            p.sendMessage("Pos1 =" + l.toString());
        }
        if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && wand) {
            Location l = e.getClickedBlock().getLocation();
            p.sendMessage("Pos2 =" + l.toString());
        }
    }



}
