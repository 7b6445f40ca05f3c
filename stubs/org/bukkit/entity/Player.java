// Stand-in for the Bukkit API.
package org.bukkit.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

@Getter
@AllArgsConstructor
public class Player {

    private final ItemStack itemInHand;
    private Location location;
    private final Location bedSpawnLocation;

    /**
     * Returns nothing here; Bukkit's teleport returns whether it succeeded.
     */
    public void teleport(Location location) {

        this.location = location;
    }

    public String toString() {

        return "at " + location + " holding " + itemInHand;
    }
}
