/*
 * Delayed task that logs a line and then clears the cooldown of the player it was created for, so
 * their next villager click is handled again.
 */
package de.alsadex.nitwitstory;

import org.bukkit.entity.Player;

public class MyRunnable implements Runnable {

    private Player player;
    private Main plugin;

    public MyRunnable(Player player, Main plugin) {
        this.player = player;
        this.plugin = plugin;
    }

    @Override
    public void run() {
        player.getServer().getLogger().info("Reset cd for " + player.getName());
        plugin.resetCooldown(player.getName());
    }

}
