// Stand-in for the server's scheduler (no server can be had here): tasks wait in ticks and run
// when the host advances them; asynchronous tasks run on those ticks too.
package stubs;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StubScheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private final StubServer server;
    private long now;
    private int ids;

    public StubScheduler(StubServer server) {
        this.server = server;
    }

    /** Runs n ticks, each running the tasks due then in the order they were scheduled. */
    public void tick(long n) {
        for (long t = 0; t < n; t++) {
            now++;
            List<Task> due = new ArrayList<>();
            for (Task task : tasks) {
                if (task.next == now) {
                    due.add(task);
                }
            }
            due.sort(Comparator.comparingInt(task -> task.id));
            for (Task task : due) {
                if (task.cancelled) {
                    continue;
                }
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    server.print("[console] Task " + task.id + " threw " + e);
                }
                if (task.period > 0) {
                    task.next = now + task.period;
                } else {
                    task.cancelled = true;
                }
            }
            tasks.removeIf(task -> task.cancelled);
        }
    }

    private Task schedule(Runnable runnable, long delay, long period) {
        // A period of zero or less makes a task run once here, whereas the Bukkit scheduler treats
        // a timer period of 0 as every tick; asynchronous timers also run on the thread that calls
        // tick.
        Task task = new Task(++ids, runnable, now + Math.max(1, delay), period <= 0 ? 0 : period);
        tasks.add(task);
        return task;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(task, 0, 0);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(task, delay, 0);
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, period);
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return schedule(task, delay, 0).id;
    }

    private static final class Task implements BukkitTask {
        private final int id;
        private final Runnable runnable;
        private final long period;
        private long next;
        private boolean cancelled;

        Task(int id, Runnable runnable, long next, long period) {
            this.id = id;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }
}
