/*
 * Handles /stats for players: with no argument it shows the sender's own stats, with a name it
 * shows that player's, each path behind its own permission. Each line comes from a template under
 * "stats-message" in the config, with one placeholder swapped for a value and '&' colour codes
 * converted. Kills, deaths and killstreak come from Utils, balance from the Vault economy in
 * Main.econ, and rank from the Vault chat provider.
 */
package co.uk.veldaro.advancedstats.commands;

import co.uk.veldaro.advancedstats.Main;
import co.uk.veldaro.advancedstats.utils.Utils;

import java.text.NumberFormat;
import java.util.Locale;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatsCommand implements CommandExecutor {
    private Main plugin;

    public StatsCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("You must be a player to use this command.");
            // Returning false makes Bukkit also print the command's usage text to the console
            // sender.
            return false;
        }

        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("stats")) {
            // No argument means the sender views their own stats, gated by "advancedstats.self";
            // any argument means viewing another player, gated by "advancedstats.others".
            if (args.length == 0) {
                if (p.hasPermission("advancedstats.self")) {
                    p.sendMessage(" ");
                    // Each template must exist in the config, because the replace call runs on the
                    // string getString returns; '&' codes such as "&a" become colour codes after
                    // the substitution.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-message.username").replace("%username%", p.getName())));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-message.killstreak").replace("%killstreak%", Integer.toString(Utils.getKillstreak(p)))));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-message.kills").replace("%kills%", Integer.toString(Utils.getKills(p)))));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-message.deaths").replace("%deaths%", Integer.toString(Utils.getDeaths(p)))));
                    // The balance is cast to int before formatting, so the fraction is dropped and
                    // US grouping adds commas, e.g. 12345.67 becomes 12345 and then "12,345".
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-message.balance").replace("%balance%", NumberFormat.getNumberInstance(Locale.US).format((int)Main.econ.getBalance(p)))));
                    // The Player overload of getPrimaryGroup takes the sender's own world from the
                    // player.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-message.rank").replace("%rank%", Main.getChat().getPrimaryGroup(p))));
                    p.sendMessage(" ");
                } else {
                    p.sendMessage(ChatColor.RED + "No permission.");
                }
            } else {
                // The lookup by name happens before the permission check; a name with no stored
                // keys shows 0 kills, deaths and killstreak, since getInt defaults to 0.
                OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);

                if (p.hasPermission("advancedstats.others")) {
                    p.sendMessage(" ");
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-message.username").replace("%username%", player.getName())));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-message.killstreak").replace("%killstreak%", Integer.toString(Utils.getKillstreak(player)))));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-message.kills").replace("%kills%", Integer.toString(Utils.getKills(player)))));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-message.deaths").replace("%deaths%", Integer.toString(Utils.getDeaths(player)))));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-message.balance").replace("%balance%",NumberFormat.getNumberInstance(Locale.US).format((int)Main.econ.getBalance(player)))));
                    // For another player there is no world of their own to use, so the rank is
                    // looked up in the world the viewing player is standing in.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-message.rank").replace("%rank%", Main.getChat().getPrimaryGroup(p.getWorld().getName(), player))));
                    p.sendMessage(" ");
                } else {
                    p.sendMessage(ChatColor.RED + "No permission.");

                }
            }
        }

        // Returning true after every player call keeps Bukkit from adding the usage text to these
        // messages.
        return true;
    }
}
