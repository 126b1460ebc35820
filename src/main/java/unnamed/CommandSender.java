package unnamed;

/**
 * Another name for the AppState holder.
 */
public class CommandSender extends AppState {
}
