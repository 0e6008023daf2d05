// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends HashMap<String, Object> {

    /**
     * Paths are flat keys here, while Bukkit splits them at dots into nested sections.
     */
    public void set(String path, Object value) {
        put(path, value);
    }

    public List<String> getStringList(String path) {
        return (List<String>) getOrDefault(path, List.of());
    }
}
