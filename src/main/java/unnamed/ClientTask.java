/*
 * Packages one of a ServerClient's jobs as a Runnable so it can be handed to a thread or executor.
 * run casts argument to the type that kind expects and calls the client, so a mismatched argument
 * fails with ClassCastException.
 */
package unnamed;

import java.net.DatagramSocket;

/**
 * One runnable for a connection's jobs, chosen by kind: 0 runs a ValueProvider, 1 is the loop
 * that receives the socket's datagrams, 2 sends an Opus voice frame, 7 opens the connection with
 * the given ConnectOptions.
 */
public final class ClientTask implements Runnable {
    public final ServerClient client;
    public final Object argument;
    public final byte kind;

    public ClientTask(ServerClient client, Object argument, byte kind) {
        this.client = client;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ValueProvider) argument).getValue();
                return;
            case 1:
                client.receiveLoop((DatagramSocket) argument);
                return;
            case 2:
                client.sendVoice(ServerClient.CODEC_OPUS_VOICE, (byte[]) argument);
                return;
            // Every kind other than 0, 1 and 2 falls through to here, not just 7, and treats
            // argument as ConnectOptions.
            default:
                client.connect((ConnectOptions) argument);
                return;
        }
    }
}
