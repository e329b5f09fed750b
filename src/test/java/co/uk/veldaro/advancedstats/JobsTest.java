package co.uk.veldaro.advancedstats;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * The leading space separates the player name from the placeholders, which print in the order
     * kills, killstreak, deaths.
     */
    private static final String COUNTERS = " %advancedstats_kills% %advancedstats_killstreak% %advancedstats_deaths%";
    private Server server;

    @Before
    public void start() throws Exception {
        // Capturing standard output collects player messages, console replies and papi results in
        // one buffer.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        server = Server.start(folder.getRoot());
    }

    private String type(String... lines) throws Exception {
        // Resetting first means the result holds only what these lines printed.
        out.reset();
        for (String line : lines) {
            server.type(line);
        }
        return ChatColor.stripColor(out.toString(StandardCharsets.UTF_8));
    }

    private Path config() {
        return folder.getRoot().toPath().resolve("plugins/AdvancedStats/config.yml");
    }

    private String defaults() throws Exception {
        return new String(getClass().getResourceAsStream("/config.yml").readAllBytes());
    }

    private String stats(String name, int killstreak, int kills, int deaths, String balance, String rank) {
        // The "A: " prefix is fixed because every test sends /stats as A, and the balance is
        // passed already formatted, as the plug-in prints it.
        return String.format("A:  %nA: Stats of %s%nA: Kill streak: %d%nA: Kills: %d%nA: Deaths: %d%nA: Balance: $%s%nA: Rank: %s%nA:  %n",
                name, killstreak, kills, deaths, balance, rank);
    }

    @Test
    public void startWritesTheDefaultConfigAndKeepsAnExistingOne() throws Exception {
        // start() already ran once, so the file equals the bundled one, and a restart must leave
        // an edited file as it is.
        assertEquals(defaults(), Files.readString(config()));
        Files.writeString(config(), "x: 1\n");
        Server.start(folder.getRoot());
        assertEquals("x: 1\n", Files.readString(config()));
    }

    @Test
    public void playerKillsCountAndOutliveARestartWhileOtherDeathsChangeNothing() throws Exception {
        // A dies to B first, then kills B twice, so A ends with 2 kills, a streak of 2 and 1
        // death. B has 1 kill, a streak of 0 after dying, and 2 deaths, and the die lines add
        // nothing.
        type("kill B A", "kill A B", "kill A B", "die A", "die B");
        server = Server.start(folder.getRoot());
        assertEquals("2 2 1\n1 0 2\n", type("papi A" + COUNTERS, "papi B" + COUNTERS));
    }

    @Test
    public void statsShowsTheSendersOwnStatsToAPlayerWithItsPermission() throws Exception {
        type("join A advancedstats.self", "money A 12345.67", "group A VIP", "kill A B");
        // 12345.67 shows as 12,345, so the fraction is cut off rather than rounded to the nearest.
        assertEquals(stats("A", 1, 1, 0, "12,345", "VIP"), type("A /stats"));
        // The console reply has no name prefix, and the trailing "/stats" is the server's echo
        // after the executor returned false.
        assertEquals("B: No permission.\nYou must be a player to use this command.\n/stats\n", type("B /stats", "console /stats"));
    }

    @Test
    public void statsOfAnotherPlayerNeedsItsPermissionAndShowsZerosForAnUnknownName() throws Exception {
        type("join A advancedstats.others", "money B 1000", "group B VIP", "kill B C");
        // An unknown name still gets a block, with zero counters, a balance of 0 and the default
        // group.
        assertEquals(stats("B", 1, 1, 0, "1,000", "VIP") + stats("Nobody", 0, 0, 0, "0", "default"), type("A /stats B", "A /stats Nobody"));
        assertEquals("B: No permission.\n", type("B /stats A"));
    }

    @Test
    public void reloadReadsTemplatesAndStatsFromDiskWithItsPermission() throws Exception {
        type("join A advancedstats.self advancedstats.admin.reload", "kill A B");
        // The rewritten file holds no saved stats, so reload drops A's kill and shows the edited
        // heading.
        Files.writeString(config(), defaults().replace("Stats of", "Player"));
        assertEquals("B: No permission.\nA: Successfully reloaded the configuration file.\n", type("B /sadmin reload", "A /sadmin reload"));
        assertEquals(stats("A", 0, 0, 0, "0", "default").replace("Stats of", "Player"), type("A /stats"));
    }

    @Test
    public void resetZeroesAndSavesAPlayersStatsWithItsPermissionAndName() throws Exception {
        type("join A advancedstats.admin.reset", "kill A B", "kill B A");
        assertEquals("B: No permission.\nA: Whoops. - Incorrect arguments.\nA: Successfully reset player statistics.\n",
                type("B /sadmin reset B", "A /sadmin reset", "A /sadmin reset B"));
        server = Server.start(folder.getRoot());
        // A fresh server shows zeros, so the reset was written to disk.
        assertEquals("0 0 0\n", type("papi B" + COUNTERS));
        String usage = "A: Incorrect Arguments.\nA: /sadmin reload - Reloads the configuration.\nA: /sadmin reset <player> - Resets player's statistics.\n";
        // No subcommand and an unknown subcommand print the same usage block.
        assertEquals(usage + usage, type("A /sadmin", "A /sadmin other"));
    }

    @Test
    public void placeholdersGiveCountersAndRankAndLeaveOthersAsTyped() throws Exception {
        type("group A VIP", "kill A B");
        assertEquals("1 0 1 VIP %advancedstats_other%\n",
                type("papi A %advancedstats_kills% %advancedstats_deaths% %advancedstats_killstreak% %advancedstats_rank% %advancedstats_other%"));
        // With a null player the hook gives an empty string.
        assertEquals("", EZPlaceholderHook.hooks.get("advancedstats").onPlaceholderRequest(null, "kills"));
    }
}
