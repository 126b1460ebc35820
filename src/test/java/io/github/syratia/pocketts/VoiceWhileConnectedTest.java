/*
 * Runs the app's voice path against a LocalServer on the loopback address. Incoming voice from
 * client 8 must reach an AudioTrack and the talking set, loud microphone input must go out as
 * voice packets, a phone call must mute both directions, and chat must be written to disk when the
 * connection ends. connect() prepares every test the same way and registers a pass-through Opus
 * codec, so an encoded frame equals its raw samples and bytes can be compared exactly. HeardTrack
 * collects played samples in a static queue, and leave() closes the server after each test.
 */
package io.github.syratia.pocketts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;

import unnamed.AppState;
import unnamed.AppUtil;
import unnamed.ChannelId;
import unnamed.ChatHistoryStore;
import unnamed.ChatMessage;
import unnamed.LocalServer;
import unnamed.ConnectionStatus;
import unnamed.RegexUtil;
import unnamed.ServerClient;
import unnamed.UiState;

/**
 * Voice both ways over a connection to a local server. Robolectric has no Opus codec, so a
 * pass-through one stands in: a voice frame is its PCM samples.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VoiceWhileConnectedTest.HeardTrack.class)
public class VoiceWhileConnectedTest {
    private final LocalServer server = new LocalServer();

    /** Keeps what the app plays as 16-bit samples, which Robolectric's AudioTrack drops. */
    @Implements(AudioTrack.class)
    public static class HeardTrack extends ShadowAudioTrack {
        /**
         * Static because Robolectric creates the shadow instances itself; tests read this queue
         * with a timeout instead of holding a shadow.
         */
        static final BlockingQueue<short[]> played = new LinkedBlockingQueue<>();

        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
            // Copies only the written slice, since the caller's array may be reused for the next
            // buffer; returning size reports every sample as written.
            played.add(Arrays.copyOfRange(data, offset, offset + size));
            return size;
        }
    }

    @Test
    public void anOpusVoicePacketOfAnotherClientIsDecodedAndPlayedWhileHeTalks() throws Exception {
        connect(false);
        // Three frames with sequence numbers 0 to 2, each 960 samples of value 1000, sent as
        // client 8.
        for (int seq = 0; seq < 3; seq++) {
            server.sendVoice(seq, 8, frame(1000));
        }
        short[] heard = HeardTrack.played.poll(5, TimeUnit.SECONDS);
        // Polls up to 100 times at 20 ms, about two seconds, because the talking set changes off
        // the test thread.
        for (int i = 0; i < 100 && !ui().talking.contains(8); i++) {
            Thread.sleep(20);
        }
        assertTrue(ui().talking.toString(), ui().talking.contains(8));
        // Played buffers whose first sample is 0 are skipped until a frame of the sent value
        // arrives or a poll times out.
        while (heard != null && heard[0] == 0) {
            heard = HeardTrack.played.poll(5, TimeUnit.SECONDS);
        }
        assertNotNull(heard);
        // A pass-through frame is 1920 bytes, so exactly 960 samples of 1000 must come back.
        short[] expected = new short[960];
        Arrays.fill(expected, (short) 1000);
        assertArrayEquals(expected, heard);
        // The empty packet ends the talk.
        server.sendVoice(3, 8, new byte[0]);
        for (int i = 0; i < 100 && ui().talking.contains(8); i++) {
            Thread.sleep(20);
        }
        assertFalse(ui().talking.contains(8));
    }

    @Test
    public void withVoiceActivationALoudMicrophoneSendsVoiceAndSilenceEndsIt() throws Exception {
        // A one-element array lets the anonymous source read a level the test changes later; it
        // starts silent.
        short[] level = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                Arrays.fill(buffer, offset, offset + size, level[0]);
                try {
                    // Sleeping size/48 ms paces the fake microphone at 48 samples per millisecond,
                    // so a 960-sample read takes 20 ms rather than returning at once.
                    Thread.sleep(size / 48);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        connect(true);
        // 300 ms of silence must produce no packet.
        assertNull(server.voice.poll(300, TimeUnit.MILLISECONDS));
        level[0] = 8000;
        // Once the level rises to 8000, a packet must arrive within five seconds.
        byte[] packet = server.voice.poll(5, TimeUnit.SECONDS);
        assertNotNull(packet);
        // Its number, the Opus voice codec, then the (pass-through) encoded frame.
        assertEquals(ServerClient.CODEC_OPUS_VOICE, packet[2]);
        // From byte 3 on the payload must equal frame(8000) byte for byte, which holds only
        // because the codec passes samples through unchanged.
        assertArrayEquals(frame(8000), Arrays.copyOfRange(packet, 3, packet.length));
        level[0] = 0;
        // After the tail an empty packet ends the talk, and no more voice goes out.
        do {
            packet = server.voice.poll(5, TimeUnit.SECONDS);
            assertNotNull(packet);
        } while (packet.length > 3);
        assertEquals(ServerClient.CODEC_OPUS_VOICE, packet[2]);
        // Half a second more of silence must send nothing after that closing packet.
        assertNull(server.voice.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aPhoneCallMutesTheMicrophoneAndTheSoundUntilItEnds() throws Exception {
        connect(false);
        // The connection follows phone calls from the main thread.
        ShadowLooper.idleMainLooper();
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // Each mode change is followed by idling the main looper, so the reaction is in the state
        // before it is asserted.
        audio.setMode(AudioManager.MODE_IN_CALL);
        ShadowLooper.idleMainLooper();
        assertTrue(ui().inputMuted && ui().outputMuted);
        audio.setMode(AudioManager.MODE_NORMAL);
        ShadowLooper.idleMainLooper();
        assertFalse(ui().inputMuted || ui().outputMuted);
    }

    @Test
    public void theServersChatIsSavedWhenTheConnectionEnds() throws Exception {
        connect(false);
        // The text is escaped with \s for spaces and must decode to see you tomorrow, as asserted
        // at the end.
        server.send("notifytextmessage targetmode=2 msg=see\\syou\\stomorrow invokerid=8 invokername=bob invokeruid=uid8");
        for (int i = 0; i < 100 && ui().chat.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The history file is keyed by the server's host and port.
        String key = "127.0.0.1:" + server.socket.getLocalPort();
        File saved = ((ChatHistoryStore) AppState.logWriter.getValue()).fileFor(key);
        // A message is saved with the next ones ten seconds later, unless the connection ends first.
        assertFalse(saved.exists());
        // Closing the server from the test ends the connection, which should trigger the early
        // write.
        leave();
        for (int i = 0; i < 100 && !saved.exists(); i++) {
            Thread.sleep(50);
        }
        String text = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        // The stored text starts with enc1:, which is stripped before decrypting with chat/ plus
        // the server key; the result parses into message lists per channel, with bob's message in
        // channel 5.
        Map history = AppUtil.parseChatHistory(RegexUtil.decrypt(text.substring("enc1:".length()), "chat/" + key));
        assertEquals("see you tomorrow", ((ChatMessage) ((List) history.get(new ChannelId(5))).get(0)).text);
    }

    @After
    public void leave() throws Exception {
        server.close();
    }

    /** Connects the app, with voice activation, to a server that puts us (7) and bob (8) in channel 5. */
    private void connect(boolean microphone) throws Exception {
        DeviceKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        if (microphone) {
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        // Stored before startConnection, so it is already in place when the connection starts.
        app.getSharedPreferences("voice", 0).edit().putString("activation", "VAD").commit();
        // One config serves as both decoder and encoder; its function copies the input to the
        // output unchanged.
        ShadowMediaCodec.CodecConfig passThrough = new ShadowMediaCodec.CodecConfig(7680, 7680, (in, out) -> out.put(in));
        ShadowMediaCodec.addDecoder("audio/opus", passThrough);
        ShadowMediaCodec.addEncoder("audio/opus", passThrough);
        // The address is host:port of the local server's socket, and the nickname is me.
        AppState.instance.startConnection(app, "127.0.0.1:" + server.socket.getLocalPort(), "me", "", null, "", "", "");
        server.serve();
        // Every test relies on the connected phase being reached once serve() returns.
        assertEquals(ConnectionStatus.CONNECTED, ui().phase);
    }

    private static UiState ui() {
        return (UiState) AppState.state.getValue();
    }

    /** 960 samples of one value, as 16-bit PCM in the platform's order. */
    private static byte[] frame(int sample) {
        // 1920 bytes hold 960 16-bit samples, so the loop writes the value 960 times.
        ByteBuffer bytes = ByteBuffer.allocate(1920).order(ByteOrder.nativeOrder());
        while (bytes.hasRemaining()) {
            bytes.putShort((short) sample);
        }
        return bytes.array();
    }
}
