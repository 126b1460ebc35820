/*
 * Runs one session with a voice server over UDP. connect opens a connected socket, starts a daemon
 * receive thread, starts the keepalive and watchdog timers and sends the first handshake packet.
 * Received datagrams go to ReceiveTask on the executor, and whole commands reach handlePacket,
 * which answers initivexpand2 with the key exchange and turns initserver into CONNECTED. Outgoing
 * packets go through sendPacket, which numbers them per type and seals them, while the app's
 * commands wait in floodLimiter until sendQueuedCommands lets them out. Once ivStruct is set,
 * every seal and open uses per-packet keys instead of the fixed ones, and resetConnection undoes
 * all of this once.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.PortUnreachableException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECPrivateKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The UDP connection to a voice server. All its state is touched on its own executor: the
 * receive loop hands each datagram to ReceiveTask there, and the timers of DelayedTask2 send
 * keepalives, resend unacknowledged packets and end a silent connection.
 *
 * A packet is an 8-byte tag, a header and the payload. The client's header is the packet id, its
 * client id and the type with its flags; the server's lacks the client id. Flag 128 leaves the
 * payload in clear with the tag "TS3INIT1" (the handshake's packets); any other packet is sealed
 * with EAX over AES, the header as associated data and the tag cut to 8 bytes: under a fixed key
 * until the key exchange of initivexpand2, then under a key of each packet's direction, type,
 * generation and id. Commands (type 2)
 * longer than one packet go in fragments, the first and the last flagged 16; types 2 and 3 are
 * kept until acknowledged by types 6 and 7.
 */
public final class ServerClient {
    /** The largest payload of one command packet. */
    public static final int MAX_PAYLOAD = 487;
    /** The codec byte of a voice packet that carries Opus voice. */
    public static final int CODEC_OPUS_VOICE = 4;

    public final ActionCallback2 logger;
    public final ScheduledThreadPoolExecutor executor;
    public final SecureRandom random = new SecureRandom();
    public final FloodLimiter floodLimiter = new FloodLimiter();
    /**
     * Goes from DISCONNECTED to CONNECTING in connect, to CONNECTED on the first initserver, and
     * back to DISCONNECTED only in resetConnection.
     */
    public volatile ConnectionState state = ConnectionState.DISCONNECTED;
    /**
     * Null before connect and after resetConnection; sendRaw sends nothing while it is null.
     */
    public volatile DatagramSocket socket;
    /** The server this client last connected to; file transfers open their data sockets there. */
    public volatile InetSocketAddress serverAddress;
    /**
     * Set by connect; exchangeKeys reads the nickname, the passwords, the channel and the identity
     * key from it.
     */
    public ConnectOptions opts;
    /**
     * initivexpand2 starts the key exchange only while this is non-null; exchangeKeys xors it into
     * the start of ivStruct.
     */
    public byte[] handshakeAlpha;
    /** The last handshake packet, until the server answers with a command. */
    public SentPacket initPacket;
    /** Sent command packets not yet acknowledged, by type << 16 | packet id. */
    public final Map pendingPackets = new ConcurrentHashMap();
    /** Per packet type, the generation (id wraps) of the packets received. */
    public final long[] lastSendTimes = new long[9];
    /** Per command type, the full id of the next command packet to deliver; -1 before the first. */
    public final long[] lastRecvTimes = new long[9];
    /** Per command type, the command packets received ahead of the next one, by full id. */
    public final HashMap[] pendingPacketMaps = new HashMap[9];
    /** The fragments of a command being joined, or null. */
    public ArrayList pendingCommands;
    /** The flags of the first fragment of the command being joined. */
    public int counter;
    /** Whether any packet of the server has been opened. */
    public boolean established;
    /** When a packet of the server was last opened. */
    public long timestamp;
    /**
     * sendQueuedCommands schedules a retry only while this is null, so at most one retry is
     * pending; resetConnection cancels it and sets it back to null.
     */
    public ScheduledFuture retryFuture;
    /**
     * disconnectFatal writes serverMessage and disconnectReason; errorCode is written by an error
     * command that fails while connecting, and kicked by the server removing this client.
     */
    public String serverMessage;
    public DisconnectReason disconnectReason;
    public String errorCode;
    public boolean kicked;

