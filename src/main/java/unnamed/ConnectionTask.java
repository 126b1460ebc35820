package unnamed;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One runnable for three connection actions chosen by kind: 0 queues a command, 1 drops the
 * connection as network loss, any other value starts a graceful disconnect (of the app's current
 * connection when none is given).
 */
public final class ConnectionTask implements Runnable {
    public final byte kind;
    public final ServerClient connection;
    public final String message;

    public ConnectionTask(ServerClient connection, String message, byte kind) {
        this.kind = kind;
        this.connection = connection;
        this.message = message;
    }

    @Override
    public final void run() {
        String existingCode;
        byte kind = this.kind;
        if (kind == 0) {
            ServerClient connection = this.connection;
            String command = this.message;
            // Commands arriving outside the connected state are silently dropped rather than
            // queued.
            if (connection.state != ConnectionState.CONNECTED) {
                return;
            }
            FloodLimiter floodLimiter = connection.floodLimiter;
            CommandDeque commandDeque = floodLimiter.queue;
            CommandPatterns commandPatterns = FloodLimiter.pattern;
            commandPatterns.getClass();
            Matcher matcher = ((Pattern) commandPatterns.pattern).matcher(command);
            matcher.getClass();
            // Group 1 of the shared pattern holds an existing return code; when it is present the
            // command is queued unchanged.
            MatchResult match = RegexSupport.findNext(matcher, 0, command);
            if (match != null) {
                existingCode = (String) ((GroupList) match.getGroups()).get(1);
            } else {
                existingCode = null;
            }
            // commands without a return code get a numbered one
            if (existingCode == null) {
                int i = floodLimiter.counter;
                floodLimiter.counter = i + 1;
                // Example: with counter at 5, "foo" becomes "foo return_code=pq-5" and the counter
                // moves to 6, so every tag is unique per limiter.
                command = new StringBuilder(command).append(" return_code=pq-").append(i).toString();
            }
            commandDeque.addLast(command);
            // Sending is attempted right away; the queue lets the flood limiter hold back commands
            // as needed.
            connection.sendQueuedCommands();
        } else if (kind == 1) {
            ServerClient connection = this.connection;
            String reason = this.message;
            // Only live or connecting sessions are torn down, so a repeated network-loss event
            // does nothing once already disconnected.
            if (connection.state == ConnectionState.CONNECTING || connection.state == ConnectionState.CONNECTED) {
                ServerClient.disconnectFatal(connection, reason, DisconnectReason.NETWORK_GONE, reason, 8);
            }
        } else if (this.connection == null) {
            // Queued by AppState.disconnect on the audio thread, behind a connect that may have
            // made a client since: that client is left, or else the session ends here.
            ServerClient current = AppState.connection;
            if (current == null) {
                AppState.finishDisconnect(null);
            } else {
                current.executor.execute(new ConnectionTask(current, this.message, (byte) 2));
            }
        } else {
            ServerClient connection = this.connection;
            String reason = this.message;
            // Ordinal 1 resets immediately; ordinal 2 performs the polite disconnect; any other
            // state is left alone.
            int ordinal = connection.state.ordinal();
            if (ordinal == 1) {
                connection.resetConnection(null);
            } else if (ordinal == 2) {
                // State changes before the message is sent, so a second disconnect task falls into
                // no branch.
                connection.state = ConnectionState.DISCONNECTING;
                Map map = CommandCodec.defaults;
                Integer reasonId = 8;
                connection.sendMessage(CommandCodec.encode("clientdisconnect", new Pair[]{new Pair("reasonid", reasonId), new Pair("reasonmsg", reason)}));
                // The delayed task runs 1.5 s later so the server has time to receive the
                // disconnect message.
                connection.executor.schedule(new DelayedTask2(connection, (byte) 3), 1500L, TimeUnit.MILLISECONDS);
            }
        }
    }
}
