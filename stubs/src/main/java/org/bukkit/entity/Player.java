// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.inventory.PlayerInventory;

public record Player(String getName, Server getServer, PlayerInventory getInventory) {

    /**
     * Prints the message to standard output after the player's name, while Bukkit sends it to the
     * player's client.
     */
    public void sendMessage(String message) {
        System.out.println(getName + ": " + message);
    }
}
