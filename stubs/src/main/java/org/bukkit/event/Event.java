// Stand-in for the Bukkit server API (no server can be had here): an event passed to listeners.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}
