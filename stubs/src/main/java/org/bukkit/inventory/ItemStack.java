// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;

public class ItemStack {

    private final Material type;
    private final BookMeta meta;
    private int amount = 1;

    public ItemStack(Material type, BookMeta meta) {
        this.type = type;
        this.meta = meta;
    }

    public Material getType() {
        return amount > 0 ? type : Material.AIR;
    }

    /**
     * Returns the stored meta object itself, while Bukkit's getItemMeta returns a copy.
     */
    public BookMeta getItemMeta() {
        return meta;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