    /**
     * For each packet type, the 16-bit id the next packet gets; it wraps from 65535 to 0, and the
     * wrap adds one to sendGenerations.
     */
    private final int[] nextIds = new int[9];
    /** Per packet type, the generation (id wraps) of the packets sent. */
    private final long[] sendGenerations = new long[9];
    /**
     * After the key exchange, the 64 bytes that every packet key is derived from: the hash of the
     * shared secret with alpha and beta folded in.
     */
    private volatile byte[] ivStruct;
    /** The number of the next voice packet, which its payload carries first. */
    private int voiceId;
    /**
     * Zero until initserver's aclid sets it. It fills bytes 2 and 3 of every client header and is
     * compared with clid when clients leave.
     */
    private int clientId;
    /**
     * Both timers are started by connect and cancelled by resetConnection.
     */
    private ScheduledFuture keepAliveFuture;
    private ScheduledFuture watchdogFuture;

    public ServerClient(ActionCallback2 logger) {
        this.logger = logger;
        // One worker thread, so tasks and timers run one after another and never in parallel.
        executor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory((byte) 7));
        // An idle worker ends after 10 s and a new one starts with the next task, so an idle
        // client holds no thread.
        executor.setKeepAliveTime(10L, TimeUnit.SECONDS);
        executor.allowCoreThreadTimeOut(true);
        for (int type = 0; type < 9; type++) {
            // -1 marks that no command of that type has been delivered yet; every type also gets
            // its own map for packets that arrive early.
            lastRecvTimes[type] = -1L;
            pendingPacketMaps[type] = new HashMap();
        }
    }

    public static long nowMillis() {
        // Based on nanoTime, so it keeps counting evenly if the wall clock is changed; only the
        // difference between two values means anything.
        return System.nanoTime() / 1000000L;
    }

    /**
     * Ends the connection for the given reason; serverMessage is the text shown with it, taken
     * as null when defaults has its bit of value 4 set.
     */
    public static void disconnectFatal(ServerClient client, String message, DisconnectReason reason, String serverMessage, int defaults) {
        // Every caller here passes 8, and 8 & 4 is 0, so the server message is kept.
        if ((defaults & 4) != 0) {
            serverMessage = null;
        }
        client.logger.invoke("Disconnecting: " + message);
        // The reason and the message are stored even when the connection is already down, because
        // resetConnection's early return only comes after these writes.
        client.disconnectReason = reason;
        client.serverMessage = serverMessage;
        client.resetConnection(message);
    }

    /** Opens the socket, starts the receive loop and the timers and sends the first handshake packet. */
    public final void connect(ConnectOptions options) {
        opts = options;
        // The state leaves DISCONNECTED first, so a failure below still passes through
        // resetConnection and tells the app.
        state = ConnectionState.CONNECTING;
        // Gives the silence timing a starting point before any packet from the server arrives.
        timestamp = nowMillis();
        DatagramSocket opened;
        try {
            InetSocketAddress address = new InetSocketAddress(options.host, options.port);
            if (address.isUnresolved()) {
                // A host that cannot be resolved ends the connection, with the host name as the
                // message shown.
                disconnectFatal(this, "Unknown host " + options.host, DisconnectReason.NO_SUCH_HOST, options.host, 8);
                return;
            }
            opened = new DatagramSocket();
            // A connected socket receives only from this server and lets sendRaw build packets
            // that carry no address.
            opened.connect(address);
            serverAddress = address;
        } catch (IOException e) {
            disconnectFatal(this, "Couldn't open the connection: " + e, DisconnectReason.CANT_CONNECT, String.valueOf(e.getMessage()), 8);
            return;
        }
        socket = opened;
        // The receive thread is a daemon, so it does not keep the process alive, and its blocking
        // receives stay off the executor.
        Thread receiver = new Thread(new ClientTask(this, opened, (byte) 1), "receive");
        receiver.setDaemon(true);
        receiver.start();
        // The keepalive task runs every 1000 ms and the watchdog every 500 ms, each counted from
        // the end of its previous run.
        keepAliveFuture = executor.scheduleWithFixedDelay(new DelayedTask2(this, (byte) 0), 1000L, 1000L, TimeUnit.MILLISECONDS);
        watchdogFuture = executor.scheduleWithFixedDelay(new DelayedTask2(this, (byte) 1), 500L, 500L, TimeUnit.MILLISECONDS);
        sendHandshakeInit(createInitPacket());
    }

    /** Receives until the socket closes, handing each datagram to the executor. */
    public final void receiveLoop(DatagramSocket from) {
        byte[] buffer = new byte[4096];
        while (!from.isClosed()) {
            DatagramPacket datagram = new DatagramPacket(buffer, buffer.length);
            try {
                from.receive(datagram);
            } catch (PortUnreachableException e) {
                // Nothing listens there (yet); the watchdog ends the connection if it stays so.
                continue;
            } catch (IOException e) {
                // A closed socket means resetConnection closed it, so only a failure on an open
                // socket ends the connection, and that happens on the executor.
                if (!from.isClosed()) {
                    executor.execute(new ConnectionTask(this, "Receiving failed: " + e.getMessage(), (byte) 1));
                }
                return;
            }
            // Copies just the bytes received, because the next receive overwrites the shared
            // buffer while this task may still be waiting.
            byte[] data = ByteArrayUtils.copyOfRange(buffer, 0, datagram.getLength());
            executor.execute(new ReceiveTask(this, from, data, (byte) 7));
        }
    }

    /** The first handshake packet: the version, step 0, the time in seconds and 4 random bytes. */
    public final byte[] createInitPacket() {
        byte[] challenge = new byte[4];
        random.nextBytes(challenge);
        // 13 bytes in all: the 4-byte version, the step byte, 4 bytes of seconds and the 4-byte
        // challenge.
        ByteBuffer buffer = ByteBuffer.allocate(13);
        buffer.putInt(1566914096);
        buffer.put((byte) 0);
        buffer.putInt((int) (System.currentTimeMillis() / 1000L));
        buffer.put(challenge);
        return buffer.array();
    }

    /** Sends a handshake packet in clear and keeps it to resend until the server answers. */
    public final void sendHandshakeInit(byte[] data) {
        // The packet id and the client id are all zero, and the type byte is 8 with flag 128
        // (136), so the packet goes in clear; it takes no id from nextIds.
        byte[] packet = seal(new byte[]{0, 0, 0, 0, (byte) (8 | 128)}, data, true);
        // The whole packet is kept, so each resend repeats the same bytes until handlePacket
        // clears initPacket.
        initPacket = new SentPacket(packet, nowMillis());
        sendRaw(packet);
    }

    /** Seals the payload as the next packet of its type; command packets are kept until acknowledged. */
    public final void sendPacket(byte[] data, int type, int flags) {
        int id = nextIds[type];
        // Five bytes: the id and the client id, each big-endian, then the type with its flags in
        // the high bits. For example, type 2, id 300 and client 7 give 1, 44, 0, 7, 2.
        byte[] header = {(byte) (id >> 8), (byte) id, (byte) (clientId >> 8), (byte) clientId, (byte) (type | flags)};
        // Sealing happens before the counters move, so the packet uses the generation its id
        // belongs to.
        byte[] packet = seal(header, data, (flags & 128) != 0);
        // After id 65535 the next id is 0 and the generation grows, so packet 0 of the new round
        // is sealed with new keys.
        nextIds[type] = (id + 1) & 65535;
        if (nextIds[type] == 0) {
            sendGenerations[type]++;
        }
        if (type == 2 || type == 3) {
            // The map key holds both type and id, so the same id of types 2 and 3 stays separate;
            // for example, type 2 with id 5 gives 131077.
            pendingPackets.put(Integer.valueOf((type << 16) | id), new SentPacket(packet, nowMillis()));
        }
        sendRaw(packet);
    }

    /**
     * Sends one voice packet (type 0): its number, the codec byte and the encoded frame; an empty
     * frame ends the talk. Only while connected.
     */
    public final void sendVoice(int codec, byte[] frame) {
        if (state != ConnectionState.CONNECTED) {
            return;
        }
        int id = voiceId;
        // The voice number wraps like the packet ids but counts on its own.
        voiceId = (id + 1) & 65535;
        // Three bytes come before the frame, so a frame of 0 bytes gives a payload of 3 bytes.
        byte[] payload = new byte[frame.length + 3];
        payload[0] = (byte) (id >> 8);
        payload[1] = (byte) id;
        payload[2] = (byte) codec;
        System.arraycopy(frame, 0, payload, 3, frame.length);
        sendPacket(payload, 0, 0);
    }

    public final void sendRaw(byte[] packet) {
        // The field is read once, so a socket that resetConnection sets to null in the meantime
        // cannot cause a NullPointerException.
        DatagramSocket to = socket;
        if (to == null) {
            return;
        }
        try {
            to.send(new DatagramPacket(packet, packet.length));
        } catch (PortUnreachableException e) {
            // As when receiving: the resend and the watchdog deal with a server that isn't there.
        } catch (IOException e) {
            // Any other send failure ends the connection with NETWORK_ERROR.
            disconnectFatal(this, "Sending failed: " + e, DisconnectReason.NETWORK_ERROR, String.valueOf(e.getMessage()), 8);
        }
    }

    /**
     * The packet of a header and a payload: in clear with the tag "TS3INIT1", or sealed. A
     * 3-byte header gives a packet in the server's form, of the generation received last, which
     * decryptPacket opens.
     */
    public final byte[] seal(byte[] header, byte[] data, boolean clear) {
        byte[] tag;
        byte[] body;
        if (clear) {
            tag = Crypto.INIT_BYTES;
            body = data;
        } else {
            // The server's header is 3 bytes and the client's is 5; this choice picks the
            // direction and which generation counter is used.
            boolean fromServer = header.length == 3;
            // The type is the low 4 bits of the last header byte; the flags above them are left
            // out.
            int type = header[header.length - 1] & 15;
            byte[][] keys = packetKeys(fromServer, type, ((header[0] & 255) << 8) | (header[1] & 255), fromServer ? lastSendTimes[type] : sendGenerations[type]);
            // EAX: the nonce, MACed with prefix 0, also serves as the CTR counter block, and the
            // tag is the xor of the three MACs.
            byte[] sealedNonce = Crypto.aesCmacWithPrefix(keys[0], keys[1], 0);
            body = Crypto.aesCtrEncrypt(keys[0], sealedNonce, data);
            tag = eaxTag(keys[0], sealedNonce, header, body);
        }
        // For example, a 5-byte header and a 20-byte payload give 8 + 5 + 20 = 33 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(8 + header.length + body.length);
        // Only the first 8 of the 16 tag bytes are kept.
        buffer.put(tag, 0, 8);
        buffer.put(header);
        buffer.put(body);
        return buffer.array();
    }

    /**
     * The key and nonce of a packet: the fixed ones before the key exchange, after it the two
     * halves of the SHA-256 of the direction, type, generation and ivStruct, the key's first two
     * bytes xored with the packet id.
     */
    private byte[][] packetKeys(boolean fromServer, int type, int id, long generation) {
        byte[] iv = ivStruct;
        // Before the key exchange, every packet in both directions uses the same key and nonce.
        if (iv == null) {
            return new byte[][]{Crypto.pathPart1Bytes, Crypto.pathPart2Bytes};
        }
        ByteBuffer input = ByteBuffer.allocate(6 + iv.length);
        // A direction byte, the type byte and the low 32 bits of the generation, big-endian,
        // followed by ivStruct's 64 bytes: 70 bytes in all.
        input.put((byte) (fromServer ? 0x30 : 0x31)).put((byte) type).putInt((int) generation).put(iv);
        byte[] hash = digest("SHA-256", input.array());
        byte[] packetKey = ByteArrayUtils.copyOfRange(hash, 0, 16);
        Crypto.xorInPlace(packetKey, new byte[]{(byte) (id >> 8), (byte) id}, 2, 0);
        return new byte[][]{packetKey, ByteArrayUtils.copyOfRange(hash, 16, 32)};
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (GeneralSecurityException e) {
            // The exception is wrapped as unchecked, so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    private byte[] eaxTag(byte[] key, byte[] sealedNonce, byte[] header, byte[] body) {
        // Prefix 1 MACs the header and prefix 2 the ciphertext; the 16-byte result is cut to 8
        // bytes by the callers.
        byte[] sealedHeader = Crypto.aesCmacWithPrefix(key, header, 1);
        return Crypto.xorBytes(Crypto.xorBytes(sealedNonce, sealedHeader), Crypto.aesCmacWithPrefix(key, body, 2));
    }

    /** The payload of a server packet of the given generation, or null when its tag does not match. */
    public final byte[] decryptPacket(byte[] packet, int type, int id, long generation, int flags) {
        // Fixed offsets: 8 tag bytes, a 3-byte header, then the body to the end.
        byte[] tag = ByteArrayUtils.copyOfRange(packet, 0, 8);
        byte[] header = ByteArrayUtils.copyOfRange(packet, 8, 11);
        byte[] body = ByteArrayUtils.copyOfRange(packet, 11, packet.length);
        if ((flags & 128) != 0) {
            // A clear packet is checked only against the fixed tag; MessageDigest.isEqual compares
            // without stopping at the first byte that differs.
            return MessageDigest.isEqual(tag, Crypto.INIT_BYTES) ? body : null;
        }
        // The keys come from the generation the caller passes, not from lastSendTimes.
        byte[][] keys = packetKeys(true, type, id, generation);
        byte[] sealedNonce = Crypto.aesCmacWithPrefix(keys[0], keys[1], 0);
        byte[] expected = ByteArrayUtils.copyOfRange(eaxTag(keys[0], sealedNonce, header, body), 0, 8);
        // A mismatch returns null before anything is decrypted.
        if (!MessageDigest.isEqual(tag, expected)) {
            return null;
        }
        // CTR decryption is the same operation as encryption.
        return Crypto.aesCtrEncrypt(keys[0], sealedNonce, body);
    }

    /**
     * A whole command from the server. The first one ends the handshake's resends; initivexpand2
     * starts the key exchange; initserver
     * makes the connection, and the app's state, CONNECTED; an error while connecting, or the server removing this
     * client, ends it after the app has seen the command.
     */
    public final void handlePacket(int flags, byte[] data) {
        // Any command counts as the server's answer, so the handshake packet is no longer resent.
        initPacket = null;
        // Flag 64 marks a compressed command, which is logged and dropped without reaching the
        // app.
        if ((flags & 64) != 0) {
            logger.invoke("Dropped a compressed command of " + data.length + " bytes");
            return;
        }
        QueryResponse event = CommandCodec.decode(new String(data, StandardCharsets.UTF_8));
        Map params = event.params();
        DisconnectReason reason = null;
        String message = null;
        boolean connectedNow = false;
        switch (event.command) {
            case "initivexpand2":
                // Answered only once: while connecting, with alpha set and no ivStruct yet.
                if (state == ConnectionState.CONNECTING && handshakeAlpha != null && ivStruct == null) {
                    try {
                        exchangeKeys(params);
                    } catch (RuntimeException | GeneralSecurityException e) {
                        reason = DisconnectReason.HANDSHAKE;
                        message = String.valueOf(e.getMessage());
                    }
                }
                break;
            case "initserver":
                String own = (String) params.get("aclid");
                // One to five digits, so parseInt cannot overflow; a missing or different value
                // leaves clientId as it was.
                if (own != null && own.matches("\\d{1,5}")) {
                    clientId = Integer.parseInt(own);
                }
                // Only the first initserver moves the state, so only that one starts the app's
                // connected steps.
                if (state == ConnectionState.CONNECTING) {
                    state = ConnectionState.CONNECTED;
                    connectedNow = true;
                }
                break;
            case "error":
                String id = (String) params.get("id");
                // An error with id 0 reports success; other errors end the connection only while
                // it is still being set up.
                if (state == ConnectionState.CONNECTING && id != null && !id.equals("0")) {
                    errorCode = id;
                    reason = DisconnectReason.SERVER_ERROR;
                    message = (String) params.get("msg");
                }
                break;
            case "notifyclientleftview":
                for (Object row : event.items) {
                    Map left = (Map) row;
                    // While the client is itself disconnecting, its own leave is not treated as a
                    // removal by the server.
                    if (state != ConnectionState.DISCONNECTING && String.valueOf(clientId).equals(left.get("clid"))) {
                        String reasonId = (String) left.get("reasonid");
                        kicked = "5".equals(reasonId) || "6".equals(reasonId);
                        // reasonid 5 gives KICKED, 6 gives BANNED, and anything else gives
                        // BY_SERVER.
                        reason = "5".equals(reasonId) ? DisconnectReason.KICKED : "6".equals(reasonId) ? DisconnectReason.BANNED : DisconnectReason.BY_SERVER;
                        message = (String) left.get("reasonmsg");
                    }
                }
                break;
            default:
                break;
        }
        // The app gets every command before any disconnect below, so a command that ends the
        // connection is still handled by the app.
        AppState.handleServerEvent(event);
        if (connectedNow) {
            // The app's state follows: the session is connected, with the roster initserver began,
            // and the connection notification tells which server (its address when it has no name).
            AppState.refreshRoster(ConnectionStatus.CONNECTED);
            UiState connected = (UiState) AppState.state.getValue();
            // An empty serverName falls back to the connection's address.
            String server = connected.serverName.length() == 0 ? connected.address : connected.serverName;
            EmptyMarker2.startConnectionServiceFromState(AppState.appContext, AppState.appContext.getString(R.string.notification_connected, server), 12);
        }
        if (reason != null) {
            // A missing message becomes "", so the text shown is never null.
            disconnectFatal(this, "The server ended the connection (" + event.command + ")", reason, message == null ? "" : message, 8);
            return;
        }
        // Each command also flushes the queue, so commands queued before initserver go out right
        // after it, as fast as the limiter allows.
        sendQueuedCommands();
    }

    /**
     * The key exchange. The server's key is the end of its license chain (l); a one-time key pair
     * of the client's own gives with it the shared secret, whose SHA-512 with alpha and beta
     * xored in becomes ivStruct. clientek hands the one-time public key to the server, signed
     * together with beta by the identity, still under the fixed key; clientinit, under the new
     * keys, asks to join with the nickname, the hashed passwords and the default channel.
     */
    private void exchangeKeys(Map params) throws GeneralSecurityException {
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] beta = decoder.decode((String) params.get("beta"));
        // The key to agree with is taken from the end of the parsed license chain, which arrives
        // in Base64 like beta.
        byte[] serverKey = LicenseParser.computeSharedKeys(LicenseParser.parseLicense(decoder.decode((String) params.get("l"))));
        byte[] scalar = new byte[32];
        random.nextBytes(scalar);
        // Clamps the scalar: clears the low 3 bits and the top bit, and sets the bit just below
        // the top.
        scalar[0] = (byte) (scalar[0] & 248);
        scalar[31] = (byte) ((scalar[31] & 63) | 64);
        BigPoint own = Curve25519Math.scalarMultiply(scalar, Curve25519Math.BASE);
        // The point is encoded as y, with the low bit of x as its sign.
        byte[] ek = Curve25519Math.encode(own.yCoordinate, own.xCoordinate.testBit(0));
        BigPoint shared = Curve25519Math.scalarMultiply(scalar, Curve25519Math.decode(serverKey));
        // SHA-512 gives the 64 bytes that packetKeys expects in ivStruct.
        byte[] iv = digest("SHA-512", Curve25519Math.encode(shared.yCoordinate, shared.xCoordinate.testBit(0)));
        Crypto.xorInPlace(iv, handshakeAlpha, handshakeAlpha.length, 0);
        // beta goes in from byte 10 on, at most 54 bytes so it stays within the 64; for example, a
        // 54-byte beta covers bytes 10 to 63.
        Crypto.xorInPlace(iv, beta, Math.min(beta.length, iv.length - 10), 10);

        // The identity's P-256 key signs ek followed by beta.
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(KeyFactory.getInstance("EC").generatePrivate(new ECPrivateKeySpec(opts.config.privateKey, P256Curve.curveSpec)));
        signature.update(ek);
        signature.update(beta);
        Base64.Encoder encoder = Base64.getEncoder();
        // clientek goes out before ivStruct is set, so it is still sealed with the fixed keys, as
        // the server expects before it has ek.
        sendMessage(CommandCodec.encode("clientek", new Pair("ek", encoder.encodeToString(ek)), new Pair("proof", encoder.encodeToString(signature.sign()))));
        ivStruct = iv;
        // From here on every packet, clientinit included, is sealed with per-packet keys; the
        // server password is the Base64 SHA-1 of opts.fileTx.
        sendMessage(CommandCodec.encode("clientinit", new Pair("client_nickname", opts.nickname),
                new Pair("client_server_password", opts.fileTx == null ? null : Crypto.base64Sha1(opts.fileTx)),
                new Pair("client_default_channel", opts.channel),
                new Pair("client_default_channel_password", opts.channelPassword == null ? null : Crypto.base64Sha1(opts.channelPassword)),
                new Pair("client_key_offset", Long.valueOf(opts.config.level))));
    }

    /** Sends a command now, in as many fragments as it needs, bypassing the flood limiter. */
    public final void sendMessage(String command) {
        byte[] bytes = command.getBytes(StandardCharsets.UTF_8);
        // Up to 487 bytes go as a single packet with no fragment flag.
        if (bytes.length <= MAX_PAYLOAD) {
            sendPacket(bytes, 2, 0);
            return;
        }
        // For example, 1000 bytes give 0–487 flagged 16, 487–974 with no flag, and 974–1000
        // flagged 16.
        for (int start = 0; start < bytes.length; start += MAX_PAYLOAD) {
            int end = Math.min(bytes.length, start + MAX_PAYLOAD);
            sendPacket(ByteArrayUtils.copyOfRange(bytes, start, end), 2, start == 0 || end == bytes.length ? 16 : 0);
        }
    }

    /** Queues a command on the executor; it is sent when connected and the flood limiter allows. */
    public final void sendCommandAsync(String command) {
        executor.execute(new ConnectionTask(this, command, (byte) 0));
    }

    public final void runAsync(ValueProvider task) {
        executor.execute(new ClientTask(this, task, (byte) 0));
    }

    /** Sends the queued commands the flood limiter lets through and schedules a retry for the rest. */
    public final void sendQueuedCommands() {
        CommandDeque queue = floodLimiter.queue;
        // Commands stay queued while not connected; the call that follows initserver sends them.
        while (state == ConnectionState.CONNECTED && !queue.isEmpty()) {
            // A positive wait means the limiter holds the next command back for that many
            // milliseconds.
            long wait = floodLimiter.reserve(nowMillis());
            if (wait > 0L) {
                // One retry at a time: a call made while a retry is pending leaves it as it is.
                if (retryFuture == null) {
                    retryFuture = executor.schedule(new DelayedTask2(this, (byte) 2), wait, TimeUnit.MILLISECONDS);
                }
                return;
            }
            sendMessage((String) queue.pollFirst());
        }
    }

    /** Closes the socket, stops the timers, drops what is pending and tells the app if it is its connection. */
    public final void resetConnection(String reason) {
        // Runs once per connection; later calls return at once.
        if (state == ConnectionState.DISCONNECTED) {
            return;
        }
        // The state changes first, so a call made during the steps below returns early.
        state = ConnectionState.DISCONNECTED;
        DatagramSocket closing = socket;
        // The field is nulled before the close so sendRaw stops sending; the close makes the
        // blocked receive throw, and receiveLoop sees the closed socket and ends quietly.
        socket = null;
        if (closing != null) {
            closing.close();
        }
        for (ScheduledFuture future : new ScheduledFuture[]{keepAliveFuture, watchdogFuture, retryFuture}) {
            if (future != null) {
                // false lets a task that is already running finish instead of interrupting it.
                future.cancel(false);
            }
        }
        // Cleared so that a later session can schedule a retry again.
        retryFuture = null;
        initPacket = null;
        // Unacknowledged packets and unsent commands are dropped, not kept for another connection.
        pendingPackets.clear();
        floodLimiter.queue.clear();
        // A client that is no longer the app's connection ends no one else's session.
        if (AppState.connection == null || AppState.connection == this) {
            AppState.onDisconnected(reason);
        }
    }
}
