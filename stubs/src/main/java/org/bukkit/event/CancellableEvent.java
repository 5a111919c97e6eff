// Stand-in for the Bukkit server API (no server can be had here): the cancel flag that every cancellable event here shares.
package org.bukkit.event;

public abstract class CancellableEvent extends Event implements Cancellable {
    private boolean cancelled;

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
