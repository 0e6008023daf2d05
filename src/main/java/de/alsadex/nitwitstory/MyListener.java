/*
 * Handles right-clicks on named nitwit villagers, using the villager's custom name as the config
 * key for its story. A per-player cooldown gates each click, and a MyRunnable scheduled afterwards
 * clears it. Holding a written book stores that book's pages as the story. Otherwise the stored
 * pages are sent one per click, cycling back to the first.
 */
package de.alsadex.nitwitstory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.scheduler.BukkitScheduler;

public class MyListener implements Listener {

    private Main plugin;

    public MyListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onEntityClick(PlayerInteractEntityEvent event) {
        Entity entity = event.getRightClicked();
        String cname = entity.getCustomName();
        // Unnamed entities are skipped, since the name is the config key for the story.
        if (cname == null) {
            return;
        }
        if (entity instanceof Villager == false) {
            return;
        }
        Villager vil = (Villager) entity;
        if (vil.getProfession() != Villager.Profession.NITWIT) {
            return;
        }

        Player player = event.getPlayer();

        // An absent or false entry arms the cooldown and continues. True means a click came within
        // the cooldown, so it is ignored.
        if (plugin.cooldowns.get(player.getName()) == null) {
            // no value
            plugin.cooldowns.put(player.getName(), true);
        } else {
            // there is a value
            if (plugin.cooldowns.get(player.getName()).booleanValue() == true) {
                return;
            } else if (plugin.cooldowns.get(player.getName()).booleanValue() == false) {
                plugin.cooldowns.put(player.getName(), true);
            }
        }

        Integer state;
        if (plugin.states.get(player.getName()) == null) {
            state = 0;
        } else {
            state = plugin.states.get(player.getName());
        }
        // The saved index only applies to the same villager. For example, after three pages from
        // "Bob", clicking "Anna" starts again at page 0.
        if (plugin.latest.get(player.getName()) == null) {
            state = 0;
        } else if (!plugin.latest.get(player.getName()).contentEquals(entity.getCustomName())) {
            state = 0;
        }
        plugin.latest.put(player.getName(), entity.getCustomName());

        player.sendMessage("state: " + state);

        // cooldown timer starten
        BukkitScheduler scheduler = player.getServer().getScheduler();
        Runnable cdRunner = new MyRunnable(player, plugin);
        // Twenty ticks is about one second. The cooldown is armed on every path below, including
        // book storing and empty stories.
        scheduler.runTaskLater(plugin, cdRunner, 20);

        ItemStack mh = player.getInventory().getItemInMainHand();
        Material mhm = mh.getType();
        if (mhm == Material.WRITTEN_BOOK) {
            // book copy logic
            BookMeta bm = (BookMeta) mh.getItemMeta();
            // A written book with no pages stores nothing and sends no message.
            if (bm.getPageCount() > 0) {
                List<String> newPages = bm.getPages();
                List<String> cleanPages = new ArrayList<>();
                for (int i = 0; i < newPages.size(); i++) {
                    // Every "§0" sequence is removed from each page before it is saved.
                    cleanPages.add(newPages.get(i).replace("§0", ""));
                }
                plugin.getConfig().set(cname, cleanPages);
                plugin.saveConfig();
                player.sendMessage("Villager Geschichte angepasst.");
                // Storing consumes one book from the held stack and leaves the player's page index
                // untouched.
                mh.setAmount(mh.getAmount() - 1);
                return;
            }
        } else {
            // buch lesen logik
            List<String> pages = plugin.getConfig().getStringList(cname);
            // A missing config key gives an empty list here, so an unset villager answers with the
            // fallback line.
            if (pages != null && !pages.isEmpty()) {
                // The index wraps around. With 3 pages, a stored index of 3 shows page 0 and saves
                // 1.
                if (state >= pages.size()) {
                    state = 0;
                }
                String s = pages.get(state);
                player.sendMessage("[" + cname + "] " + s);
                state++;
                plugin.states.put(player.getName(), state);
            } else {
                player.sendMessage("Ich hab nichts zu erzählen.");
            }
        }

    }
}
