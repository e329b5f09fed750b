// Stand-in for the Minecraft server, and for its plugin and services managers: it loads the
// plug-in that plugin.yml names, then takes the typed lines that the README lists.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.external.EZPlaceholderHook;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<String, Command> commands = new HashMap<>();
    final Map<String, Player> players = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    /**
     * Economy and Chat always have a provider here, so load never gives null for them, whereas
     * Bukkit's load returns null when no plug-in registered one.
     */
    private final Map<Class<?>, Object> services = Map.of(Economy.class, new Economy(), Chat.class, new Chat());

    public static void main(String[] args) throws Exception {
        Server server = start(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.type(line);
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    public static Server start(File folder) throws Exception {
        Server server = new Server();
        Bukkit.server = server;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            server.commands.put((String) name, new Command((String) name));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.server = server;
        plugin.dataFolder = new File(folder, "plugins/" + description.get("name"));
        plugin.onEnable();
        return server;
    }

    public void type(String line) throws Exception {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "join" -> player(words[1]).permissions.addAll(Arrays.asList(words).subList(2, words.length));
            case "money" -> load(Economy.class).balances.put(words[1], Double.parseDouble(words[2]));
            case "group" -> load(Chat.class).groups.put(words[1], words[2]);
            case "kill", "die" -> {
                Player victim = player(words[words.length - 1]);
                victim.killer = words[0].equals("kill") ? player(words[1]) : null;
                PlayerDeathEvent event = new PlayerDeathEvent(victim);
                for (Listener listener : listeners) {
                    for (Method method : listener.getClass().getMethods()) {
                        // Every @EventHandler method receives the death event whatever its
                        // parameter type, whereas Bukkit calls a handler only for events its
                        // parameter accepts.
                        if (method.isAnnotationPresent(EventHandler.class)) {
                            method.invoke(listener, event);
                        }
                    }
                }
            }
            case "papi" -> {
                Player player = player(words[1]);
                System.out.println(Pattern.compile("%([^%_]+)_([^%]+)%").matcher(line.split(" ", 3)[2]).replaceAll(match -> {
                    EZPlaceholderHook hook = EZPlaceholderHook.hooks.get(match.group(1));
                    String value = hook == null ? null : hook.onPlaceholderRequest(player, match.group(2));
                    return Matcher.quoteReplacement(value == null ? match.group() : value);
                }));
            }
            default -> {
                CommandSender sender = words[0].equals("console") ? System.out::println : player(words[0]);
                Command command = commands.get(words[1].substring(1));
                if (!command.executor.onCommand(sender, command, command.getName(), Arrays.copyOfRange(words, 2, words.length))) {
                    sender.sendMessage("/" + command.getName());
                }
            }
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    /**
     * This method and getServicesManager return the server itself, where Bukkit returns separate
     * manager objects.
     */
    public Server getPluginManager() {
        return this;
    }

    public Server getServicesManager() {
        return this;
    }

    /**
     * The plugin argument is ignored, whereas Bukkit ties each registration to that plug-in.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public <T> T load(Class<T> service) {
        return service.cast(services.get(service));
    }
}
