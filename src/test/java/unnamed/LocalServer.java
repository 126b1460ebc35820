/*
 * Plays a voice server for UI tests on a loopback UDP socket. serve must be called first, once the
 * app has begun connecting, because it learns the client's address from the first packet and takes
 * AppState.connection to seal replies. It then starts a daemon thread that decrypts every incoming
 * packet and sorts it into commands or voice, or answers it. Tests read those queues through next,
 * push packets with send and sendVoice, and finish with close.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * A voice server on 127.0.0.1 for tests, without a key exchange, so every packet is under the
 * fixed key: it answers the client's keepalives, keeps the commands and the voice it gets, and
 * sends commands and voice as the server.
 */
public final class LocalServer {
    /**
     * Bound to an ephemeral loopback port. The 10 s receive timeout throws in the serving thread,
     * which ends its loop.
     */
    public final DatagramSocket socket;
    /**
     * Filled by the serving thread and drained by next; the queue has no bound.
     */
    public final BlockingQueue<String> commands = new LinkedBlockingQueue<>();
    public final BlockingQueue<byte[]> voice = new LinkedBlockingQueue<>();
    /**
     * The app's connection, used here only for its seal, so replies take the client's own packet
     * format.
     */
    public ServerClient client;
    /**
     * Number of the next command packet, starting from 0.
     */
    private int serverId;

    public LocalServer() {
        try {
            socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
            socket.setSoTimeout(10000);
        } catch (SocketException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Waits for the first packet of the app's connection, then serves it: the server's properties
     * (name Local, welcome message, at most 32 people, version and platform), we (7) and bob (8)
     * are put in channel 5, Lobby, and it returns once the app shows us there.
     */
    public void serve() throws Exception {
        DatagramPacket first = new DatagramPacket(new byte[4096], 4096);
        socket.receive(first);
        // Connecting fixes the peer, so send needs no address and only the client's packets
        // arrive.
        socket.connect(first.getSocketAddress());
        // Read after the first packet, by which time the app has set its connection.
        client = AppState.connection;
        Thread serving = new Thread(this::receive);
        serving.setDaemon(true);
        serving.start();
        send("initserver aclid=7 virtualserver_name=Local virtualserver_welcomemessage=Welcome\\sto\\sLocal virtualserver_maxclients=32"
                + " virtualserver_version=3.13.7\\s[Build:\\s1655727713] virtualserver_platform=Linux");
        send("channellist cid=5 channel_name=Lobby");
        send("notifycliententerview ctid=5 clid=7 client_nickname=me client_unique_identifier=uid7 client_type=0|clid=8 client_nickname=bob"
                + " client_unique_identifier=uid8 client_type=0");
        // Waits up to 400 × 50 ms, that is 20 s, for the state to show channel 5. It returns even
        // if that never happens.
        for (int i = 0; i < 400 && ((UiState) AppState.state.getValue()).ownChannel != 5; i++) {
            Thread.sleep(50);
        }
    }

    /** Ends the app's session, waits until the app is idle again with its screens updated, and closes the socket. */
    public void close() throws InterruptedException {
        AppState.disconnect();
        // Waits up to 100 × 50 ms, idling the main looper each time so that posted state updates
        // run.
        for (int i = 0; i < 100 && ((UiState) AppState.state.getValue()).phase != ConnectionStatus.IDLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // One more idle lets the last posted updates apply before the socket closes.
        ShadowLooper.idleMainLooper();
        socket.close();
    }

    private void receive() {
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(new byte[65536], 65536);
                socket.receive(packet);
                byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
                // The low four bits of header byte 12 give the packet type. Type 4 gets a type-5
                // reply, type 2 is queued as a command, type 0 as voice, and other types are
                // ignored.
                int type = data[12] & 15;
                byte[] key = Crypto.pathPart1Bytes;
                // The body after the 13-byte header is decrypted by running AES-CTR again from the
                // CMAC of the fixed nonce, because CTR encryption and decryption are the same
                // operation.
                byte[] body = Crypto.aesCtrEncrypt(key, Crypto.aesCmacWithPrefix(key, Crypto.pathPart2Bytes, 0), Arrays.copyOfRange(data, 13, data.length));
                if (type == 4) {
                    // The reply's payload is the first two header bytes of the packet received.
                    byte[] pong = client.seal(new byte[]{0, 0, 5}, new byte[]{data[8], data[9]}, false);
                    socket.send(new DatagramPacket(pong, pong.length));
                } else if (type == 2) {
                    commands.add(new String(body, StandardCharsets.UTF_8));
                } else if (type == 0) {
                    voice.add(body);
                }
            }
        } catch (Exception closed) {
            // The test is over.
        }
    }

    /** The next command the server gets that starts with name. */
    public String next(String name) throws Exception {
        // Starting as an empty string makes the loop poll at least once. If name is empty,
        // startsWith is already true and the empty string returns at once.
        String command = "";
        while (command != null && !command.startsWith(name)) {
            // Skips commands with other names. A 10 s gap returns null, which ends the loop and
            // fails the assertion.
            command = commands.poll(10, TimeUnit.SECONDS);
        }
        assertNotNull(name + " not sent", command);
        return command;
    }

    /** Sends a command to the client as the server's next command packet. */
    public void send(String command) throws Exception {
        // The header holds the number big-endian in two bytes, followed by type 2.
        int id = serverId++;
        byte[] packet = client.seal(new byte[]{(byte) (id >> 8), (byte) id, 2}, command.getBytes(StandardCharsets.UTF_8), false);
        socket.send(new DatagramPacket(packet, packet.length));
    }

    /** A voice packet of the server: its number, the talker, the Opus voice codec and the frame. */
    public void sendVoice(int seq, int talker, byte[] frame) throws Exception {
        // Five bytes come before the frame: the low byte of seq at 1, the low byte of talker at 3
        // and the codec at 4. Bytes 0 and 2 stay 0, so a seq or talker above 255 wraps.
        byte[] payload = new byte[frame.length + 5];
        payload[1] = (byte) seq;
        payload[3] = (byte) talker;
        payload[4] = (byte) ServerClient.CODEC_OPUS_VOICE;
        System.arraycopy(frame, 0, payload, 5, frame.length);
        // The header carries seq's low byte as the packet number and type 0.
        byte[] packet = client.seal(new byte[]{0, (byte) seq, 0}, payload, false);
        socket.send(new DatagramPacket(packet, packet.length));
    }
}
