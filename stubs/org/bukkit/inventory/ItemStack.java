// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@Getter
@AllArgsConstructor
public class ItemStack {

    private final int typeId;
    @Setter
    private int amount;

    /**
     * Bukkit prints ItemStack{TYPE x amount} instead.
     */
    public String toString() {

        return amount + " of item " + typeId;
    }
}
