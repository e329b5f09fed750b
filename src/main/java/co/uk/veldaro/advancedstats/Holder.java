/*
 * Exposes a player's stored killstreak, deaths and kills, read from the plugin config under keys
 * of the form "<uuid>.<stat>", and their primary chat group, as PlaceholderAPI placeholders under
 * the "advancedstats" prefix.
 */
package co.uk.veldaro.advancedstats;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.entity.Player;

public class Holder extends EZPlaceholderHook {
    private Main plugin;

    public Holder(Main plugin) {
        super(plugin, "advancedstats");
        this.plugin = plugin;
    }

    public String onPlaceholderRequest(Player p, String identifier) {
        if (p == null) {
            return "";
        }

        if (identifier.equals("killstreak")) {
            // Bukkit's getInt returns 0 for a missing key, so a player with no recorded kills yet
            // shows "0".
            return Integer.toString(plugin.getConfig().getInt(p.getUniqueId().toString() + ".killstreak"));
        }

        if (identifier.equals("deaths")) {
            return Integer.toString(plugin.getConfig().getInt(p.getUniqueId().toString() + ".deaths"));
        }

        if (identifier.equals("kills")) {
            return Integer.toString(plugin.getConfig().getInt(p.getUniqueId().toString() + ".kills"));
        }
        if (identifier.equals("rank")) {
            return Main.getChat().getPrimaryGroup(p);
        }

        // Null tells PlaceholderAPI this hook does not handle the identifier.
        return null;
    }
}
