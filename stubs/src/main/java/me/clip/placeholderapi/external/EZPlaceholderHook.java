// Stand-in for PlaceholderAPI's hook: hook() registers it under its identifier.
package me.clip.placeholderapi.external;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class EZPlaceholderHook {
    public static final Map<String, EZPlaceholderHook> hooks = new HashMap<>();
    private final String identifier;

    public EZPlaceholderHook(JavaPlugin plugin, String identifier) {
        this.identifier = identifier;
    }

    public boolean hook() {
        // Overwrites a hook with the same identifier and returns true, whereas PlaceholderAPI
        // returns false when the identifier is taken.
        hooks.put(identifier, this);
        return true;
    }

    public abstract String onPlaceholderRequest(Player player, String identifier);
}
