/*
 * Static helpers that read a player's kills, deaths and killstreak from the shared config through
 * Main.instance, using the same "<uuid>.<stat>" keys DeathEvent writes; a missing key reads as 0.
 */
package co.uk.veldaro.advancedstats.utils;

import co.uk.veldaro.advancedstats.Main;

import org.bukkit.OfflinePlayer;

public class Utils {
    static Utils utils;

    /**
     * Main.instance must already be set, or these reads cannot reach the config.
     */
    public static Integer getKillstreak(OfflinePlayer player) {
        return Main.instance.getConfig().getInt(player.getUniqueId().toString() + ".killstreak");
    }

    public static Integer getKills(OfflinePlayer player) {
        return Main.instance.getConfig().getInt(player.getUniqueId().toString() + ".kills");
    }

    public static Integer getDeaths(OfflinePlayer player) {
        return Main.instance.getConfig().getInt(player.getUniqueId().toString() + ".deaths");
    }

    public static Utils getUtils() {
        return utils;
    }

}
