// Stand-in for a Minecraft server: loads the plugin and hands it one click.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final JavaPlugin plugin;
    private final List<Listener> listeners = new ArrayList<>();

    public Server(File plugins) throws Exception {

        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main"))
                .getDeclaredConstructor()
                .newInstance();
        plugin.server = this;
        plugin.dataFolder = new File(plugins, description.get("name"));
    }

    // Arguments: action, item id, amount, player's x,y,z, bed's x,y,z or none
    public static void main(String[] args) throws Exception {

        Server server = new Server(new File("plugins"));
        server.plugin.onEnable();
        System.out.println(server.click(args));
        server.disable();
    }

    /**
     * Returns the server itself, whereas Bukkit hands back a separate PluginManager.
     */
    public Server getPluginManager() {

        return this;
    }

    /**
     * The plugin argument is ignored here; Bukkit ties each registered listener to its plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {

        listeners.add(listener);
    }

    public Player click(String... args) throws Exception {

        Player player = new Player(new ItemStack(Integer.parseInt(args[1]), Integer.parseInt(args[2])),
                new Location(args[3]), args.length > 4 ? new Location(args[4]) : null);
        PlayerInteractEvent event = new PlayerInteractEvent(player, Action.valueOf(args[0]));
        for (Listener listener : listeners) {
            for (Method method : listener.getClass()
                    .getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        return player;
    }

    public void disable() {

        plugin.onDisable();
        listeners.clear();
    }
}
