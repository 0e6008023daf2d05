// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.List;

public record BookMeta(List<String> getPages) {

    public int getPageCount() {
        return getPages.size();
    }
}
