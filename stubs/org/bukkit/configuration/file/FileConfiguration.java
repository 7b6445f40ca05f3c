// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import lombok.Setter;

public class FileConfiguration {

    private final Map<String, Object> values;
    @Setter
    private FileConfiguration defaults;

    public FileConfiguration(Map<String, Object> values) {

        this.values = values == null ? new HashMap<>() : values;
    }

    public Object get(String path) {

        return values.containsKey(path) || defaults == null ? values.get(path) : defaults.get(path);
    }

    public int getInt(String path) {

        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String path) {

        return Objects.toString(get(path), null);
    }

    public FileConfiguration options() {

        return this;
    }

    /**
     * Does nothing in this stub, whereas Bukkit's option makes saving write default values into
     * the file.
     */
    public void copyDefaults(boolean copy) {

    }
}
