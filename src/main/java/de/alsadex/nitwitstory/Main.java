/*
 * Plugin entry point that creates three per-player maps keyed by player name and registers one
 * MyListener. The maps are public, so the listener and MyRunnable read and change this shared
 * state directly.
 */
package de.alsadex.nitwitstory;

import java.util.HashMap;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * True while a player's cooldown runs. False or absent lets their next villager click through.
     */
    public HashMap<String, Boolean> cooldowns;
    public HashMap<String, Integer> states;
    /**
     * Custom name of the villager each player clicked last, used to restart the page index when
     * they switch villagers.
     */
    public HashMap<String, String> latest;

    @Override
    public void onEnable() {
        // The maps are built before the listener is registered, because the handler reads them on
        // every click.
        cooldowns = new HashMap<>();
        states = new HashMap<>();
        latest = new HashMap<>();
        this.getLogger().info("NitWitStory enabled!");
        PluginManager pm = this.getServer().getPluginManager();
        MyListener listener = new MyListener(this);
        pm.registerEvents(listener, this);
    }

    @Override
    public void onDisable() {
        this.getLogger().info("NitWitStory disabled!");
    }

    public void resetCooldown(String pName) {
        cooldowns.put(pName, false);
    }
}
