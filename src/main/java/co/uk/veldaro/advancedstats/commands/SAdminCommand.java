/*
 * Handles the /sadmin command for players only, with two permission-gated subcommands: reload
 * re-reads the config file from disk, and reset zeroes a named player's three stat keys and saves
 * the file. Anything else prints the usage lines.
 */
package co.uk.veldaro.advancedstats.commands;

import co.uk.veldaro.advancedstats.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SAdminCommand implements CommandExecutor {
    Main plugin;

	public SAdminCommand(Main plugin) {
    	this.plugin = plugin;
	}

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("You must be a player to use this command.");
            // Returning false here makes Bukkit also print the command's configured usage text to
            // the console sender.
            return false;
        }

        Player p = (Player) sender;

        // The same executor could be bound to several commands, so only "sadmin" is acted on and
        // any other name falls through to return true silently.
        if (cmd.getName().equalsIgnoreCase("sadmin")) {
            if (args.length == 0) {
                p.sendMessage(ChatColor.RED + "Incorrect Arguments.");
                p.sendMessage(ChatColor.WHITE + "/sadmin reload - Reloads the configuration.");
                p.sendMessage(ChatColor.WHITE + "/sadmin reset <player> - Resets player's statistics.");
            } else if (args[0].equalsIgnoreCase("reload")) {
                if (p.hasPermission("advancedstats.admin.reload")) {
                    // reloadConfig replaces the in-memory config with the file's contents, so any
                    // stat changes not yet saved would be dropped.
                    plugin.reloadConfig();
                    p.sendMessage(ChatColor.GREEN + "Successfully reloaded the configuration file.");
                } else {
                    p.sendMessage(ChatColor.RED + "No permission.");
                }
            } else if (args[0].equalsIgnoreCase("reset")) {
                // Reset needs a target name as the second argument, e.g. "/sadmin reset Steve"; a
                // bare "/sadmin reset" only gets this message.
                if(args.length < 2 || args[1] == null){
                    p.sendMessage("Whoops. - Incorrect arguments.");
                } else if (p.hasPermission("advancedstats.admin.reset")) {
                    OfflinePlayer player = Bukkit.getOfflinePlayer(args[1]);
                    if (player == null) {
                        p.sendMessage(ChatColor.RED + "Player does not exist.");
                    }

                    // These are the same UUID-based keys DeathEvent increments and /stats and the
                    // placeholders read, so zeroing them clears every view of the player's stats.
                    plugin.getConfig().set(player.getUniqueId().toString() + ".killstreak", 0);
                    plugin.getConfig().set(player.getUniqueId().toString() + ".deaths", 0);
                    plugin.getConfig().set(player.getUniqueId().toString() + ".kills", 0);
                    // Writing to disk here keeps a later /sadmin reload from bringing the old
                    // values back.
                    plugin.saveConfig();
                    p.sendMessage(ChatColor.GREEN + "Successfully reset player statistics.");
                } else {
                    p.sendMessage(ChatColor.RED + "No permission.");
                }
            } else {
                p.sendMessage(ChatColor.RED + "Incorrect Arguments.");
                p.sendMessage(ChatColor.WHITE + "/sadmin reload - Reloads the configuration.");
                p.sendMessage(ChatColor.WHITE + "/sadmin reset <player> - Resets player's statistics.");
            }
        }
        // Returning true for every player call, including bad arguments, stops Bukkit from adding
        // its own usage text after the messages sent above.
        return true;
    }
}
