// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    public static FileConfiguration loadConfiguration(File file) {

        try (InputStream stream = new FileInputStream(file)) {
            return loadConfiguration(stream);
        }
        catch (IOException e) {
            // Gives an empty configuration silently; Bukkit also logs the failure.
            return new FileConfiguration(null);
        }
    }

    public static FileConfiguration loadConfiguration(InputStream stream) {

        return new FileConfiguration(new Yaml().load(stream));
    }
}
