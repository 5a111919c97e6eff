/*
 * Draws a yellow dust outline of the box a player selects with the REGEN WAND while Particles is
 * on. A left click sets pos1, a right click sets pos2, and once both exist getHollowCube builds
 * the outline points, which an async timer shows to that player. main registers one instance, so
 * pos1, pos2 and task2 are shared by every player who uses the wand. Drawing stops when either
 * point changes, after 1000 particles or after 200 ticks, and a new draw cancels the previous one.
 * Selections over 10000 in volume get a message instead.
 */
package com.talberex.artics3;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

public class particles implements Listener {
    Location pos1;
    Location pos2;
    Plugin plugin;

    main main;

    BukkitTask task;

    BukkitTask task2;

    Cuboid cuboid;

    public particles(Plugin plugin,main main) {
        this.plugin = plugin;
        this.main = main;
    }
    @EventHandler
    public void onwandclick(PlayerInteractEvent e){
        Player player = e.getPlayer();
            // Both point selection and drawing sit behind the Particles flag, so with it off, wand
            // clicks set no points here.
            if (player.getInventory().getItemInMainHand().getType() != Material.AIR&&main.getConfig().getBoolean("Particles")) {
                if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "REGEN WAND")) {
                    // The != compares references, and getLocation gives a new Location object, so
                    // each left click on a block replaces pos1.
                    if (e.getAction().equals(Action.LEFT_CLICK_BLOCK) && pos1 != Objects.requireNonNull(e.getClickedBlock()).getLocation()) {
                        e.setCancelled(true);
                        pos1 = Objects.requireNonNull(e.getClickedBlock()).getLocation();
                    }
                }
                if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
                    if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "REGEN WAND")) {
                       e.setCancelled(true);
                       pos2 = Objects.requireNonNull(e.getClickedBlock()).getLocation();
                    }
                }
                // Runs on any wand interaction once both points exist, not only on the click that
                // set the second point, so each later click restarts the outline.
                if (pos2 != null && pos1 != null) {
                    if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "REGEN WAND")) {
                        Cuboid cuboid = new Cuboid(pos1, pos2);
                        if (cuboid.getVolume()<=10000) {
                            List<Location> outline = getHollowCube(cuboid, .5);
                            // These captured references let the timer notice a newer click,
                            // because any click on a block stores a new Location object.
                            Location startPos1 = pos1;
                            Location startPos2 = pos2;
                            // AtomicInteger gives the lambda a mutable counter, since captured
                            // locals must be effectively final; it counts particles across all
                            // passes.
                            AtomicInteger i = new AtomicInteger();
                            i.set(0);

                            // Stops drawing as soon as either selection point changes. An outline
                            // still drawn from an earlier click is stopped first.
                            if (task2 != null) {
                                task2.cancel();
                            }
                            // Starts at once and repeats every 10 ticks, drawing the whole outline
                            // on each pass. With 400 points, the counter reaches 1000 midway
                            // through the third pass; cancel only stops later passes, so that pass
                            // still finishes.
                            this.task2 = Bukkit.getScheduler().runTaskTimerAsynchronously(this.plugin, () -> {
                                for (Location location : outline) {
                                    if (pos1 != startPos1 || pos2 != startPos2) {
                                        break;
                                    }
                                    i.set(i.get() + 1);
                                    player.spawnParticle(Particle.REDSTONE, location, 1, new Particle.DustOptions(Color.YELLOW, 1F));
                                    if (i.get() == 1000) {
                                        i.set(0);
                                        task2.cancel();
                                    }
                                }
                            }, 0L, 10L);
                            // Also stops this timer after 200 ticks, about 10 seconds, whichever
                            // comes first.
                            final BukkitTask drawn = task2;
                            // Cancels the captured task, not the field, so an outline started
                            // later keeps its own timer.
                            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                @Override
                                public void run() {
                                    drawn.cancel();
                                }
                            }, 200L);
                        } else {
                            player.sendMessage(main.getConfig().getString("prefix") + " " + ChatColor.RED + "Region Too Big!! Particle IS Turned OFF");
                        }




                    }
                }
            }


    }
    /**
     * Returns points on the edges of the box, spaced particleDistance apart, looping each axis
     * from lower to upper + 1 so the far faces of the last block are included. With lower and
     * upper x of 0 and 2 and a spacing of 0.5, x takes seven values from 0 to 3; whole-number
     * bounds keep the == tests exact.
     */
    public List<Location> getHollowCube(Cuboid cuboid, double particleDistance) {
        List<Location> result = new ArrayList<>();
        World world = cuboid.getWorld();
        double minX = cuboid.getLowerX();
        double minY = cuboid.getLowerY();
        double minZ = cuboid.getLowerZ();
        double maxX = cuboid.getUpperX();
        double maxY = cuboid.getUpperY();
        double maxZ = cuboid.getUpperZ();
        // Handles boxes at least two blocks wide in both x and z; the others are handled
        // separately below.
        if (minX!=maxX&&maxZ!=minZ){
        for (double x = minX; x <= maxX + 1; x += particleDistance) {
            for (double y = minY; y <= maxY + 1; y += particleDistance) {
                for (double z = minZ; z <= maxZ + 1; z += particleDistance) {
                    // A point lies on an edge when at least two coordinates sit on the box boundary
                    int components = 0;
                    if (x == minX || x == maxX + 1) components++;
                    if (y == minY || y == maxY + 1) components++;
                    if (z == minZ || z == maxZ + 1) components++;
                    if (components >= 2) {
                        // Any coordinate equal to maxX, maxY or maxZ, which is not itself a
                        // boundary value, is moved up by one onto the far face; the last branch
                        // keeps other points as they are.
                        if (x == maxX && y != maxY && z != maxZ) {
                            result.add(new Location(world, x + 1, y, z));
                        } else if (x != maxX && y == maxY && z != maxZ) {
                            result.add(new Location(world, x, y + 1, z));
                        } else if (x != maxX && y != maxY && z == maxZ) {
                            result.add(new Location(world, x, y, z + 1));
                        } else if (x == maxX && y != maxY && z == maxZ) {
                            result.add(new Location(world, x + 1, y, z + 1));
                        } else if (x == maxX && y == maxY && z != maxZ) {
                            result.add(new Location(world, x + 1, y + 1, z));
                        } else if (x != maxX && y == maxY && z == maxZ) {
                            result.add(new Location(world, x, y + 1, z + 1));
                        } else if (x == maxX && y == maxY && z == maxZ) {
                            result.add(new Location(world, x + 1, y + 1, z + 1));
                        } else {
                            result.add(new Location(world, x, y, z));
                        }
                    }
                }
            }
        }
        }
        // Boxes one block high, or one block thick in x or z. When minY equals maxY and x and z
        // also differ, both loops run and some points are added twice.
        if (maxY==minY||minX==maxX||minZ==maxZ){
            for (double x = minX; x <= maxX + 1; x += particleDistance) {
                for (double y = minY; y <= maxY + 1; y += particleDistance) {
                    for (double z = minZ; z <= maxZ + 1; z += particleDistance) {
                        int components = 0;
                        if (x == minX || x == maxX + 1) components++;
                        if (y == minY || y == maxY + 1) components++;
                        if (z == minZ || z == maxZ + 1) components++;
                        // This pass keeps edge points without shifting any coordinate.
                        if (components >= 2) {
                            result.add(new Location(world, x, y, z));
                        }
                    }
                }
            }
        }




        // The list is built once per qualifying click and then only read by the async timer.
        return result;
    }



}
