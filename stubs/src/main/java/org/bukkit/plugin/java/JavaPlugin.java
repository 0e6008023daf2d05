// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final FileConfiguration config = new FileConfiguration();
    private Server server;
    private File configFile;

    public final void init(Server server, File dataFolder) throws IOException {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
        if (configFile.exists()) {
            config.putAll(new Yaml().load(Files.readString(configFile.toPath())));
        }
    }

    public abstract void onEnable();

    public abstract void onDisable();

    /**
     * Gives the global logger here, while Bukkit gives each plugin its own named logger.
     */
    public Logger getLogger() {
        return Logger.getGlobal();
    }

    public Server getServer() {
        return server;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            configFile.getParentFile().mkdirs();
            Files.writeString(configFile.toPath(), new Yaml().dumpAsMap(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
