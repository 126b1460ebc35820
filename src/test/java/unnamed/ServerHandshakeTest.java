/*
 * Runs the real ServerClient against a loopback socket that plays the server by hand, building
 * server packets with the client's own seal and reading client packets raw. The main test walks
 * init steps 0 to 4 with a small puzzle, puts a test root into LicenseParser.INITIAL_KEY and sends
 * a two-block license. It then checks the clientek signature and recomputes the shared secret on
 * the server's side to open clientinit. The other two tests send a license of another version,
 * with and without the 0x20 flag, and expect the handshake to end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.EAXBlockCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The handshake against a local server that holds the private keys of a test license chain:
 * the puzzle, the key exchange of initivexpand2 and clientek, and clientinit under the new keys.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerHandshakeTest {
    /**
     * Copied before any test runs, because the main test overwrites INITIAL_KEY in place.
     */
    private final byte[] root = LicenseParser.INITIAL_KEY.clone();
    private DatagramSocket server;
    private ServerClient client;

    @After
    public void leave() throws Exception {
        // Restored first. @After runs even when a test fails, so later tests always see the
        // original root.
        System.arraycopy(root, 0, LicenseParser.INITIAL_KEY, 0, root.length);
        AppState.disconnect();
        // Waits up to 5 s, idling the main looper, for the app to return to idle before the socket
        // closes.
        for (int i = 0; i < 100 && ((UiState) AppState.state.getValue()).phase != ConnectionStatus.IDLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        server.close();
    }

    private IdentityKey connect(String password) throws Exception {
        AppState.appContext = RuntimeEnvironment.getApplication();
        server = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        server.setSoTimeout(10000);
        client = new ServerClient(new ValueMapper((byte) 1));
        AppState.connection = client;
        // A fixed identity whose key offset 9 reappears as client_key_offset=9 in clientinit.
        IdentityKey identity = new IdentityKey(new BigInteger("61731958135799457316"), 9);
        // The nickname, password and default channel given here reappear in clientinit. The last
        // two tests pass a null password.
        client.connect(new ConnectOptions("127.0.0.1", server.getLocalPort(), identity, "Ann", password, "/5", null));
        return identity;
    }

    /**
     * The client's next command packet, or with a step its next handshake packet of that step;
     * the server replies to where it came from.
     */
    private byte[] receive(int step) throws Exception {
        // Loops until a packet matches and drops every other packet.
        while (true) {
            DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
            server.receive(packet);
            if (!server.isConnected()) {
                // Connecting drops what waits in the socket's buffer, so only once.
                server.connect(packet.getSocketAddress());
            }
            byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
            // A negative step asks for a command packet, type 2. Otherwise it asks for an init
            // packet, type 8, whose body byte at offset 4 (data[17]) equals step.
            if (step < 0 ? (data[12] & 15) == 2 : (data[12] & 15) == 8 && data[17] == step) {
                return data;
            }
        }
    }

    private void send(int id, int typeAndFlags, byte[] payload) throws Exception {
        // The header holds the packet id in two big-endian bytes, then the type and flags. Bit
        // 0x80 of that byte decides seal's last argument.
        byte[] packet = client.seal(new byte[]{(byte) (id >> 8), (byte) id, (byte) typeAndFlags}, payload, (typeAndFlags & 128) != 0);
        server.send(new DatagramPacket(packet, packet.length));
    }

    /**
     * EAX decryption of one client packet: the 8-byte tag comes first, header bytes 8 to 12 are
     * the associated data and the body starts at 13. The library wants the tag after the
     * ciphertext, so it is moved there.
     */
    private static byte[] open(byte[] key, byte[] nonce, byte[] packet) throws Exception {
        EAXBlockCipher eax = new EAXBlockCipher(AESEngine.newInstance());
        eax.init(false, new AEADParameters(new KeyParameter(key), 64, nonce, Arrays.copyOfRange(packet, 8, 13)));
        byte[] body = Arrays.copyOfRange(packet, 13, packet.length);
        byte[] tagged = Arrays.copyOf(body, body.length + 8);
        System.arraycopy(packet, 0, tagged, body.length, 8);
        byte[] out = new byte[eax.getOutputSize(tagged.length)];
        int length = eax.processBytes(tagged, 0, tagged.length, out, 0);
        // doFinal verifies the tag and throws if the key or nonce does not match.
        return Arrays.copyOf(out, length + eax.doFinal(out, length));
    }

    /**
     * A 32-byte little-endian scalar whose low 8 bytes hold value; for example, 777 gives 09 03
     * followed by zeros.
     */
    private static byte[] scalar(long value) {
        byte[] out = new byte[32];
        ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN).putLong(value);
        return out;
    }

    private static byte[] encode(BigPoint point) {
        return Curve25519Math.encode(point.yCoordinate, point.xCoordinate.testBit(0));
    }

    /** A license block of the given type whose key is secret times the base point; its clamped hash goes to hashes. */
    private static byte[] block(int type, long secret, byte[] tail, byte[][] hashes, int index) throws Exception {
        // Layout: a zero byte, the 32-byte public key, the type byte and the tail, so 34 bytes
        // plus the tail. The hash skips the leading byte.
        ByteBuffer block = ByteBuffer.allocate(34 + tail.length);
        block.put((byte) 0).put(encode(Curve25519Math.scalarMultiply(scalar(secret), Curve25519Math.BASE))).put((byte) type).put(tail);
        byte[] hash = Arrays.copyOf(MessageDigest.getInstance("SHA-512").digest(Arrays.copyOfRange(block.array(), 1, block.capacity())), 32);
        // Clamped like a scalar: the low three bits are cleared, bit 255 is cleared and bit 254 is
        // set.
        hash[0] &= (byte) 248;
        hash[31] = (byte) ((hash[31] & 63) | 64);
        hashes[index] = hash;
        return block.array();
    }

    @Test
    public void theClientJoinsUnderKeysSharedThroughTheLicenseChainAndSignedByItsIdentity() throws Exception {
        IdentityKey identity = connect("pw");
        // Step 0 from the client is answered with a 21-byte step-1 packet.
        receive(0);
        // 0x88 is init type 8 with bit 0x80 set.
        send(0, 0x88, ByteBuffer.allocate(21).put((byte) 1).array());
        receive(2);
        // 2^511 + 111 has its top bit at bit 511, so toByteArray adds a sign byte, making 65
        // bytes. Only the last 64 go into the packet.
        byte[] n = BigInteger.ONE.shiftLeft(511).add(BigInteger.valueOf(111)).toByteArray();
        // Step 3 carries x as 64 bytes holding the value 3, then the 64-byte n and level 10. The
        // remaining 100 of the 233 bytes stay zero.
        ByteBuffer puzzle = ByteBuffer.allocate(233).put((byte) 3).put(new byte[63]).put((byte) 3).put(n, n.length - 64, 64).putInt(10);
        send(0, 0x88, puzzle.array());
        byte[] step4 = receive(4);
        // x^(2^level) mod n, then clientinitiv with alpha and the identity's public key.
        BigInteger solution = new BigInteger(1, Arrays.copyOfRange(step4, 13 + 237, 13 + 301));
        // The answer sits 237 bytes into the body: 4 + 1 + 64 + 64 + 4 + 100. The command text
        // begins after its 64 bytes, at 301, and the answer must equal 3^1024 mod n.
        assertEquals(BigInteger.valueOf(3).modPow(BigInteger.ONE.shiftLeft(10), new BigInteger(1, n)), solution);
        Map initiv = CommandCodec.decode(new String(step4, 13 + 301, step4.length - 13 - 301, StandardCharsets.UTF_8)).params();
        // omega must be the identity's encoded public key. The first 10 bytes of alpha feed the iv
        // below.
        assertEquals(identity.publicKeyEncoded, initiv.get("omega"));
        byte[] alpha = Base64.getDecoder().decode((String) initiv.get("alpha"));

        // A test root key and a two-block chain (a server block, then a one-time block).
        System.arraycopy(encode(Curve25519Math.scalarMultiply(scalar(1234567L), Curve25519Math.BASE)), 0, LicenseParser.INITIAL_KEY, 0, 32);
        // One clamped hash per block, filled in by block() and used in the secret below.
        byte[][] hashes = new byte[2][];
        // Version byte 1, then the 53-byte server block (34 + a 19-byte tail), then the 42-byte
        // one-time block (34 + 8).
        ByteBuffer license = ByteBuffer.allocate(1 + 53 + 42).put((byte) 1);
        license.put(block(2, 777L, "0123456789abclocal\0".getBytes(StandardCharsets.US_ASCII), hashes, 0));
        license.put(block(32, 4242L, new byte[8], hashes, 1));
        // 54 bytes, which together with alpha's 10 cover the 64-byte iv.
        byte[] beta = new byte[54];
        Arrays.fill(beta, (byte) 0x5a);
        Base64.Encoder b64 = Base64.getEncoder();
        send(0, 2, ("initivexpand2 l=" + b64.encodeToString(license.array()) + " beta=" + b64.encodeToString(beta) + " omega=x ot=1 proof=x")
                .getBytes(StandardCharsets.UTF_8));

        // clientek, under the fixed key: the one-time key, signed with beta by the identity.
        Map ek = CommandCodec.decode(new String(open(Crypto.pathPart1Bytes, Crypto.pathPart2Bytes, receive(-1)), StandardCharsets.UTF_8)).params();
        byte[] clientKey = Base64.getDecoder().decode((String) ek.get("ek"));
        // The proof must be the identity's P-256 ECDSA signature over ek followed by beta.
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(identity.publicKey, P256Curve.curveSpec)));
        verifier.update(clientKey);
        verifier.update(beta);
        assertTrue(verifier.verify(Base64.getDecoder().decode((String) ek.get("proof"))));

        // The server's side of the shared secret: root, server and one-time private keys times ek.
        BigPoint theirs = Curve25519Math.decode(clientKey);
        // The root's private key, 1234567, times ek.
        BigPoint shared = Curve25519Math.scalarMultiply(scalar(1234567L), theirs);
        // Each block adds its hash times (its private key times ek). The client, which holds only
        // the public keys, must reach the same point for clientinit to open.
        shared = Curve25519Math.addPoints(Curve25519Math.scalarMultiply(hashes[0], Curve25519Math.scalarMultiply(scalar(777L), theirs)), shared);
        shared = Curve25519Math.addPoints(Curve25519Math.scalarMultiply(hashes[1], Curve25519Math.scalarMultiply(scalar(4242L), theirs)), shared);
        // The SHA-512 of the encoded point gives 64 bytes. The first 10 are XORed with alpha and
        // the other 54 with beta.
        byte[] iv = MessageDigest.getInstance("SHA-512").digest(encode(shared));
        for (int i = 0; i < 64; i++) {
            iv[i] ^= i < 10 ? alpha[i] : beta[i - 10];
        }
        // 70 bytes: two prefix bytes, a zero int and the iv. The SHA-256 gives the key in its
        // first 16 bytes and the nonce in its last 16.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(ByteBuffer.allocate(70).put((byte) 0x31).put((byte) 2).putInt(0).put(iv).array());
        byte[] key = Arrays.copyOf(hash, 16);
        key[1] ^= 1;
        String init = new String(open(key, Arrays.copyOfRange(hash, 16, 32), receive(-1)), StandardCharsets.UTF_8);
        // The password travels as the Base64 of its SHA-1.
        String hashedPassword = b64.encodeToString(MessageDigest.getInstance("SHA-1").digest("pw".getBytes(StandardCharsets.UTF_8)));
        assertEquals("clientinit client_nickname=Ann client_server_password=" + hashedPassword + " client_default_channel=/5 client_key_offset=9", init);

        // The server's answer under the new keys makes the client connected.
        send(1, 2, "initserver aclid=3 virtualserver_name=Local".getBytes(StandardCharsets.UTF_8));
        // Polls up to 5 s, since the client changes its state on its own thread.
        for (int i = 0; i < 100 && client.state != ConnectionState.CONNECTED; i++) {
            Thread.sleep(50);
        }
        assertEquals(ConnectionState.CONNECTED, client.state);
    }

    @Test
    public void aLicenseOfAnotherVersionEndsTheHandshake() throws Exception {
        connect(null);
        receive(0);
        // No clientinitiv was built here, so alpha is set by hand before initivexpand2 is handled.
        client.handshakeAlpha = new byte[10];
        // l holds only a version byte other than the 1 the first test sends, so license parsing
        // stops at that byte.
        send(0, 2, "initivexpand2 l=Ag== beta=AAAA omega=x ot=1 proof=x".getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < 100 && client.state != ConnectionState.DISCONNECTED; i++) {
            Thread.sleep(50);
        }
        assertEquals(DisconnectReason.HANDSHAKE, client.disconnectReason);
        assertEquals("Unsupported license version", client.serverMessage);
    }

    @Test
    public void aCommandUnderTheNewprotocolFlagThatServersSetIsRead() throws Exception {
        connect(null);
        receive(0);
        client.handshakeAlpha = new byte[10];
        // With 0x20 added to type 2, the command must still be read and must reach the same
        // license error.
        send(0, 0x20 | 2, "initivexpand2 l=Ag== beta=AAAA omega=x ot=1 proof=x".getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < 100 && client.state != ConnectionState.DISCONNECTED; i++) {
            Thread.sleep(50);
        }
        assertEquals("Unsupported license version", client.serverMessage);
    }
}
