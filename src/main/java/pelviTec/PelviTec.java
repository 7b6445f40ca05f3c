/*
 * Lets a player right-click while holding a configured item to be teleported to their bed spawn,
 * optionally using up one of the item. On enable, the YAML config is loaded lazily through
 * getMyConfig and reloadCustomConfig. If no file exists yet, putConfigFile first copies the
 * bundled default into the data folder. parseConfig then fills the itemID and consumable fields
 * that onToolUse reads on each interact event. onDisable clears configuration, so the next enable
 * reads the file again.
 */
package pelviTec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PelviTec extends JavaPlugin implements Listener {

    /**
     * Starts at 0 until loadItemID reads a non-zero value.
     */
    private int itemID;
    private boolean consumable;
    private File configFile;
    private FileConfiguration configuration;
    private String pluginName = "[PelviTec]";

    private static String filename = "config.yml";
    private static String itemSection = "item";
    private static String consumeSection = "consumable";

    public void onEnable() {

        configuration = this.getMyConfig();
        parseConfig();

        // Register the event listener with bukkit
        this.getServer()
                .getPluginManager()
                .registerEvents(this, this);
        this.getLogger()
                .info(pluginName + ": enabled");
    }

    public void onDisable() {

        configuration = null;
        // Reset values; onEnable overwrites them only if the config holds readable entries.
        itemID = 345;
        consumable = false;
        this.getLogger()
                .info(pluginName + ": disabled");
    }

    @EventHandler
    public void onToolUse(PlayerInteractEvent ev) {

        // Both right-click actions count, on air or on a block, but only while the held item's
        // type id equals itemID.
        if ((ev.getAction()
                .equals(Action.RIGHT_CLICK_AIR) ||
                ev.getAction()
                        .equals(Action.RIGHT_CLICK_BLOCK)) &&
                (ev.getPlayer()
                        .getItemInHand()
                        .getTypeId() ==
                        itemID)) {

            // Players without a bed have nowhere to return to
            if (ev.getPlayer()
                    .getBedSpawnLocation() == null) {
                return;
            }

            // The chunks are compared with !=, so the teleport happens only when the two getChunk
            // calls return different objects.
            if (ev.getPlayer()
                    .getLocation()
                    .getChunk() !=
                    ev.getPlayer()
                            .getBedSpawnLocation()
                            .getChunk()) {

                ev.getPlayer()
                        .teleport(ev.getPlayer()
                                .getBedSpawnLocation());
                // Removes one item from the held stack after teleporting; a stack of 3 becomes 2.
                if (consumable) {
                    ev.getPlayer()
                            .getItemInHand()
                            .setAmount(ev.getPlayer()
                                    .getItemInHand()
                                    .getAmount() - 1);
                }
            }
        }
    }

    public FileConfiguration getMyConfig() {

        // Loads only on first use or after onDisable has set configuration to null.
        if (configuration == null) {
            reloadCustomConfig();
        }
        return configuration;
    }

    public void reloadCustomConfig() {

        // The File is built once, and the bundled default is copied only when no file exists yet.
        if (configFile == null) {
            configFile = new File(getDataFolder(), filename);
            if (!configFile.exists()) {
                putConfigFile(this.getResource(filename), configFile);
            }
        }
        configuration = YamlConfiguration.loadConfiguration(configFile);

        InputStream defConfigStream = this.getResource(filename);
        if (defConfigStream != null) {

            FileConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            // Keys missing from the file are then read from the bundled config.yml.
            configuration.options()
                    .copyDefaults(true);
            configuration.setDefaults(defConfig);
        }
    }

    public void putConfigFile(InputStream defaultConfigStream, File file) {

        // This creates the parent folder of configFile, not of file, so configFile must already be
        // set, as reloadCustomConfig does before calling here.
        configFile.getParentFile()
                .mkdirs();
        try {
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((len = defaultConfigStream.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            out.close();
            defaultConfigStream.close();
        }
        catch (Exception e) {

            this.getLogger()
                    .severe(pluginName + ": Could not create configuration file!");
            e.printStackTrace();
        }
    }

    public void parseConfig() {

        if (!validConfig()) {
            return;
        }
        loadItemID();
        loadConsumable();
    }

    public void loadItemID() {

        int item = this.configuration.getInt(itemSection);

        // getInt gives 0 when the key is absent or not a number, so 0 keeps the previous itemID.
        if (item != 0)
            itemID = item;
        else
            this.getLogger()
                    .severe(pluginName + ": Unable to load itemID from config file!");
    }

    public void loadConsumable() {

        String consume = this.configuration.getString(consumeSection);
        if (consume == null || consume.isEmpty()) {
            this.getLogger()
                    .severe(pluginName + ": Unable to load consumable var from config file!");
            return;
        }

        // The checks match substrings, and "yes" or "true" win: "not true" sets true, while "nope"
        // matches "no" and sets false.
        if (consume.contains("yes") || consume.contains("true")) {
            consumable = true;
        }
        else if (consume.contains("no") || consume.contains("false")) {
            consumable = false;
        }
        else {
            this.getLogger()
                    .severe(pluginName + ": Unable to parse consumable var from config file!");
        }
    }

    public Boolean validConfig() {

        if (configuration == null) {
            this.getLogger()
                    .severe(pluginName + ": Configuration is empty or broken!");
            return false;
        }
        return true;
    }
}
