// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import lombok.Getter;

import org.bukkit.Server;

@Getter
public abstract class JavaPlugin {

    public Server server;
    public File dataFolder;
    /**
     * Named after the class here; Bukkit's plugin logger carries the plugin's name.
     */
    private final Logger logger = Logger.getLogger(getClass().getName());

    public InputStream getResource(String name) {

        return getClass().getResourceAsStream("/" + name);
    }

    public abstract void onEnable();

    public abstract void onDisable();
}
