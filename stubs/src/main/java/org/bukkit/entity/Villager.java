// Stand-in for the Bukkit API.
package org.bukkit.entity;

public record Villager(String getCustomName, Profession getProfession) implements Entity {

    public enum Profession {
        FARMER, NITWIT
    }
}
