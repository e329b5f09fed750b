// Stand-in for Bukkit's Player: an online player in "world" who prints what it is sent.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends OfflinePlayer implements CommandSender {
    public final Set<String> permissions = new HashSet<>();
    public Player killer;

    public Player(String name) {
        super(name);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println(getName() + ": " + message);
    }

    public World getWorld() {
        return new World();
    }

    public Player getKiller() {
        return killer;
    }
}
