/*
 * Runs one of several scheduled jobs for a ServerClient, chosen by the opcode fixed at
 * construction. Opcode 0 sends an empty packet with arguments 4 and 0 while connected. Opcode 1
 * resends unanswered packets and disconnects on timeouts. Opcode 2 clears the retry handle and
 * flushes queued commands. Any other value resets the connection. One class serves every job, so
 * each scheduled instance carries only the client and the opcode.
 */
package unnamed;

import java.util.Iterator;

public final class DelayedTask2 implements Runnable {
    public final byte opcode;
    public final ServerClient client;

    public DelayedTask2(ServerClient client, byte opcode) {
        this.opcode = opcode;
        this.client = client;
    }

    @Override
    public final void run() {
        switch (opcode) {
        case 0:

          final ServerClient keepAliveClient = this.client;

          // Only a client in the CONNECTED state gets the empty packet; in any other state this
          // run does nothing.
          if (keepAliveClient.state == ConnectionState.CONNECTED)
            keepAliveClient.sendPacket(new byte[0], 4, 0);
          return;

        case 1:

          // Resend unanswered packets and give up when the server stays silent too long.
          final ServerClient watchedClient = this.client;
          final long now = ServerClient.nowMillis();

          // The init packet, when present, is checked first against its own timeouts.
          final SentPacket init = watchedClient.initPacket;

          if (init != null) {
            // After 30 s since the first send the attempt ends; the message depends on whether the
            // connection was already established.
            if (now - init.sentAt > 30000L) {

              if (watchedClient.established) {
                ServerClient.disconnectFatal(
                  watchedClient,
                  "The server didn't answer",
                  DisconnectReason.SERVER_SILENT,
                  null,
                  12
                );

                return;
              } else {
                ServerClient.disconnectFatal(
                  watchedClient,
                  "Couldn't connect: no answer from the server. Check the address and port.",
                  DisconnectReason.NO_ANSWER,
                  null,
                  12
                );

                return;
              }
            }

            // Otherwise it is resent at most once per second: sent at 0 and checked at 1500 ms, it
            // is resent and resentAt becomes 1500.
            if (now - init.resentAt > 1000L) {
              init.resentAt = now;
              watchedClient.sendRaw(init.data);
            }
          }

          // Each pending packet follows the same rule, but the first one past 30 s disconnects and
          // returns, so later entries are neither checked nor resent.
          for (Object entry : watchedClient.pendingPackets.values()) {
            SentPacket pending = (SentPacket) entry;

            if (now - pending.sentAt > 30000L) {
              ServerClient.disconnectFatal(watchedClient, "The server stopped answering", DisconnectReason.SERVER_STOPPED, null, 12);
              return;
            }

            if (now - pending.resentAt > 1000L) {
              pending.resentAt = now;
              watchedClient.sendRaw(pending.data);
            }
          }

          // This check runs even when nothing is pending: a timestamp more than 10 s old ends the
          // connection.
          if (now - watchedClient.timestamp > 10000L)
            if (watchedClient.established) {
              ServerClient.disconnectFatal(watchedClient, "Connection lost", DisconnectReason.LOST, null, 12);
            } else {
              ServerClient.disconnectFatal(
                watchedClient,
                "Couldn't connect: no answer from the server. Check the address and port.",
                DisconnectReason.NO_ANSWER,
                null,
                12
              );
            }

          return;
        case 2:

          ServerClient retryClient = this.client;
          retryClient.retryFuture = null;
          retryClient.sendQueuedCommands();
          return;

        default:

          this.client.resetConnection(null);
          return;
        }
    }
}
