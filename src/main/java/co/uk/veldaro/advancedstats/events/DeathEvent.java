/*
 * Updates PvP statistics in the plugin config whenever a player is killed by another player. The
 * victim's killstreak is reset and their deaths raised, the killer's kills and killstreak are
 * raised, and the file is saved straight away so the numbers survive a reload.
 */
package co.uk.veldaro.advancedstats.events;

import co.uk.veldaro.advancedstats.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathEvent implements Listener {
    Main plugin;

    public DeathEvent(Main plugin) {
        this.plugin = plugin;
        // The constructor registers the listener itself, so it must be built only once; each extra
        // instance would count every death again.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity();
        Player killer = e.getEntity().getKiller();

        // Deaths with no player killer, such as falling or mobs, change nothing. Example: a victim
        // with 3 deaths goes to 4 and streak 0; a killer with 5 kills and streak 2 goes to 6 and
        // 3.
        if (p instanceof Player && killer instanceof Player) {
            plugin.getConfig().set(p.getUniqueId().toString() + ".killstreak", 0);

            int currentDeaths = plugin.getConfig().getInt(p.getUniqueId().toString() + ".deaths");
            plugin.getConfig().set(p.getUniqueId().toString() + ".deaths", currentDeaths + 1);

            int currentKills = plugin.getConfig().getInt(killer.getUniqueId().toString() + ".kills");
            plugin.getConfig().set(killer.getUniqueId().toString() + ".kills", currentKills + 1);

            int currentKillstreak = plugin.getConfig().getInt(killer.getUniqueId().toString() + ".killstreak");
            plugin.getConfig().set(killer.getUniqueId().toString() + ".killstreak", currentKillstreak + 1);

            // Saving after each kill keeps the counts on disk before any /sadmin reload re-reads
            // the file.
            plugin.saveConfig();
        }
    }
}
