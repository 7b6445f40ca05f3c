// Stand-in for the Bukkit API.
package org.bukkit;

import lombok.Value;

@Value
public class Location {

    String xyz;

    // One object a 16 by 16 chunk
    public Object getChunk() {

        String[] c = xyz.split(",");
        // Unlike Bukkit, gives a String key, not a Chunk.
        return ((Integer.parseInt(c[0]) >> 4) + "," + (Integer.parseInt(c[2]) >> 4)).intern();
    }

    public String toString() {

        return xyz;
    }
}
