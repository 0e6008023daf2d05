// Stand-in for the Bukkit API and a Minecraft server that loads the plugin and lets players act.
package org.bukkit;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.entity.*;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public record Server(PluginManager getPluginManager, BukkitScheduler getScheduler) {

    public Logger getLogger() {
        return Logger.getGlobal();
    }

    /**
     * Bukkit's Server is an interface with no main method, while this one reads script lines from
     * standard input: wait advances the scheduler, book puts pages split at | into a player's
     * hand, and click fires an interact event on a villager, who is a NITWIT unless a profession
     * is given.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new PluginManager(), new BukkitScheduler());
        Map<String, String> info = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(info.get("main")).getConstructor().newInstance();
        plugin.init(server, new File(args.length > 0 ? args[0] : "plugins", info.get("name")));
        plugin.onEnable();
        Map<String, Player> players = new HashMap<>();
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ", 3);
            if (words[0].equals("wait")) {
                server.getScheduler().passTicks(Integer.parseInt(words[1]));
                continue;
            }
            Player player = players.computeIfAbsent(words[1], name -> new Player(name, server, new PlayerInventory()));
            if (words[0].equals("book")) {
                BookMeta book = new BookMeta(words.length > 2 ? List.of(words[2].split("\\|")) : List.of());
                player.getInventory().setItemInMainHand(new ItemStack(Material.WRITTEN_BOOK, book));
            } else if (words[0].equals("click")) {
                String[] villager = (words[2] + " NITWIT").split(" ");
                Villager clicked = new Villager(villager[0], Villager.Profession.valueOf(villager[1]));
                server.getPluginManager().callEvent(new PlayerInteractEntityEvent(player, clicked));
            }
        }
        plugin.onDisable();
    }
}
