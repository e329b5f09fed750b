// Stand-in for Vault's Chat: primary groups by player name, "default" until set.
package net.milkbowl.vault.chat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class Chat {
    public final Map<String, String> groups = new HashMap<>();

    public String getPrimaryGroup(Player player) {
        return getPrimaryGroup(player.getWorld().getName(), player);
    }

    public String getPrimaryGroup(String world, OfflinePlayer player) {
        return groups.getOrDefault(player.getName(), "default");
    }
}
