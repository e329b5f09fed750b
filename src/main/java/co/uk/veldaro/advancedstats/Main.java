/*
 * Enables the plug-in: it publishes itself and Vault's economy through static fields, keeps the
 * chat service behind getChat, and passes itself to the two command executors, a DeathEvent and a
 * Holder that it then hooks.
 */
package co.uk.veldaro.advancedstats;

import co.uk.veldaro.advancedstats.commands.SAdminCommand;
import co.uk.veldaro.advancedstats.commands.StatsCommand;
import co.uk.veldaro.advancedstats.events.DeathEvent;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Writes the default config, finds Vault's economy and chat, and starts every part.
 */
public class Main extends JavaPlugin {
    public static Main instance;
    public static Economy econ;
    private static Chat chat;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        instance = this;
        // load gives null when no provider is registered, so econ and chat may be null.
        econ = getServer().getServicesManager().load(Economy.class);
        chat = getServer().getServicesManager().load(Chat.class);
        getCommand("stats").setExecutor(new StatsCommand(this));
        getCommand("sadmin").setExecutor(new SAdminCommand(this));
        new DeathEvent(this);
        new Holder(this).hook();
    }

    public static Chat getChat() {
        return chat;
    }
}
