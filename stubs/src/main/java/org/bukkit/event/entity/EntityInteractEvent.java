// Stand-in for the Bukkit server API (no server can be had here): an entity that is no player treads on a block.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.CancellableEvent;

public class EntityInteractEvent extends CancellableEvent {
    private final Block block;

    public EntityInteractEvent(Entity entity, Block block) {
        // The entity is dropped here; Bukkit's event keeps it for getEntity.
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
