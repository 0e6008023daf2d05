// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.*;

public class BukkitScheduler {

    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long tick;

    public void runTaskLater(Object plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(tick + delay, due -> new ArrayList<>()).add(task);
    }

    /**
     * Time moves only when this is called, while a real server ticks on its own.
     */
    public void passTicks(int ticks) {
        for (; ticks > 0; ticks--) {
            Optional.ofNullable(tasks.remove(++tick)).ifPresent(due -> due.forEach(Runnable::run));
        }
    }
}
