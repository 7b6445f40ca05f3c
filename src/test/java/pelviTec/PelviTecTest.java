/*
 * Drives the plugin through the stub server: each test may write config.yml, calls onEnable, fires
 * one click and compares the player's text, "at <location> holding <amount> of item <id>". JUnit
 * builds a new instance per test, so each starts with the config file deleted.
 */
package pelviTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.junit.Test;

public class PelviTecTest {

    /**
     * Fields are action, item id, amount, player x,y,z and bed x,y,z: a right click holding three
     * of item 345 at 40,0,0, with a bed at 9,0,9.
     */
    private static final String HOME = "RIGHT_CLICK_AIR 345 3 40,0,0 9,0,9";
    private final File config = new File("target/PelviTec/config.yml");
    private final Server server;

    public PelviTecTest() throws Exception {

        config.getParentFile()
                .mkdirs();
        config.delete();
        server = new Server(new File("target"));
    }

    private void enable(String yaml) throws Exception {

        Files.write(config.toPath(), yaml.getBytes());
        server.plugin.onEnable();
    }

    private String click(String args) throws Exception {

        return server.click(args.split(" "))
                .toString();
    }

    @Test
    public void enableWritesConfigAndItemTakesPlayerHome() throws Exception {

        server.plugin.onEnable();
        assertEquals("item: 345\nconsumable: no\n", new String(Files.readAllBytes(config.toPath())));
        assertEquals("at 9,0,9 holding 3 of item 345", click(HOME));
        assertEquals("at 9,0,9 holding 3 of item 345", click(HOME.replace("AIR", "BLOCK")));
        // Each case must leave the player in place: 8,0,0 lies in the bed's stub chunk 0,0 (8>>4
        // and 9>>4 are both 0); then no bed, a left click, item 17.
        for (String stay : new String[] {HOME.replace("40,0,0", "8,0,0"), HOME.replace(" 9,0,9", ""),
                HOME.replace("RIGHT", "LEFT"), HOME.replace("345", "17")}) {
            // Index 3 is the player's starting location.
            assertTrue(stay, click(stay).startsWith("at " + stay.split(" ")[3] + " "));
        }
    }

    @Test
    public void consumableItemIsUsedUpAndMissingKeysComeFromTheDefault() throws Exception {

        enable("consumable: yes\n");
        assertEquals("at 9,0,9 holding 2 of item 345", click(HOME));
    }

    @Test
    public void enableAfterDisableReadsConfigAgainAndReportsBadValues() throws Exception {

        List<String> log = new ArrayList<>();
        // Collects each message; add returns true, so records are still logged.
        server.plugin.getLogger()
                .setFilter(record -> log.add(record.getMessage()));
        server.plugin.onEnable();
        server.disable();
        enable("item: 0\nconsumable: maybe\n");
        // Invalid values fall back to the defaults: the player is teleported and keeps 3 of item
        // 345.
        assertEquals("at 9,0,9 holding 3 of item 345", click(HOME));
        assertTrue(log.toString()
                .matches(".*Unable to load itemID.*Unable to parse consumable.*"));
    }
}
