/*
 * Exposes the AppState holder under a second name, with one shared instance.
 */
package unnamed;

/**
 * Another name for the AppState holder.
 */
public class CommandSender extends AppState {
    public static final CommandSender INSTANCE = new CommandSender();
}
