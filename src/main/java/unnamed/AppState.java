/*
 * Holds the app's connection state as static fields and one observable UI state flow, and routes
 * connecting, reconnecting, leaving, audio setup and server events through them. startConnection
 * and connectToServer record a target and queue the connect on the single audio thread.
 * handleServerEvent passes each server event to pending requests, the stream manager, the sound
 * selection, the chat processor and the roster, in that order. onDisconnected either schedules a
 * retry on reconnectScheduler or calls finishDisconnect, which tears everything down and writes an
 * idle state. Most state changes are getValue/compareAndSet loops that copy the current UiState
 * and retry when another thread replaced it first. appContext must be set by init or
 * startConnection before most methods run, because without it they throw through
 * Objects2.throwUninitialized("app").
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.shengqiao.ts.debug.R;

import io.github.syratia.pocketts.ConnectionService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Everything is static and shared between the UI thread, the executors below and callbacks; the
 * three instance methods run on the single object in instance, which they also pass as the
 * receiver of the setTalking and onPhoneCall references handed to audio and call code.
 */
public class AppState {
    /**
     * Counts attempts made while the server answers with error 521; once it reaches 40,
     * onDisconnected no longer treats 521 as a reason to retry, and startConnection resets it to
     * zero.
     */
    public static int reconnectAttempts;
    /**
     * Read by onDisconnected: unless the server reported error 521, a retry is only scheduled
     * while this is true; startConnection sets it false for each new session.
     */
    public static volatile boolean reconnecting;
    /**
     * The pending retry on reconnectScheduler; disconnect, finishDisconnect and onDisconnected
     * cancel it with cancel(false), which stops a task that has not started but does not interrupt
     * one already running.
     */
    public static ScheduledFuture reconnectTask;
    /**
     * Non-null after a successful registration, so connectToServer registers the default-network
     * callback only once per process; a failed registration leaves it null and the next connect
     * tries again.
     */
    public static NetworkWatcher networkCallback;
    /**
     * Filled from the extra_msg of error 519 while connecting, or 0 when that is missing or not a
     * number; finishDisconnect reads and clears it, and a positive value keeps the connect target
     * in pendingTarget and puts the code into the idle state in place of the message.
     */
    public static volatile int connectErrorCode;
    /**
     * Set only by finishDisconnect: the saved request when the session ended with a positive
     * connect error code, otherwise null.
     */
    public static Target pendingTarget;
    /**
     * A request whose error reply handleServerEvent matches by return code; once matched it is
     * cleared, and on success its password and remember flag decide whether the channel password
     * for the current address is stored or removed.
     */
    public static volatile PendingRequest pendingAdminRequest;
    public static int sessionCount;
    /**
     * Records what a phone call changed; onPhoneCallEnded clears it before undoing only the
     * flagged changes.
     */
    public static volatile CallAudioState callState;
    /**
     * A System.currentTimeMillis time before which sendStatusEvent stays silent.
     */
    public static volatile long suppressEventsUntil;
    /**
     * Set when our own client leaves view with reason 5 or 6, after the KICKED sound was queued;
     * finishDisconnect then skips the disconnect sound and resets the flag.
     */
    public static volatile boolean kicked;
    public static volatile boolean busy;
    public static volatile Network activeNetwork;
    /**
     * Application context, stored by init and startConnection; every method that needs it throws
     * through Objects2.throwUninitialized("app") while it is null.
     */
    public static Context appContext;
    /**
     * The live server client, null between sessions; finishDisconnect and the retry path in
     * onDisconnected set it to null after stopping audio.
     */
    public static ServerClient connection;
    /**
     * Session used for file downloads and for requests that wait for a matching server event;
     * failPendingRequests is called on it before it is set to null.
     */
    public static volatile ChannelRef voiceSession;
    /**
     * Created on first use by getFileSession and then reused; each task this class hands to it
     * runs on its own executor.
     */
    public static StreamManager fileSession;
    /**
     * Built by startMicCapture; its muted flag follows the output mute and its gain follows the
     * voice volume setting.
     */
    public static AudioInputManager talkDetector;
    /**
     * Replaced by startVoice; its muted flag follows the input mute, and setPttHeld writes the
     * push-to-talk state straight into it.
     */
    public static MicCapture micCapture;
    /**
     * Set only when echo cancellation is on; stopAudio restores the audio mode and clears it.
     */
    public static AudioRouting audioRouting;
    /**
     * Guarded by lock; while non-null, chat changes schedule a save of the chat under this id, and
     * finishDisconnect queues a last save and clears it.
     */
    public static String pendingChannelId;
    /**
     * Guarded by lock; the queued save task, of which at most one is pending, because a new one is
     * only scheduled when this is null or done.
     */
    public static ScheduledFuture pendingSaveTask;
    /**
     * The chat the user has open; incoming messages for any other target are added to the unread
     * set in handleServerEvent.
     */
    public static volatile MessageTarget currentTarget;
    public static volatile boolean voiceActive;
    /**
     * Work to run once the session is idle; finishDisconnect takes it, clears it and posts it to
     * the main looper.
     */
    public static volatile ValueProvider pendingCallback;
    /**
     * While false, pokes and private messages raise a system notification, and setAppInForeground
     * moves a delayed chat save forward.
     */
    public static volatile boolean appInForeground;
    public static volatile boolean notificationsMuted;
    /** The identity security level a server asked for, until the user dismisses the prompt. */
    public static volatile Integer neededLevel;
    /** Raised when the user cancels a file download. */
    public static volatile boolean cancelRequested;
    /**
     * Address, credentials and channel of the current session; connectToServer reads it, the retry
     * path keeps it, and disconnect and finishDisconnect clear it so that no retry can follow a
     * leave.
     */
    public static Target savedRequest;
    /**
     * Reconnect tries in the current outage: the first increment plays the connection-lost sound,
     * 20 or more ends retrying except for error 521, and the value sets the delay between tries;
     * startConnection resets it.
     */
    public static int retryCount;
    /**
     * Receiver for the instance methods; it has no state of its own.
     */
    public static final AppState instance = new AppState();
    /**
     * The single UI state; stateAlias and uiState refer to this same flow, so a write through any
     * of the three names is seen through all of them.
     */
    public static final MutableStateFlow state = new MutableStateFlow(new UiState(null, null, null, false, false, null, null, null, null, null, false, 0, false, null, 0, -1, 63));
    public static final MutableStateFlow stateAlias = AppState.state;
    /** The connection's UI state, as the main screen collects it. */
    public static final MutableStateFlow uiState = AppState.state;
    /**
     * One thread, so connects and session ends queued here run strictly in order; a leave queued
     * while a connect is still waiting runs after it.
     */
    public static final ExecutorService audioExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 1));
    /**
     * Set by refreshRoster from the own channel's codec when that is 4 or 5, otherwise 4.
     */
    public static volatile int talkLimit = 4;
    /**
     * Tracks channels, clients, groups and stream ids from server notifications; handleServerEvent
     * reads it for sounds before it applies the event to it.
     */
    public static final ServerStateTracker channelRegistry = new ServerStateTracker();
    /**
     * Keeps chat history per target and channel names; publishSnapshot copies both into the state.
     */
    public static final NotificationHandler eventProcessor = new NotificationHandler();
    /**
     * Guards pendingChannelId and pendingSaveTask, which several threads read and replace.
     */
    public static final Object lock = new Object();
    /**
     * One thread that runs the chat saves in the order they were queued.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory((byte) 2));
    /**
     * getValue supplies the ChatHistoryStore that flushPendingSave writes to.
     */
    public static final DeferredLogger logWriter;
    /**
     * Separate from scheduler, so a delayed retry never queues behind a chat save.
     */
    public static final ScheduledExecutorService reconnectScheduler;
    /**
     * Return code mapped to (command, target) for admin commands still waiting for a reply;
     * handleServerEvent removes each entry when its reply arrives, so a code is handled once.
     */
    public static final ConcurrentHashMap adminRequests;
    /**
     * Numbers the admin return codes; incrementAndGet gives each command in the process a
     * different code.
     */
    public static final AtomicInteger adminRequestCounter;
    /**
     * Two threads for downloads, so at most two download tasks run at the same time.
     */
    public static final ExecutorService ioExecutor;

    static {
        // These final fields are assigned once when the class loads, before any method can use
        // them.
        LazyValueProvider historyFactory = new LazyValueProvider((byte) 28);
        logWriter = new DeferredLogger(historyFactory);
        reconnectScheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory((byte) 3));
        adminRequests = new ConcurrentHashMap<>();
        adminRequestCounter = new AtomicInteger();
        ioExecutor = Executors.newFixedThreadPool(2, new NamedThreadFactory((byte) 4));
    }

    /**
     * Plays a UI sound for a status change with the current voice settings and output mute, unless
     * sounds are suppressed.
     */
    public static void sendStatusEvent(SoundType event) {
        // During the suppression window every status sound is dropped, not delayed.
        if (System.currentTimeMillis() < suppressEventsUntil) {
            return;
        }
        MutableStateFlow stateFlow = state;
        ToneSynthesizer.playSound(event, ((UiState) stateFlow.getValue()).voice, ((UiState) stateFlow.getValue()).outputMuted);
    }

    /**
     * Builds a fresh capture with the current input mute and makes it the current one; init calls
     * it only when micCapture is null and startMicCapture only with record permission.
     */
    public static void startVoice() {
        MicCapture voiceCapture = new MicCapture(new LazyValueProvider((byte) 23), new LazyValueProvider((byte) 24), new ProviderC((byte) 26), new LazyValueProvider((byte) 25), new ProviderC((byte) 27));
        voiceCapture.muted = ((UiState) state.getValue()).inputMuted;
        // Wakes any thread waiting on the capture so that it sees the mute flag set just above.
        voiceCapture.wakeWaiters();
        micCapture = voiceCapture;
    }

    /**
     * Stops the microphone first, then the talk detector, then the audio route, giving each thread
     * up to one second to end; every field is cleared whether or not its thread ended in time.
     */
    public static void stopAudio() {
        try {
            MicCapture voiceCapture = micCapture;
            if (voiceCapture != null) {
                // Clearing running before waking lets the capture thread leave its wait and see
                // that it should stop, so the join below can return.
                voiceCapture.running = false;
                voiceCapture.wakeWaiters();
                voiceCapture.thread.join(1000L);
            }
            micCapture = null;
            AudioInputManager audioInputManager = talkDetector;
            if (audioInputManager != null) {
                audioInputManager.running = false;
                synchronized (audioInputManager.lock) {
                    audioInputManager.lock.notifyAll();
                }
                audioInputManager.thread.join(1000L);
            }
            talkDetector = null;
            AudioRouting routing = audioRouting;
            if (routing != null) {
                AudioManager audioManager = (AudioManager) routing.audioManager;
                // Only an active route is undone, so a second call, or a session without echo
                // cancellation, leaves the audio mode alone.
                if (routing.active) {
                    routing.active = false;
                    audioManager.unregisterAudioDeviceCallback((RoutingCallback) routing.deviceCallback);
                    // API 31 and later clear the communication device; older versions turn the
                    // speakerphone off. setMode(0) is MODE_NORMAL, undoing the communication mode
                    // that startMicCapture set.
                    if (Build.VERSION.SDK_INT >= 31) {
                        audioManager.clearCommunicationDevice();
                    } else {
                        audioManager.setSpeakerphoneOn(false);
                    }
                    audioManager.setMode(0);
                }
            }
            audioRouting = null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** The stream manager that carries the voice connection's video, as getFileSession. */
    public static StreamManager voiceService() {
        return getFileSession();
    }

    /**
     * Returns the cached manager, or creates and caches one once appContext is set; an unset
     * context throws instead of returning null.
     */
    public static StreamManager getFileSession() {
        StreamManager streamManager = fileSession;
        if (streamManager != null) {
            return streamManager;
        }
        Context context = appContext;
        if (context == null) {
            Objects2.throwUninitialized("app");
            throw null;
        }
        return fileSession = new StreamManager(context, new ProviderC((byte) 28), new LazyValueProvider((byte) 26), new ProviderC((byte) 29), new LazyValueProvider((byte) 27));
    }

    /**
     * When already idle the action runs at once on the caller's thread; otherwise it replaces any
     * earlier pending action and the session is ended, after which finishDisconnect posts it to
     * the main thread.
     */
    public static void runWhenIdle(ValueProvider action) {
        if (((UiState) state.getValue()).phase == ConnectionStatus.IDLE) {
            action.getValue();
            return;
        }
        pendingCallback = action;
        disconnect();
    }

    /**
     * Sends the per-user volumes map from the state through the connection's async runner; without
     * a connection nothing is sent and nothing is kept for later.
     */
    public static void sendChannelUpdate() {
        Map volumes = ((UiState) state.getValue()).volumes;
        ServerClient serverClient = connection;
        if (serverClient == null) {
            return;
        }
        serverClient.runAsync(new SwitchTask(volumes, (byte) 12));
    }

    /**
     * Saves the voice settings, publishes them to the state and applies what can change during a
     * session; voice holds the settings from before the change, so the checks at the end compare
     * old and new.
     */
    public static void setChannelSettings(VoiceSettings newSettings) {
        MutableStateFlow stateFlow = state;
        VoiceSettings voice = ((UiState) stateFlow.getValue()).voice;
        Context context = appContext;
        if (context == null) {
            Objects2.throwUninitialized("app");
            throw null;
        }
        // Every field goes to the plain "voice" preferences with TURN URL and user trimmed;
        // remove("turnPassword") deletes any copy of that key left in the plain file.
        context.getSharedPreferences("voice", 0).edit().putString("activation", newSettings.activation.name()).putFloat("vadThreshold", newSettings.vadThreshold)
                .putInt("vadTailMs", newSettings.vadTailMs).putInt("voiceVolumeDb", newSettings.voiceVolumeDb).putFloat("micVolume", newSettings.micVolume)
                .putBoolean("noiseSuppression", newSettings.noiseSuppression).putBoolean("echoCancellation", newSettings.echoCancellation)
                .putBoolean("autoGainControl", newSettings.autoGainControl).putBoolean("floatingPtt", newSettings.floatingPtt).putBoolean("volumeKeysPtt", newSettings.volumeKeysPtt)
                .putBoolean("headsetPtt", newSettings.headsetPtt).putBoolean("muteOnCalls", newSettings.muteOnCalls).putBoolean("joinSpacers", newSettings.joinSpacers)
                .putBoolean("keepScreenOn", newSettings.keepScreenOn).putBoolean("checkUpdates", newSettings.checkUpdates)
                .putString("turnUrl", StringUtils.trim(newSettings.turnUrl).toString()).putString("turnUser", StringUtils.trim(newSettings.turnUser).toString())
                .remove("turnPassword").putBoolean("relayOnly", newSettings.relayOnly).putBoolean("cameraRotateLock", newSettings.cameraRotateLock)
                .putBoolean("cameraSound", newSettings.cameraSound).putBoolean("screenSound", newSettings.screenSound).putBoolean("overlayPtt", newSettings.overlayPtt)
                .putBoolean("uiSounds", newSettings.uiSounds).putFloat("uiSoundVolume", newSettings.uiSoundVolume).putBoolean("adminTools", newSettings.adminTools)
                .putBoolean("controlsAtBottom", newSettings.controlsAtBottom).apply();
        SharedPreferences.Editor editorEdit = RegexUtil.openSecure(context).edit();
        editorEdit.getClass();
        // the TURN password lives in the secure store, not in the plain preferences
        RegexUtil.writeEncrypted(editorEdit, "turnPassword", "voice/turnPassword", newSettings.turnPassword).apply();
        // The loop retries until compareAndSet succeeds, so a state change made meanwhile by
        // another thread is kept, not overwritten with a stale copy.
        Object value;
        UiState uiState;
        do {
            value = stateFlow.getValue();
            uiState = (UiState) value;
        } while (!stateFlow.compareAndSet(value,
                UiState.copy(uiState, null, null, null, null, 0, 0, null, null, false, false, null, null, null, null, null, 0, 0,
                null, newSettings, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null, false, null, null,
                null, -524289, 63)));
        AudioInputManager audioInputManager = talkDetector;
        if (audioInputManager != null) {
            // Decibels to a linear factor, 10^(dB/20): 0 dB gives 1.0, 6 dB about 2.0, -6 dB about
            // 0.5.
            audioInputManager.gain = (float) Math.pow(10.0, newSettings.voiceVolumeDb / 20.0);
        }
        // Any activation mode other than push-to-talk releases the button in both the capture and
        // the state.
        if (newSettings.activation != ActivationMode.PTT) {
            setPttHeld(false);
        }
        // Only matters during a session; while idle, startMicCapture reads the new settings from
        // the state at the next connect.
        if (((UiState) state.getValue()).phase != ConnectionStatus.IDLE) {
            // An echo-cancellation change queues a task on the audio thread and returns, so the
            // check below is skipped even if other settings changed too.
            if (newSettings.echoCancellation != voice.echoCancellation) {
                audioExecutor.execute(new AppTaskRunner((byte) 5));
                return;
            }
            // A noise-suppression or gain-control change marks the capture stopped and wakes it;
            // the object stays in micCapture.
            if (newSettings.noiseSuppression != voice.noiseSuppression || newSettings.autoGainControl != voice.autoGainControl) {
                MicCapture captureThread = micCapture;
                if (captureThread != null) {
                    captureThread.stopped = true;
                    captureThread.wakeWaiters();
                }
            }
        }
    }

    /**
     * Sends an admin command with a fresh return code and stores (command, argument) under it, so
     * that the reply can be logged and turned into a message; without a connection nothing is
     * stored or sent.
     */
    public static void sendAdminCommand(PermissionAction command, String argument, String commandName, Pair... extra) {
        ServerClient serverClient = connection;
        if (serverClient == null) {
            return;
        }
        // The code carries the "admin-" prefix, which the generic error path in handleServerEvent
        // checks to leave these replies to the admin branch.
        String returnCode = ConcatFormatter.concat(adminRequestCounter.incrementAndGet(), "admin-");
        Pair param = new Pair(command, argument);
        adminRequests.put(returnCode, param);
        PathBuilder pathBuilder = new PathBuilder((byte) 3);
        // Extra parameters are added first and return_code last, then the whole list is encoded as
        // one command.
        ArrayList arrayList = pathBuilder.values;
        pathBuilder.addSpread(extra);
        arrayList.add(new Pair("return_code", returnCode));
        serverClient.sendCommandAsync(CommandCodec.encode(commandName, (Pair[]) arrayList.toArray(new Pair[arrayList.size()])));
    }

    /**
     * Without a voice session the callback gets the not-connected text at once on the caller's
     * thread; otherwise the work goes to ioExecutor.
     */
    public static void downloadFile(int channelId, String path, ActionCallback2 callback, ComposableLambda callbacks) {
        ChannelRef apiClient = voiceSession;
        if (apiClient == null) {
            Context context = appContext;
            if (context == null) {
                Objects2.throwUninitialized("app");
                throw null;
            }
            callback.invoke(context.getString(R.string.files_not_connected));
            return;
        }
        ioExecutor.execute(new SignalTask(callback, callbacks, apiClient, channelId, path));
    }

    /**
     * Writes a copy of the state through the retry loop, then, if a stream manager exists, queues
     * a refresh on its executor.
     */
    public static void clearVoiceState() {
        MutableStateFlow stateFlow;
        Object value;
        do {
            stateFlow = state;
        } while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                UiState.copy((UiState) value, null, null, null, null, 0, 0, null, null, false, false, null, null, null, null, null,
                0, 0, null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null, false,
                null, null, null, -3, 63)));
        StreamManager streamManager = fileSession;
        if (streamManager != null) {
            streamManager.executor.execute(new RefreshTask(streamManager, (byte) 3));
        }
    }

    /**
     * Ends the session by queueing a leave task; savedRequest is cleared first, and with it null
     * onDisconnected cannot schedule a retry.
     */
    public static void disconnect() {
        savedRequest = null;
        // cancel(false) does not stop a retry that is already running.
        Future future = reconnectTask;
        if (future != null) {
            future.cancel(false);
        }
        // While waiting between reconnect attempts there is no connection, so the session ends
        // once a reconnect already queued has run.
        if (((UiState) state.getValue()).reconnecting > 0 && connection == null) {
            audioExecutor.execute(new ConnectionTask(null, "leaving", (byte) 3));
            return;
        }
        ServerClient serverClient = connection;
        if (serverClient == null) {
            // A connect may still wait on the audio thread: the end runs after it (kind 3).
            audioExecutor.execute(new ConnectionTask(null, "leaving", (byte) 3));
            return;
        }
        // With a live client the leave runs on that client's executor, after the work already
        // queued there.
        serverClient.executor.execute(new ConnectionTask(serverClient, "leaving", (byte) 2));
    }

    /**
     * Downloads a whole file into memory on the caller's thread; it needs a voice session, an
     * address equal to the state's address and the CONNECTED phase, and otherwise throws through
     * TransferCurve.throwIllegalState.
     */
    public static byte[] downloadBytes(int channelId, long id, String address, String path) {
        address.getClass();
        path.getClass();
        ChannelRef apiClient = voiceSession;
        if (apiClient != null) {
            MutableStateFlow stateFlow = state;
            if (address.equals(((UiState) stateFlow.getValue()).address) && ((UiState) stateFlow.getValue()).phase == ConnectionStatus.CONNECTED) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The bytes are collected in a ByteArrayOutputStream and read right after download
                // returns, so the whole file is held in memory.
                ChannelRef.download(apiClient, channelId, path, byteArrayOutputStream, "", id, null, null, 96);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                byteArray.getClass();
                return byteArray;
            }
        }
        // The return after the throw is only there to end the method.
        TransferCurve.throwIllegalState("not connected");
        return null;
    }

    /**
     * Undoes the mute and stream changes made for a phone call; nothing happens when callState is
     * null.
     */
    public static void onPhoneCallEnded() {
        // The field is read and cleared before anything else, so a second call, for example again
        // from finishDisconnect, finds null and does nothing.
        CallAudioState callAudioState = callState;
        if (callAudioState != null) {
            callState = null;
            Log.i("PocketTS", "Phone call over: microphone and sound as before");
            if (callAudioState.muted) {
                // Passing false as the second argument restores the mute without a sound.
                setMuted(false, false);
            }
            if (callAudioState.soundMuted) {
                setSoundMuted(false, false);
            }
            // onPhoneCall(false) is only sent when the flag is set and the stream state's watching
            // value is nonzero.
            if (callAudioState.unhookScreen && ((UiState) state.getValue()).stream.watching != 0) {
                onPhoneCall(false);
            }
            if (callAudioState.parkChannel) {
                StreamManager streamManager = fileSession;
                if (streamManager != null) {
                    streamManager.executor.execute(new ShareControlTask(streamManager, false, (byte) 1));
                }
            }
        }
    }

    /**
     * Empty text picks the plain string and any other text the formatted one with the text as its
     * argument; for example "" gives end_kicked and "spam" gives end_kicked_reason filled with
     * "spam".
     */
    public static final String getOptionalString(String text, int emptyResId, int formatResId) {
        String str;
        if (text.length() == 0) {
            Context context = appContext;
            if (context == null) {
                Objects2.throwUninitialized("app");
                throw null;
            }
            str = context.getString(emptyResId);
        } else {
            Context context2 = appContext;
            if (context2 == null) {
                Objects2.throwUninitialized("app");
                throw null;
            }
            str = context2.getString(formatResId, text);
        }
        str.getClass();
        return str;
    }

    /**
     * Returns the saved channel password for the current address passed through Crypto.base64Sha1,
     * or "" when none is saved, so callers always get a string.
     */
    public static String getSavedChannelPassword(int id) {
        String strLoadChannelPassword = loadChannelPassword(id);
        String strD = strLoadChannelPassword != null ? Crypto.base64Sha1(strLoadChannelPassword) : null;
        return strD == null ? "" : strD;
    }

    /**
     * Turns a file failure into a user message; only a CodedException carries an id, so any other
     * exception falls through to its own message, or "" when that is null.
     */
    public static String fileErrorMessage(Exception e, boolean recording) {
        CodedException serverException = e instanceof CodedException ? (CodedException) e : null;
        Integer id = serverException != null ? serverException.type : null;
        // Ids are checked as 781, then 2568, then 2051 or 2054, then 2050; recording picks the
        // other string for 2568 and for 2051/2054.
        if (id != null && id.intValue() == 781) {
            Context context = appContext;
            if (context == null) {
                Objects2.throwUninitialized("app");
                throw null;
            }
            String string = context.getString(R.string.files_needs_password);
            string.getClass();
            return string;
        }
        if (id != null && id.intValue() == 2568) {
            Context context2 = appContext;
            if (context2 == null) {
                Objects2.throwUninitialized("app");
                throw null;
            }
            String string2 = context2.getString(recording ? R.string.files_no_permission_change : R.string.files_no_permission);
            string2.getClass();
            return string2;
        }
        // The negated test lets 2051 and 2054 skip this block and reach the gone/not-found strings
        // at the end; every other id is handled inside.
        if ((id == null || id.intValue() != 2051) && (id == null || id.intValue() != 2054)) {
            if (id != null && id.intValue() == 2050) {
                Context context3 = appContext;
                if (context3 == null) {
                    Objects2.throwUninitialized("app");
                    throw null;
                }
                String string3 = context3.getString(R.string.files_exists);
                string3.getClass();
                return string3;
            }
            String message = e.getMessage();
            return message == null ? "" : message;
        }
        Context context4 = appContext;
        if (context4 == null) {
            Objects2.throwUninitialized("app");
            throw null;
        }
        String string4 = context4.getString(recording ? R.string.files_gone : R.string.files_not_found);
        string4.getClass();
        return string4;
    }

    /**
     * Tears down the session and returns to idle: sound, stream refresh, retry cancel, error
     * bookkeeping, audio, chat save, phone-call restore, new state, service stop and the pending
     * action, in that order.
     */
    public static void finishDisconnect(String userMessage) {
        MutableStateFlow stateFlow = state;
        ConnectionStatus phase = ((UiState) stateFlow.getValue()).phase;
        ConnectionStatus idle = ConnectionStatus.IDLE;
        // The disconnect sound plays only when a session was running and the end was not a kick,
        // which already queued its own sound.
        if (phase != idle && !kicked) {
            ToneSynthesizer.playSound(SoundType.DISCONNECTED, ((UiState) stateFlow.getValue()).voice, ((UiState) stateFlow.getValue()).outputMuted);
        }
        kicked = false;
        StreamManager streamManager = fileSession;
        if (streamManager != null) {
            streamManager.executor.execute(new RefreshTask(streamManager, (byte) 1));
        }
        Future future = reconnectTask;
        if (future != null) {
            future.cancel(false);
        }
        // The code is read and reset before use, so it applies to this ending only.
        int errorCode = connectErrorCode;
        connectErrorCode = 0;
        // after a connect error the request is kept so that it can be tried again
        pendingTarget = errorCode > 0 ? savedRequest : null;
        savedRequest = null;
        ChannelRef apiClient = voiceSession;
        if (apiClient != null) {
            // Requests still waiting on the session are failed before the session is dropped.
            apiClient.failPendingRequests();
        }
        voiceSession = null;
        // Audio stops before the connection field is cleared.
        stopAudio();
        connection = null;
        // Under lock, a delayed chat save is cancelled and replaced by a task that gets the
        // channel id and the chat as it is now, and pendingChannelId is cleared so later events
        // schedule no saves.
        synchronized (lock) {
            String channelId = pendingChannelId;
            if (channelId != null) {
                Map chat = ((UiState) stateFlow.getValue()).chat;
                pendingChannelId = null;
                Future saveTask = pendingSaveTask;
                if (saveTask != null) {
                    saveTask.cancel(false);
                }
                scheduler.execute(new PlaybackTask(channelId, chat, (byte) 6));
            }
        }
        if (appContext != null) {
            Context context = appContext;
            if (context == null) {
                Objects2.throwUninitialized("app");
                throw null;
            }
            MainHandler.handler.post(new ContextRunnable(context, (byte) 0));
        }
        // Mutes made for a phone call are undone before the new state is built, so that state
        // keeps the restored mute flags.
        onPhoneCallEnded();
        // A new state rather than a copy: address, mute flags, volumes, voice settings and
        // microphone permission carry over, while chats, private tabs and pokes are not; the
        // message is left out when a connect error code is set.
        UiState value = (UiState) stateFlow.getValue();
        stateFlow.updateState(null,
                new UiState(idle, errorCode > 0 ? null : userMessage, value.address, value.inputMuted, value.outputMuted, null, null, null, value.volumes, value.voice, value.micAllowed, 0,
                false, null, errorCode, -1836552, 55));
        if (appContext != null) {
            Context context2 = appContext;
            if (context2 == null) {
                Objects2.throwUninitialized("app");
                throw null;
            }
            // The foreground service stops only after the idle state is published.
            context2.stopService(new Intent(context2, ConnectionService.class));
        }
        // The pending action runs on the main thread after all teardown, so it sees the idle
        // state.
        ValueProvider navigator = pendingCallback;
        if (navigator != null) {
            pendingCallback = null;
            new Handler(Looper.getMainLooper()).post(new CallbackRunner(navigator, (byte) 6));
        }
    }

    /**
     * Stores the application context and writes the flag into the state; when the flag is set
     * during a session, it restarts the foreground service with a connected notification and
     * starts the microphone if only the talk detector is running.
     */
    public static void init(Context context, boolean phoneCall) {
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        appContext = applicationContext;
        MutableStateFlow stateFlow = state;
        Object value;
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                UiState.copy((UiState) value, null, null, null, null, 0, 0, null, null, false, false, null, null, null, null, null,
                0, 0, null, null, phoneCall, false, null, 0L, false, null, false, 0, false, null, 0, null, null, false, null,
                null, null, -1048577, 63))) {
        }
        if (phoneCall && ((UiState) stateFlow.getValue()).phase != ConnectionStatus.IDLE) {
            Context appContext2 = appContext;
            if (appContext2 == null) {
                Objects2.throwUninitialized("app");
                throw null;
            }
            String serverName = ((UiState) stateFlow.getValue()).serverName;
            // The notification names the server, or its address while the server name is empty.
            String string = appContext2.getString(R.string.notification_connected, serverName.length() == 0 ? ((UiState) stateFlow.getValue()).address : serverName);
            string.getClass();
            EmptyMarker2.startConnectionServiceFromState(appContext2, string, 12);
            if (micCapture == null && talkDetector != null) {
                startVoice();
                return;
            }
        }
    }

    /**
     * 0 is PERMISSION_GRANTED; with no context the answer is false.
     */
    public static boolean hasRecordPermission() {
        Context context = appContext;
        return context != null && context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0;
    }

    /**
     * Dispatches one server event in fixed stages: command-specific replies, pending-request
     * matchers, the stream manager, sound selection, the chat processor and then the roster.
     * Sounds are chosen before channelRegistry applies the event, so client lookups see where each
     * client was before it.
     */
    public static void handleServerEvent(QueryResponse event) {
        try {
            String command = event.command;
            // The end of the channel list is answered with channelsubscribeall, and a newly
            // created channel with channelsubscribe further down.
            if (command.equals("channellistfinished")) {
                ServerClient serverClient = connection;
                if (serverClient != null) {
                    serverClient.sendCommandAsync("channelsubscribeall");
                }
            } else if (command.equals("error")) {
                // Error 519 while connecting keeps extra_msg as connectErrorCode; a missing or
                // non-numeric value stores 0.
                if (Objects2.areEqual((String) event.params().get("id"), "519") && ((UiState) state.getValue()).phase == ConnectionStatus.CONNECTING) {
                    String extra = (String) event.params().get("extra_msg");
                    int errorCode;
                    Integer parsed;
                    if (extra != null && (parsed = IntParser.toIntOrNull(extra)) != null) {
                        errorCode = parsed;
                    } else {
                        errorCode = 0;
                    }
                    connectErrorCode = errorCode;
                }
                PendingRequest request = pendingAdminRequest;
                // break joinResult skips the rest of the password handling but still reaches the
                // admin and generic error checks below.
                joinResult: {
                    if (request != null) {
                        // A reply with a different return code leaves pendingAdminRequest in place
                        // for a later reply.
                        if (!((String) request.returnCode).equals((String) event.params().get("return_code"))) {
                            request = null;
                        }
                        if (request != null) {
                            pendingAdminRequest = null;
                            Context context = appContext;
                            if (context != null) {
                                MagnifierWrapper passwords = new MagnifierWrapper(context);
                                MutableStateFlow stateFlow = state;
                                String address = ((UiState) stateFlow.getValue()).address;
                                String id = (String) event.params().get("id");
                                // Id "0" is success; only a non-empty password is saved or
                                // removed, remember decides which, and an empty password leaves
                                // the store unchanged.
                                if (Objects2.areEqual(id, "0")) {
                                    if (((String) request.password).length() != 0) {
                                        boolean remember = request.remember;
                                        int channelId = request.channelId;
                                        if (remember) {
                                            String password = (String) request.password;
                                            address.getClass();
                                            // All channel passwords are one JSON object keyed by
                                            // channel id and server address, written back whole
                                            // through writeEncrypted on each change.
                                            JSONObject object = passwords.loadPasswords().put(MagnifierWrapper.key(channelId, address), password);
                                            object.getClass();
                                            SharedPreferences.Editor editor = ((SharedPreferences) passwords.prefs).edit();
                                            editor.getClass();
                                            String json = object.toString();
                                            json.getClass();
                                            RegexUtil.writeEncrypted(editor, "channelPasswords", "channels/passwords", json).apply();
                                        } else {
                                            // Without remember, a password saved earlier for this
                                            // channel and address is deleted, and the store is
                                            // rewritten only when an entry was actually removed.
                                            address.getClass();
                                            JSONObject object = passwords.loadPasswords();
                                            if (object.has(MagnifierWrapper.key(channelId, address))) {
                                                object.remove(MagnifierWrapper.key(channelId, address));
                                                SharedPreferences.Editor editor = ((SharedPreferences) passwords.prefs).edit();
                                                editor.getClass();
                                                String json = object.toString();
                                                json.getClass();
                                                RegexUtil.writeEncrypted(editor, "channelPasswords", "channels/passwords", json).apply();
                                            }
                                        }
                                    }
                                } else {
                                    // An error other than 781 whose message does not mention a
                                    // password is not treated as a refused password; only requests
                                    // with a "quiet-" code put the server message into the state
                                    // here.
                                    if (!Objects2.areEqual(id, "781")) {
                                        String msg = (String) event.params().get("msg");
                                        if (!StringUtils.contains(msg == null ? "" : msg, "password", true)) {
                                            if (IntParser.startsWith((String) request.returnCode, "quiet-", false)) {
                                                Log.i("PocketTS",
                                                        "Server error " + id + ": " + (String) event.params().get("msg"));
                                                Object value;
                                                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                                                        UiState.copy((UiState) value, null, (String) event.params().get("msg"), null,
                                                        null, 0, 0, null, null, false, false, null, null, null,
                                                        null, null, 0, 0, null, null, false, false, null, 0L, false,
                                                        null, false, 0, false, null, 0, null, null, false, null,
                                                        null, null, -3, 63))) {
                                                }
                                            }
                                            // Other request errors stop here; the generic path
                                            // below shows them unless their return code has one of
                                            // the handled prefixes.
                                            break joinResult;
                                        }
                                    }
                                    // the channel password was refused: drop the saved one and report the channel
                                    int channelId = request.channelId;
                                    address.getClass();
                                    JSONObject object = passwords.loadPasswords();
                                    if (object.has(MagnifierWrapper.key(channelId, address))) {
                                        object.remove(MagnifierWrapper.key(channelId, address));
                                        SharedPreferences.Editor editor = ((SharedPreferences) passwords.prefs).edit();
                                        editor.getClass();
                                        String json = object.toString();
                                        json.getClass();
                                        RegexUtil.writeEncrypted(editor, "channelPasswords", "channels/passwords", json).apply();
                                    }
                                    // Writes the channel id and remember flag of the refused
                                    // request into the state.
                                    Object value;
                                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                                            UiState.copy((UiState) value, null, null, null, null, 0, 0, null, null, false,
                                            false, null, null, null, null, null, 0, 0, null, null, false, false,
                                            null, 0L, false, null, false, request.channelId, request.remember, null, 0, null, null, false,
                                            null, null, null, -402653185, 63))) {
                                    }
                                }
                            }
                        }
                    }
                }
                // Admin replies are found by return code and removed from the map, so a repeated
                // reply finds nothing.
                String returnCode = (String) event.params().get("return_code");
                if (returnCode != null) {
                    Pair adminRequest = (Pair) adminRequests.remove(returnCode);
                    if (adminRequest != null) {
                        PermissionAction commandType = (PermissionAction) adminRequest.first;
                        String target = (String) adminRequest.second;
                        String id = (String) event.params().get("id");
                        if (id != null) {
                            if (id.equals("0")) {
                                Log.i("PocketTS", "Admin: " + commandType.label + " " + target);
                            } else {
                                String msg = (String) event.params().get("msg");
                                String failedPermission = (String) event.params().get("failed_permid");
                                Log.i("PocketTS", "Admin: couldn't " + commandType.label + " " + target + ", error " + id + ": " + msg + " (permission " + failedPermission + ")");
                                String string;
                                // 2568 uses the command's own no-permission text, 781 the
                                // move-needs-password text, and any other id the command's failure
                                // text with the server message, or "" without one.
                                if (id.equals("2568")) {
                                    Context context = appContext;
                                    if (context == null) {
                                        Objects2.throwUninitialized("app");
                                        throw null;
                                    }
                                    string = context.getString(commandType.noPermissionMessageRes, target);
                                } else if (id.equals("781")) {
                                    Context context = appContext;
                                    if (context == null) {
                                        Objects2.throwUninitialized("app");
                                        throw null;
                                    }
                                    string = context.getString(R.string.admin_move_needs_password, target);
                                } else {
                                    Context context = appContext;
                                    if (context == null) {
                                        Objects2.throwUninitialized("app");
                                        throw null;
                                    }
                                    int failedText = commandType.failedMessageRes;
                                    String serverMsg = (String) event.params().get("msg");
                                    string = context.getString(failedText, target, serverMsg == null ? "" : serverMsg);
                                }
                                string.getClass();
                                MutableStateFlow stateFlow = state;
                                Object value;
                                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                                        UiState.copy((UiState) value, null, string, null, null, 0, 0, null, null, false, false,
                                        null, null, null, null, null, 0, 0, null, null, false, false, null, 0L,
                                        false, null, false, 0, false, null, 0, null, null, false, null, null, null,
                                        -3, 63))) {
                                }
                            }
                        }
                    }
                }
                // Any non-zero id is logged, but the message only reaches the state while
                // CONNECTED; errors during connecting are just logged.
                if (!Objects2.areEqual((String) event.params().get("id"), "0")) {
                    String code = (String) event.params().get("return_code");
                    // errors of file transfers, quiet and admin requests are handled elsewhere
                    if (code == null || !IntParser.startsWith(code, "ft-", false) && !IntParser.startsWith(code, "quiet-", false)
                            && !IntParser.startsWith(code, "admin-", false)) {
                        Log.i("PocketTS",
                                "Server error " + (String) event.params().get("id") + ": " + (String) event.params().get("msg"));
                        MutableStateFlow stateFlow = state;
                        if (((UiState) stateFlow.getValue()).phase == ConnectionStatus.CONNECTED) {
                            Object value;
                            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                                    UiState.copy((UiState) value, null, (String) event.params().get("msg"), null, null, 0, 0, null,
                                    null, false, false, null, null, null, null, null, 0, 0, null, null, false,
                                    false, null, 0L, false, null, false, 0, false, null, 0, null, null, false, null,
                                    null, null, -3, 63))) {
                            }
                        }
                    }
                }
            } else if (command.equals("notifychannelcreated")) {
                ServerClient serverClient = connection;
                if (serverClient != null) {
                    Pair[] params = new Pair[1];
                    String cid = (String) event.params().get("cid");
                    params[0] = new Pair("cid", cid);
                    serverClient.sendCommandAsync(CommandCodec.encode("channelsubscribe", params));
                }
            }
            // Each pending request's matcher sees every event: a non-null result completes its
            // future, an exception from the matcher fails it, and null leaves it waiting.
            ChannelRef apiClient = voiceSession;
            if (apiClient != null) {
                Iterator iterator = apiClient.pendingRequests.iterator();
                iterator.getClass();
                while (iterator.hasNext()) {
                    PendingRequest2 pending = (PendingRequest2) iterator.next();
                    try {
                        Object result = pending.matcher.invoke(event);
                        if (result == null) {
                            continue;
                        }
                        pending.future.complete(result);
                    } catch (Exception e) {
                        pending.future.completeExceptionally(e);
                    }
                }
            }
            // Stream-related commands, including error and client moves, go to the stream
            // manager's executor together with our client id as the registry held it before this
            // event.
            StreamManager streamManager = fileSession;
            if (streamManager != null) {
                int ownId = channelRegistry.ownClientId;
                StateInitializer callback = new StateInitializer((byte) 2);
                ValueMapper listener = new ValueMapper((byte) 2);
                switch (event.command) {
                    case "notifystreamstarted":
                    case "notifystreamstopped":
                    case "notifyclientleftview":
                    case "notifyjoinstreamrequest":
                    case "error":
                    case "notifystreamsignaling":
                    case "notifyrespondjoinstreamrequest":
                    case "notifystreaminfo":
                    case "notifystreamclientleft":
                    case "notifyclientmoved":
                        streamManager.executor.execute(new SignalTask(streamManager, event, ownId, callback, listener));
                        break;
                    default:
                        break;
                }
            }
            ServerStateTracker registry = channelRegistry;
            int ownId = registry.ownClientId;
            // Our channel is 0 while our own client is not known, and the join checks treat 0 as
            // no channel.
            ClientInfo ownClient = registry.getOwnClient();
            int ownChannelId;
            if (ownClient != null) {
                ownChannelId = ownClient.channelId;
            } else {
                ownChannelId = 0;
            }
            ArrayList sounds = new ArrayList<>();
            String eventName = event.command;
            soundEvents: {
                switch (eventName) {
                    case "notifystreamstarted":
                        break;
                    case "notifystreamstopped":
                        break;
                    case "notifyclientleftview":
                        {
                            // The reason is not reset per item, so an item without reasonid uses
                            // the reason of an earlier item.
                            ArrayList items = event.items;
                            int size = items.size();
                            int reason = 0;
                            int index = 0;
                            while (index < size) {
                                Object item = items.get(index);
                                index++;
                                Map map = (Map) item;
                                String reasonId = (String) map.get("reasonid");
                                if (reasonId != null) {
                                    Number number = IntParser.toIntOrNull(reasonId);
                                    if (number != null) {
                                        reason = number.intValue();
                                    }
                                }
                                String clid = (String) map.get("clid");
                                if (clid != null) {
                                    Integer clientId = IntParser.toIntOrNull(clid);
                                    if (clientId != null) {
                                        if (clientId.intValue() == ownId) {
                                            // For our own client only reasons 5 and 6 count as a
                                            // kick; any other reason makes no sound here.
                                            if (reason != 5 && reason != 6) {
                                                continue;
                                            }
                                            kicked = true;
                                            sounds.add(SoundType.KICKED);
                                            continue;
                                        }
                                        // Only voice clients, type 0, count; other types and
                                        // unknown ids are ignored.
                                        ClientInfo client = (ClientInfo) channelRegistry.clients.get(clientId);
                                        if (client == null || client.type != 0) {
                                            client = null;
                                        }
                                        if (client != null && client.channelId == ownChannelId) {
                                            sounds.add(SoundType.SOMEONE_LEFT);
                                        }
                                    }
                                }
                            }
                            break soundEvents;
                        }
                    case "notifycliententerview":
                        {
                            ArrayList items = event.items;
                            int size = items.size();
                            int index = 0;
                            while (index < size) {
                                Object item = items.get(index);
                                index++;
                                Map map = (Map) item;
                                String clid = (String) map.get("clid");
                                if (clid != null) {
                                    Integer clientId = IntParser.toIntOrNull(clid);
                                    // Our own entry and clients with client_type "1" are skipped;
                                    // a join sound needs the target channel to equal ours and ours
                                    // to be positive.
                                    if (clientId != null && clientId.intValue() != ownId
                                            && !Objects2.areEqual(map.get("client_type"), "1")) {
                                        String ctid = (String) map.get("ctid");
                                        if (ctid != null) {
                                            Integer channelId = IntParser.toIntOrNull(ctid);
                                            if (channelId == null || (channelId.intValue() != ownChannelId || ownChannelId <= 0)) {
                                                continue;
                                            }
                                            sounds.add(SoundType.SOMEONE_JOINED);
                                        }
                                    }
                                }
                            }
                            break soundEvents;
                        }
                    case "notifyclientmoved":
                        {
                            ArrayList items = event.items;
                            int size = items.size();
                            int reason = 0;
                            int index = 0;
                            while (index < size) {
                                Object item = items.get(index);
                                index++;
                                Map map = (Map) item;
                                String reasonId = (String) map.get("reasonid");
                                if (reasonId != null) {
                                    Number number = IntParser.toIntOrNull(reasonId);
                                    if (number != null) {
                                        reason = number.intValue();
                                    }
                                }
                                String clid = (String) map.get("clid");
                                if (clid != null) {
                                    Integer clientId = IntParser.toIntOrNull(clid);
                                    if (clientId != null) {
                                        int clientIdValue = clientId;
                                        String ctid = (String) map.get("ctid");
                                        if (ctid != null) {
                                            Integer channelId = IntParser.toIntOrNull(ctid);
                                            if (channelId != null) {
                                                int targetChannelId = channelId;
                                                // For our own client, reason 1 plays MOVED, reason 4
                                                // KICKED and any other reason CHANNEL_SWITCHED.
                                                if (clientIdValue == ownId) {
                                                    sounds.add(reason != 1 ? reason != 4 ? SoundType.CHANNEL_SWITCHED : SoundType.KICKED
                                                            : SoundType.MOVED);
                                                    continue;
                                                }
                                                ClientInfo client = (ClientInfo) channelRegistry.clients.get(clientId);
                                                if (client == null || client.type != 0) {
                                                    client = null;
                                                }
                                                if (client == null) {
                                                    continue;
                                                }
                                                // The registry still holds the old channel: with our
                                                // channel 7, a move from 3 to 7 plays
                                                // SOMEONE_JOINED, 7 to 3 SOMEONE_LEFT, and 3 to 5
                                                // nothing.
                                                if (targetChannelId == ownChannelId && ownChannelId > 0) {
                                                    sounds.add(SoundType.SOMEONE_JOINED);
                                                    continue;
                                                }
                                                if (client.channelId == ownChannelId) {
                                                    sounds.add(SoundType.SOMEONE_LEFT);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break soundEvents;
                        }
                    default:
                        break soundEvents;
                }
                // a stream started or stopped: find the client, by id or by its stream
                Map map = event.params();
                // The stream id comes from "id", or from "stream_id" when "id" is absent.
                String streamId = (String) map.get("id");
                if (streamId == null) {
                    streamId = (String) map.get("stream_id");
                }
                String clid = (String) map.get("clid");
                int clientId;
                findClient: {
                    Integer integer;
                    // A positive clid is used directly; otherwise the stream ids are searched in
                    // order for one equal to the event's, and no match gives 0, which plays
                    // nothing.
                    if (clid != null) {
                        integer = IntParser.toIntOrNull(clid);
                        if (integer != null) {
                            if (integer.intValue() <= 0) {
                                integer = null;
                            }
                            if (integer != null) {
                                clientId = integer;
                                break findClient;
                            }
                        }
                    }
                    Set entries = registry.streamIds.entrySet();
                    entries.getClass();
                    Iterator iterator = ((Iterable) entries).iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!Objects2.areEqual(((Map.Entry) found).getValue(), streamId));
                    Map.Entry entry = (Map.Entry) found;
                    if (entry != null) {
                        integer = (Integer) entry.getKey();
                    } else {
                        integer = null;
                    }
                    if (integer == null) {
                        clientId = 0;
                    } else {
                        clientId = integer;
                    }
                }
                if (clientId > 0) {
                    // Our own stream always gets its sound; another client's stream only when that
                    // client is in our channel.
                    if (clientId != ownId) {
                        ClientInfo client = (ClientInfo) channelRegistry.clients.get(clientId);
                        if (client != null && client.channelId == ownChannelId) {
                            sounds.add(event.command.equals("notifystreamstarted") ? SoundType.STREAM_STARTED : SoundType.STREAM_STOPPED);
                        }
                    } else {
                        sounds.add(event.command.equals("notifystreamstarted") ? SoundType.STREAM_STARTED : SoundType.STREAM_STOPPED);
                    }
                }
            }
            // Duplicates collapse while order is kept: three clients leaving in one event give a
            // single SOMEONE_LEFT.
            Iterable events = Lists.distinct(sounds);
            NotificationHandler processor = eventProcessor;
            ServerStateTracker registry1 = channelRegistry;
            // The chat processor reads the registry before handleNotification applies the event to
            // it.
            NotificationResult update = processor.handleNotification(event, registry1);
            boolean rosterChanged = registry1.handleNotification(event);
            Poke poke = update.poke;
            if (poke != null) {
                MutableStateFlow stateFlow = state;
                Object value;
                UiState current;
                // Only the last five pokes are kept, so a sixth poke drops the oldest.
                do {
                    value = stateFlow.getValue();
                    current = (UiState) value;
                } while (!stateFlow.compareAndSet(value,
                        UiState.copy(current, null, null, null, null, 0, 0, null, null, false, false, null, null, null,
                        Lists.takeLast(5, Lists.plus(current.pokes, poke)), null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0,
                        false, null, 0, null, null, false, null, null, null, -16385, 63)));
                // While in the background, a poke also raises a notification with its message
                // parsed to plain text.
                if (!appInForeground && appContext != null) {
                    Context context = appContext;
                    if (context == null) {
                        Objects2.throwUninitialized("app");
                        throw null;
                    }
                    String string = context.getString(R.string.poked_you, poke.sender);
                    string.getClass();
                    EmptyMarker2.showMessageNotification(context, string, Lists.join(BbCodeParser.parse(poke.message), "", null, null, new SegmentText((byte) 12), 30));
                }
            }
            Pair message = update.message;
            // Sounds play in a fixed order: roster sounds, then the poke, then the message's
            // direction.
            for (SoundType sound : (Iterable<SoundType>) events) {
                sendStatusEvent(sound);
            }
            if (update.poke != null) {
                sendStatusEvent(SoundType.POKE);
            }
            if (message != null) {
                sendStatusEvent(((ChatMessage) message.second).outgoing ? SoundType.MESSAGE_OUT : SoundType.MESSAGE_IN);
            }
            // Chat state is republished only when a chat target changed or a message arrived.
            if (!((Collection) update.changedTargets).isEmpty() || message != null) {
                MessageTarget current = currentTarget;
                // an incoming message in a chat that isn't open marks that chat as unread
                if (message != null && !((ChatMessage) message.second).outgoing && !Objects2.areEqual(message.first, current)) {
                    MutableStateFlow stateFlow = state;
                    Object value;
                    UiState resolver;
                    LinkedHashSet unread;
                    do {
                        value = stateFlow.getValue();
                        resolver = (UiState) value;
                        Set unreadTargets = resolver.unread;
                        Object target = message.first;
                        unreadTargets.getClass();
                        // A new set is built on every try, so the set in the previous state is
                        // never modified.
                        unread = new LinkedHashSet<>(MapUtils.mapCapacity(unreadTargets.size() + 1));
                        unread.addAll((Collection) unreadTargets);
                        unread.add(target);
                    } while (!stateFlow.compareAndSet(value,
                            UiState.copy(resolver, null, null, null, null, 0, 0, null, null, false, false, null, null, unread, null,
                            null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, null,
                            null, false, null, null, null, -8193, 63)));
                }
                if (message != null) {
                    ChatMessage chatMessage = (ChatMessage) message.second;
                    if (!chatMessage.outgoing) {
                        MessageTarget target = (MessageTarget) message.first;
                        // Only private messages, whose target is a UserIdentity, raise a
                        // notification, and only while in the background; a file or image link is
                        // shown as a fixed notice instead of its text.
                        if (!appInForeground && appContext != null && target instanceof UserIdentity) {
                            FileItem fileLink = ImageLinkUtils.parseFileMessage(chatMessage.text);
                            String text;
                            if (fileLink != null) {
                                text = fileLink.isImage ? "TeamSpeak images aren't supported in PocketTS"
                                        : "TeamSpeak files aren't supported in PocketTS";
                            } else {
                                String body = chatMessage.text;
                                body.getClass();
                                text = Lists.join(BbCodeParser.parse(body), "", null, null, new SegmentText((byte) 12), 30);
                            }
                            Context context = appContext;
                            if (context == null) {
                                Objects2.throwUninitialized("app");
                                throw null;
                            }
                            EmptyMarker2.showMessageNotification(context, chatMessage.sender, text);
                        }
                    }
                }
                publishSnapshot();
                // Saves are coalesced: a burst of messages schedules one save ten seconds after
                // the first, and nothing is scheduled while pendingChannelId is null.
                synchronized (lock) {
                    if (pendingChannelId != null) {
                        Future saveTask = pendingSaveTask;
                        if (saveTask == null || saveTask.isDone()) {
                            pendingSaveTask = scheduler.schedule(new AppTaskRunner((byte) 9), 10L, TimeUnit.SECONDS);
                        }
                    }
                }
            }
            // A roster change rebuilds the tree with the current phase, and clients entering or
            // leaving view also resend the volumes map.
            if (rosterChanged) {
                refreshRoster(((UiState) state.getValue()).phase);
                if (IntParser.startsWith(event.command, "notifycliententerview", false) || event.command.equals("notifyclientleftview")) {
                    sendChannelUpdate();
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Picks the end message and decides between retrying and ending once the connection drops; the
     * passed reason is kept unless the client has a disconnect reason.
     */
    public static void onDisconnected(String reason) {
        String string = reason;
        Log.i("PocketTS", "Disconnected".concat(reason != null ? ": ".concat(reason) : ""));
        ServerClient serverClient = connection;
        String serverString = serverClient != null ? serverClient.serverMessage : null;
        if (serverString == null) {
            serverString = "";
        }
        if (serverClient != null) {
            DisconnectReason disconnectReason = serverClient.disconnectReason;
            if (disconnectReason != null) {
                // Ordinals 0 to 14 each choose the message, most of them filled with the server's
                // text; any other ordinal goes to throwUnmatchedBranch and returns without ending
                // the session.
                switch (disconnectReason.ordinal()) {
                    case 0:
                        {
                            Context context = appContext;
                            if (context == null) {
                                Objects2.throwUninitialized("app");
                                throw null;
                            }
                            string = context.getString(R.string.end_no_answer);
                            break;
                        }
                    case 1:
                        {
                            Context context = appContext;
                            if (context == null) {
                                Objects2.throwUninitialized("app");
                                throw null;
                            }
                            string = context.getString(R.string.end_no_such_host, serverString);
                            break;
                        }
                    case 2:
                        {
                            Context context = appContext;
                            if (context == null) {
                                Objects2.throwUninitialized("app");
                                throw null;
                            }
                            string = context.getString(R.string.end_cant_connect, serverString);
                            break;
                        }
                    case 3:
                        {
                            Context context = appContext;
                            if (context == null) {
                                Objects2.throwUninitialized("app");
                                throw null;
                            }
                            string = context.getString(R.string.end_network_error, serverString);
                            break;
                        }
                    case 4:
                        string = serverString;
                        break;
                    case 5:
                        {
                            Context context = appContext;
                            if (context == null) {
                                Objects2.throwUninitialized("app");
                                throw null;
                            }
                            string = context.getString(R.string.end_server_silent);
                            break;
                        }
                    case 6:
                        {
                            Context context = appContext;
                            if (context == null) {
                                Objects2.throwUninitialized("app");
                                throw null;
                            }
                            string = context.getString(R.string.end_server_stopped);
                            break;
                        }
                    case 7:
                        {
                            Context context = appContext;
                            if (context == null) {
                                Objects2.throwUninitialized("app");
                                throw null;
                            }
                            string = context.getString(R.string.end_lost);
                            break;
                        }
                    case 8:
                        string = getOptionalString(serverString, R.string.end_kicked_channel, R.string.end_kicked_channel_reason);
                        break;
                    case 9:
                        string = getOptionalString(serverString, R.string.end_kicked, R.string.end_kicked_reason);
                        break;
                    case 10:
                        string = getOptionalString(serverString, R.string.end_banned, R.string.end_banned_reason);
                        break;
                    case 11:
                        string = getOptionalString(serverString, R.string.end_shut_down, R.string.end_shut_down_reason);
                        break;
                    case 12:
                        if (serverString.length() == 0) {
                            Context context = appContext;
                            if (context == null) {
                                Objects2.throwUninitialized("app");
                                throw null;
                            }
                            string = context.getString(R.string.end_by_server);
                            string.getClass();
                            break;
                        }
                        string = serverString;
                        break;
                    // For ordinal 13 an empty server message keeps the reason passed in.
                    case 13:
                        if (serverString.length() == 0) {
                            break;
                        }
                        string = serverString;
                        break;
                    case 14:
                        {
                            Context context = appContext;
                            if (context == null) {
                                Objects2.throwUninitialized("app");
                                throw null;
                            }
                            string = context.getString(R.string.end_handshake);
                            break;
                        }
                    default:
                        TransferCurve.throwUnmatchedBranch();
                        return;
                }
            }
        }
        ServerClient serverClient2 = connection;
        // error 521: the server still has the old connection
        boolean serverBusy;
        if (Objects2.areEqual(serverClient2 != null ? serverClient2.errorCode : null, "521") && reconnectAttempts < 40) {
            serverBusy = true;
        } else {
            serverBusy = false;
        }
        // Without error 521 the session ends here unless the client's kicked flag is set or the
        // state's reconnecting count is positive; those cases still have to meet the retry test
        // below.
        if (!serverBusy) {
            ServerClient serverClient3 = connection;
            if ((serverClient3 == null || !serverClient3.kicked) && ((UiState) state.getValue()).reconnecting <= 0) {
                finishDisconnect(string);
                return;
            }
        }
        // A retry needs savedRequest; outside error 521 it also needs reconnecting set and fewer
        // than 20 tries so far, otherwise the session ends.
        if ((reconnecting || serverBusy) && savedRequest != null && (retryCount < 20 || serverBusy)) {
            ChannelRef apiClient = voiceSession;
            if (apiClient != null) {
                apiClient.failPendingRequests();
            }
            voiceSession = null;
            StreamManager streamManager = fileSession;
            if (streamManager != null) {
                streamManager.executor.execute(new RefreshTask(streamManager, (byte) 1));
            }
            // Audio and sessions are torn down as in finishDisconnect, but savedRequest, the chats
            // and the rest of the state stay for the next try.
            stopAudio();
            connection = null;
            // Error 521 counts in reconnectAttempts instead and raises retryCount to at least 1
            // without playing the lost sound.
            if (serverBusy) {
                reconnectAttempts++;
                if (retryCount == 0) {
                    retryCount = 1;
                }
                Log.i("PocketTS", "The server still has the old connection; trying again shortly");
            } else if (++retryCount == 1) {
                sendStatusEvent(SoundType.CONNECTION_LOST);
            }
            MutableStateFlow stateFlow = state;
            Object value;
            UiState uiState;
            ConnectionStatus connecting;
            int retries;
            // The state goes back to CONNECTING with the retry count; the message is cleared for
            // error 521 and otherwise shows the end text while waiting.
            do {
                value = stateFlow.getValue();
                uiState = (UiState) value;
                connecting = ConnectionStatus.CONNECTING;
                retries = retryCount;
            } while (!stateFlow.compareAndSet(value,
                    UiState.copy(uiState, connecting, serverBusy ? null : string, null, null, 0, 0, EmptySet.INSTANCE, null, false, false, null, null, null, null,
                    null, 0, 0, null, null, false, false, null, 0L, false, null, serverBusy, 0, false, null, retries, null, null,
                    false, null, null, null, -1140850820, 63)));
            Context context = appContext;
            if (context == null) {
                Objects2.throwUninitialized("app");
                throw null;
            }
            String string2 = context.getString(R.string.notification_reconnecting, ((UiState) state.getValue()).address);
            string2.getClass();
            EmptyMarker2.startConnectionServiceFromState(context, string2, 12);
            // Error 521 waits 3 s; otherwise 2 s per try, capped at 30 s: try 1 waits 2 s, try 4
            // waits 8 s, try 15 and later 30 s.
            long delay = serverBusy ? 3L : Math.min(30L, retryCount * 2L);
            // Cancelling the previous task first keeps at most one retry scheduled.
            Future future = reconnectTask;
            if (future != null) {
                future.cancel(false);
            }
            reconnectTask = reconnectScheduler.schedule(new AppTaskRunner((byte) 4), delay, TimeUnit.SECONDS);
            return;
        }
        finishDisconnect(string);
    }

    /**
     * Rebuilds the channel tree, silenced set, client icons, stream ids and counts from
     * channelRegistry and publishes them together with the given phase.
     */
    public static void refreshRoster(ConnectionStatus status) {
        ServerStateTracker registry = channelRegistry;
        Collection channelValues = registry.channels.values();
        channelValues.getClass();
        Iterable channelIterable = (Iterable) channelValues;
        // Channels grouped by parent id and voice clients grouped by channel id feed
        // buildChannelTree, which starts at 0.
        LinkedHashMap channelsByParent = new LinkedHashMap<>();
        for (Object channel : channelIterable) {
            Integer parentId = ((ChannelUpdate) channel).parentId;
            Object group = channelsByParent.get(parentId);
            if (group == null) {
                group = new ArrayList<>();
                channelsByParent.put(parentId, group);
            }
            ((List) group).add(channel);
        }
        Collection clientValues = registry.clients.values();
        clientValues.getClass();
        Iterable clientIterable = (Iterable) clientValues;
        ArrayList voiceClients = new ArrayList<>();
        for (Object client : clientIterable) {
            if (((ClientInfo) client).type == 0) {
                voiceClients.add(client);
            }
        }
        LinkedHashMap clientsByChannel = new LinkedHashMap<>();
        int size = voiceClients.size();
        int index = 0;
        while (index < size) {
            Object client = voiceClients.get(index);
            index++;
            Integer channelId = ((ClientInfo) client).channelId;
            Object group = clientsByChannel.get(channelId);
            if (group == null) {
                group = new ArrayList<>();
                clientsByChannel.put(channelId, group);
            }
            ((List) group).add(client);
        }
        List tree = ServerStateTracker.buildChannelTree(registry, channelsByParent, clientsByChannel, 0, 0);
        ServerStateTracker registry1 = channelRegistry;
        ClientInfo ownClient = registry1.getOwnClient();
        ClientInfo ownClient2 = registry1.getOwnClient();
        ChannelUpdate ownChannel;
        if (ownClient2 != null) {
            ownChannel = (ChannelUpdate) registry1.channels.get(ownClient2.channelId);
        } else {
            ownChannel = null;
        }
        // only the values 4 and 5 are taken from the channel, otherwise 4
        int limit = 4;
        if (ownChannel != null) {
            int codec = ownChannel.codec;
            Integer integer = codec;
            if (codec != 4 && codec != 5) {
                integer = null;
            }
            if (integer != null) {
                limit = integer;
            }
        }
        talkLimit = limit;
        // Everything below is recomputed inside the retry loop, so each try publishes the registry
        // as it is at that moment.
        MutableStateFlow stateFlow = state;
        Object value;
        UiState uiState;
        String serverName;
        int ownId;
        int ownChannelId;
        Set silenced;
        HashMap serverInfo;
        LinkedHashMap clientIcons;
        HashMap streams;
        long serverIconId;
        int channelCount;
        int clientCount;
        do {
            value = stateFlow.getValue();
            uiState = (UiState) value;
            ServerStateTracker registry2 = channelRegistry;
            serverName = registry2.serverName;
            ownId = registry2.ownClientId;
            ownChannelId = ownClient != null ? ownClient.channelId : 0;
            Collection clients = registry2.clients.values();
            clients.getClass();
            Iterable clientsIterable = (Iterable) clients;
            // clients without enough talk power in their channel
            ArrayList cannotTalk = new ArrayList<>();
            // For example a client with talk power 20 in a channel needing 30 is added; a talker,
            // or a client whose channel is unknown, is never added.
            for (Object item : clientsIterable) {
                ClientInfo client = (ClientInfo) item;
                ServerStateTracker registry3 = channelRegistry;
                if (client == null) {
                    registry3.getClass();
                } else {
                    ChannelUpdate channel = (ChannelUpdate) registry3.channels.get(client.channelId);
                    if (channel == null || client.isTalker || client.talkPower >= channel.neededTalkPower) {
                        continue;
                    }
                }
                cannotTalk.add(item);
            }
            ArrayList ids = new ArrayList<>(ChannelUtils.sizeOrDefault(cannotTalk));
            int count = cannotTalk.size();
            int position = 0;
            while (position < count) {
                Object item = cannotTalk.get(position);
                position++;
                ids.add(Integer.valueOf(((ClientInfo) item).id));
            }
            silenced = Lists.toSet(ids);
            ServerStateTracker registry3;
            // serverInfo and streamIds are copied, so later registry changes do not alter the
            // published state.
            serverInfo = new HashMap<>((registry3 = channelRegistry).serverInfo);
            Collection clients2 = registry3.clients.values();
            clients2.getClass();
            Iterable clientsIterable2 = (Iterable) clients2;
            int capacity = MapUtils.mapCapacity(ChannelUtils.sizeOrDefault(clientsIterable2));
            if (capacity < 16) {
                capacity = 16;
            }
            clientIcons = new LinkedHashMap<>(capacity);
            for (ClientInfo client : (Iterable<ClientInfo>) clientsIterable2) {
                Integer clientId = client.id;
                ServerStateTracker registry4 = channelRegistry;
                registry4.getClass();
                // Icon order: channel group icon, then server group icons in sorted group order,
                // then the client's own icon; each is taken only when positive, and duplicates are
                // removed.
                ArrayList icons = new ArrayList<>();
                GroupInfo channelGroup = (GroupInfo) registry4.channelGroups.get(client.channelGroupId);
                if (channelGroup != null) {
                    long iconId = channelGroup.iconId;
                    Number number = iconId;
                    if (iconId <= 0L) {
                        number = null;
                    }
                    if (number != null) {
                        icons.add(Long.valueOf(number.longValue()));
                    }
                }
                Iterable groupIds = client.serverGroups;
                ArrayList serverGroups = new ArrayList<>();
                for (Number number : (Iterable<Number>) groupIds) {
                    int groupId = number.intValue();
                    GroupInfo group = (GroupInfo) registry4.serverGroups.get(groupId);
                    if (group != null) {
                        serverGroups.add(group);
                    }
                }
                OrderComparator order = new OrderComparator((byte) 17);
                Iterator iterator = Lists.sortedWith(serverGroups, new OrderedComparator(order, (byte) 3)).iterator();
                while (iterator.hasNext()) {
                    long iconId = ((GroupInfo) iterator.next()).iconId;
                    if (iconId > 0L) {
                        icons.add(Long.valueOf(iconId));
                    }
                }
                long clientIcon = client.iconId;
                if (clientIcon > 0L) {
                    icons.add(Long.valueOf(clientIcon));
                }
                clientIcons.put(clientId, Lists.distinct(icons));
            }
            ServerStateTracker registry4;
            streams = new HashMap<>((registry4 = channelRegistry).streamIds);
            String iconProperty = (String) registry4.serverInfo.get("virtualserver_icon_id");
            Number number;
            // For example "-1" becomes 4294967295; a missing or unparsable value gives 0.
            if (iconProperty != null && (number = IntParser.toLongOrNull(iconProperty)) != null) {
                serverIconId = number.longValue();
                // the icon id is sent as a signed 32-bit value
                if (serverIconId < 0L) {
                    serverIconId += 4294967296L;
                }
            } else {
                serverIconId = 0L;
            }
            channelCount = registry4.channels.size();
            Collection clients3 = registry4.clients.values();
            clients3.getClass();
            Iterable clientsIterable3 = (Iterable) clients3;
            // Only voice clients, type 0, are counted.
            if (clientsIterable3 instanceof Collection && ((Collection) clientsIterable3).isEmpty()) {
                clientCount = 0;
            } else {
                clientCount = 0;
                for (ClientInfo client : (Iterable<ClientInfo>) clientsIterable3) {
                    if (client.type == 0 && ++clientCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        } while (!stateFlow.compareAndSet(value,
                UiState.copy(uiState, status, null, serverName, tree, ownId, ownChannelId, null, silenced, false, false, null, null, null, null, serverInfo, channelCount, clientCount,
                null, null, false, false, clientIcons, serverIconId, false, null, false, 0, false, null, 0, null, streams, false,
                null, null, null, -12812666, 62)));
    }

    /**
     * Copies each target's chat history into a list, and the channel names in their stored order
     * into ChannelEntry items, then publishes both.
     */
    public static void publishSnapshot() {
        NotificationHandler processor = eventProcessor;
        Set targets = processor.historyByTarget.keySet();
        targets.getClass();
        MutableStateFlow stateFlow;
        Object value;
        UiState uiState;
        LinkedHashMap chats;
        ArrayList channels;
        do {
            stateFlow = state;
            value = stateFlow.getValue();
            uiState = (UiState) value;
            Iterable iterable = (Iterable) targets;
            int capacity = MapUtils.mapCapacity(ChannelUtils.sizeOrDefault(iterable));
            chats = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Object target : iterable) {
                MessageTarget chatTarget = (MessageTarget) target;
                chatTarget.getClass();
                CommandDeque memberSet = (CommandDeque) processor.historyByTarget.get(chatTarget);
                // A target without history maps to an empty list.
                chats.put(target, memberSet != null ? Lists.toList(memberSet) : EmptyList.INSTANCE);
            }
            LinkedHashMap channelNames = processor.channelNames;
            channels = new ArrayList<>(channelNames.size());
            for (Map.Entry entry : (Set<Map.Entry>) channelNames.entrySet()) {
                String key = (String) entry.getKey();
                String name = (String) entry.getValue();
                channels.add(new ChannelEntry(key, name));
            }
        } while (!stateFlow.compareAndSet(value,
                UiState.copy(uiState, null, null, null, null, 0, 0, null, null, false, false, chats, channels, null, null, null, 0, 0,
                null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null, false, null,
                null, null, -6145, 63)));
    }

    /**
     * Saves the chat for the pending channel id with the current time; returns at once when no id
     * is set and does not clear it.
     */
    public static void flushPendingSave() {
        String str;
        Map chat;
        // Id and chat are read together under lock, and the save runs outside it, so the lock is
        // not held while writing.
        synchronized (lock) {
            str = pendingChannelId;
            if (str == null) {
                return;
            }
            chat = ((UiState) state.getValue()).chat;
        }
        ((ChatHistoryStore) logWriter.getValue()).save(str, chat, System.currentTimeMillis());
    }

    /**
     * Looks up the saved password for a channel on the state's current address; null without a
     * context, without an entry, or when the entry is empty.
     */
    public static String loadChannelPassword(int id) {
        Context context = appContext;
        if (context != null) {
            SharedPreferences sharedPreferences = RegexUtil.openSecure(context);
            String address = ((UiState) state.getValue()).address;
            address.getClass();
            JSONObject jSONObject;
            try {
                String stored = RegexUtil.readEncrypted(sharedPreferences, "channelPasswords", "channels/passwords", null);
                jSONObject = new JSONObject(stored == null ? "{}" : stored);
            } catch (Exception e) {
                Log.i("PocketTS", "Saved channel passwords can't be read: ".concat(e.getClass().getSimpleName()));
                jSONObject = new JSONObject();
            }
            String strOptString = jSONObject.optString(MagnifierWrapper.key(id, address));
            if (strOptString.length() != 0) {
                return strOptString;
            }
        }
        return null;
    }

    /**
     * More than one picture gives the count form, for example 2 of 5 sent with the reason; a
     * single picture gives the short form with just the reason.
     */
    public static final String getPictureNotSentMessage(List pictures, MutableInt sent, String reason) {
        String string;
        if (pictures.size() > 1) {
            Context context = appContext;
            if (context == null) {
                Objects2.throwUninitialized("app");
                throw null;
            }
            string = context.getString(R.string.pictures_not_sent, Integer.valueOf(sent.value), Integer.valueOf(pictures.size()), reason);
        } else {
            Context context = appContext;
            if (context == null) {
                Objects2.throwUninitialized("app");
                throw null;
            }
            string = context.getString(R.string.picture_not_sent, reason);
        }
        string.getClass();
        return string;
    }

    /**
     * Going to the background turns a pending delayed save into an immediate one. If cancel fails
     * because the task already started, nothing more is done.
     * The talk button over other apps follows the change.
     */
    public static void setAppInForeground(boolean foreground) {
        appInForeground = foreground;
        AudioHardware.update();
        TalkOverlay.update(appContext);
        if (!foreground) {
            synchronized (lock) {
                Future saveTask = pendingSaveTask;
                if (saveTask != null) {
                    if (!saveTask.isDone() && saveTask.cancel(false)) {
                        pendingSaveTask = scheduler.schedule(new AppTaskRunner((byte) 10), 0L, TimeUnit.SECONDS);
                        return;
                    }
                    return;
                }
            }
            return;
        }
    }

    /**
     * Acts only on a real change: updates the state, plays MIC_OFF or MIC_ON when asked, tells the
     * capture, the stream manager and the server, then refreshes the notification.
     */
    public static void setMuted(boolean muted, boolean playSound) {
        MutableStateFlow stateFlow = state;
        if (((UiState) stateFlow.getValue()).inputMuted != muted) {
            Object value;
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                    UiState.copy((UiState) value, null, null, null, null, 0, 0, null, null, muted, false, null, null, null, null, null,
                    0, 0, null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null, false,
                    null, null, null, -513, 63))) {
            }
            if (playSound) {
                ToneSynthesizer.playSound(muted ? SoundType.MIC_OFF : SoundType.MIC_ON, ((UiState) stateFlow.getValue()).voice, ((UiState) stateFlow.getValue()).outputMuted);
            }
            MicCapture captureThread = micCapture;
            if (captureThread != null) {
                captureThread.muted = muted;
                captureThread.wakeWaiters();
            }
            StreamManager streamManager = fileSession;
            if (streamManager != null) {
                streamManager.executor.execute(new RefreshTask(streamManager, (byte) 4));
            }
            ServerClient connection2 = connection;
            if (connection2 != null) {
                Pair[] params = new Pair[1];
                Boolean mutedValue = muted;
                // The server is told through clientupdate with client_input_muted.
                params[0] = new Pair("client_input_muted", mutedValue);
                connection2.sendCommandAsync(CommandCodec.encode("clientupdate", params));
            }
            if (appContext != null) {
                Context context = appContext;
                if (context == null) {
                    Objects2.throwUninitialized("app");
                    throw null;
                }
                EmptyMarker2.refreshConnectionNotification(context);
                return;
            }
        }
    }

    /**
     * The capture flag is written on every call and the state only when it changes, so repeated
     * calls leave the flow alone.
     */
    public static void setPttHeld(boolean held) {
        MicCapture captureThread = micCapture;
        if (captureThread != null) {
            captureThread.pttPressed = held;
        }
        MutableStateFlow stateFlow = state;
        if (((UiState) stateFlow.getValue()).pttHeld != held) {
            Object value;
            UiState uiState;
            do {
                value = stateFlow.getValue();
                uiState = (UiState) value;
            } while (!stateFlow.compareAndSet(value,
                    UiState.copy(uiState, null, null, null, null, 0, 0, null, null, false, false, null, null, null, null, null, 0, 0,
                    null, null, false, held, null, 0L, false, null, false, 0, false, null, 0, null, null, false, null,
                    null, null, -2097153, 63)));
        }
    }

    /**
     * The output side of setMuted: state, optional SOUND_OFF/SOUND_ON, the talk detector's muted
     * flag, client_output_muted to the server and the notification.
     */
    public static void setSoundMuted(boolean muted, boolean playSound) {
        MutableStateFlow stateFlow = state;
        if (((UiState) stateFlow.getValue()).outputMuted != muted) {
            Object value;
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                    UiState.copy((UiState) value, null, null, null, null, 0, 0, null, null, false, muted, null, null, null, null, null,
                    0, 0, null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null, false,
                    null, null, null, -1025, 63))) {
            }
            if (playSound) {
                // The sound gets the new flag directly rather than rereading it from the state.
                ToneSynthesizer.playSound(muted ? SoundType.SOUND_OFF : SoundType.SOUND_ON, ((UiState) state.getValue()).voice, muted);
            }
            AudioInputManager audioInputManager = talkDetector;
            if (audioInputManager != null) {
                audioInputManager.muted = muted;
            }
            ServerClient connection2 = connection;
            if (connection2 != null) {
                Pair[] params = new Pair[1];
                Boolean mutedValue = muted;
                params[0] = new Pair("client_output_muted", mutedValue);
                connection2.sendCommandAsync(CommandCodec.encode("clientupdate", params));
            }
            if (appContext != null) {
                Context context = appContext;
                if (context == null) {
                    Objects2.throwUninitialized("app");
                    throw null;
                }
                EmptyMarker2.refreshConnectionNotification(context);
                return;
            }
        }
    }

    /**
     * Adds or removes a client id in the talking set through a fresh copy; when it is our own id,
     * the stream manager is asked to refresh.
     */
    public static void setTalking(int id, boolean talking) {
        MutableStateFlow stateFlow;
        Object value;
        UiState uiState;
        LinkedHashSet set;
        do {
            stateFlow = state;
            value = stateFlow.getValue();
            uiState = (UiState) value;
            if (talking) {
                Set current = uiState.talking;
                Integer clientId = id;
                current.getClass();
                set = new LinkedHashSet<>(MapUtils.mapCapacity(current.size() + 1));
                set.addAll((Collection) current);
                set.add(clientId);
            } else {
                // minus returns a new set without the id, leaving the old one unchanged.
                set = SetUtils.minus(uiState.talking, id);
            }
        } while (!stateFlow.compareAndSet(value,
                UiState.copy(uiState, null, null, null, null, 0, 0, set, null, false, false, null, null, null, null, null, 0, 0,
                null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null, false, null,
                null, null, -129, 63)));
        if (id == ((UiState) stateFlow.getValue()).ownId) {
            StreamManager streamManager = fileSession;
            if (streamManager != null) {
                streamManager.executor.execute(new RefreshTask(streamManager, (byte) 4));
            }
        }
    }

    /**
     * Forwards the call state to the stream manager on its executor; without one nothing happens.
     */
    public static void onPhoneCall(boolean active) {
        StreamManager streamManager = fileSession;
        if (streamManager != null) {
            streamManager.executor.execute(new ShareControlTask(streamManager, active, (byte) 0));
        }
    }

    /**
     * Starts a connect for savedRequest: checks the address, resets the state to CONNECTING,
     * registers listeners, starts the foreground service and queues the connect on audioExecutor;
     * does nothing when savedRequest is null.
     */
    public final void connectToServer(boolean reconnect) {
        Target connectTarget = savedRequest;
        if (connectTarget != null) {
            String address = connectTarget.address;
            String password = connectTarget.password;
            String nickname = connectTarget.nickname;
            Integer defaultChannelId = connectTarget.filePort;
            HostPort parsedAddress = AddressResolver.parseHostPort(address);
            if (parsedAddress != null) {
                MutableStateFlow stateFlow = state;
                UiState current = (UiState) stateFlow.getValue();
                // A fresh connect forgets the pending chat-save channel, while a reconnect keeps
                // it.
                if (!reconnect) {
                    synchronized (lock) {
                        pendingChannelId = null;
                    }
                }
                ConnectionStatus connecting = ConnectionStatus.CONNECTING;
                boolean inputMuted = current.inputMuted;
                boolean outputMuted = current.outputMuted;
                Context context = appContext;
                if (context == null) {
                    Objects2.throwUninitialized("app");
                    throw null;
                }
                context.getSharedPreferences("settings", 0);
                RegexUtil.openSecure(context);
                // Only Float values from the "volumes" preferences become per-user volumes;
                // entries of any other type are skipped.
                Map<String, ?> all = context.getSharedPreferences("volumes", 0).getAll();
                all.getClass();
                ArrayList list = new ArrayList<>();
                for (Map.Entry entry : all.entrySet()) {
                    String key = (String) entry.getKey();
                    Object stored = entry.getValue();
                    Number number;
                    if (stored instanceof Float) {
                        number = (Float) stored;
                    } else {
                        number = null;
                    }
                    Pair volume;
                    if (number != null) {
                        Float level = number.floatValue();
                        volume = new Pair(key, level);
                    } else {
                        volume = null;
                    }
                    if (volume != null) {
                        list.add(volume);
                    }
                }
                Map volumes = MapUtils.toMap(list);
                Context context2 = appContext;
                if (context2 == null) {
                    Objects2.throwUninitialized("app");
                    throw null;
                }
                VoiceSettings voice = VoiceSettingsLoader.loadVoiceSettings(context2);
                boolean micAllowed = hasRecordPermission();
                // The retry count carries over on reconnect and starts at 0 otherwise.
                int retries = reconnect ? retryCount : 0;
                // a reconnect keeps the chats, private tabs and pokes
                Map chat = reconnect ? current.chat : EmptyMap.INSTANCE;
                List privateTabs = reconnect ? current.privateTabs : EmptyList.INSTANCE;
                List pokes = reconnect ? current.pokes : EmptyList.INSTANCE;
                // away stays set only on reconnect, while the away message is always carried over.
                boolean away = current.away && reconnect;
                String awayMessage = current.awayMessage;
                stateFlow.updateState(null, new UiState(connecting, null, address, inputMuted, outputMuted, chat, privateTabs, pokes, volumes, voice, micAllowed, retries, away, awayMessage, 0, -1075600902, 57));
                if (networkCallback == null) {
                    Context context3 = appContext;
                    if (context3 == null) {
                        Objects2.throwUninitialized("app");
                        throw null;
                    }
                    ConnectivityManager connectivityManager = context3.getSystemService(ConnectivityManager.class);
                    if (connectivityManager != null) {
                        NetworkWatcher networkWatcher = new NetworkWatcher();
                        // A failed registration is ignored; networkCallback stays null, so the
                        // next connect tries again.
                        try {
                            connectivityManager.registerDefaultNetworkCallback(networkWatcher);
                            networkCallback = networkWatcher;
                        } catch (Exception ignored) {
                        }
                    }
                }
                Context context3 = appContext;
                if (context3 == null) {
                    Objects2.throwUninitialized("app");
                    throw null;
                }
                // A task holding a reference to onPhoneCall on this instance is posted to the main
                // thread.
                AutomaticHandler phoneCallback = new AutomaticHandler(1, this, AppState.class, "onPhoneCall", "onPhoneCall(Z)V", 0, (byte) 11);
                MainHandler.handler.post(new PlaybackTask(context3, phoneCallback, (byte) 1));
                Context context4 = appContext;
                if (context4 == null) {
                    Objects2.throwUninitialized("app");
                    throw null;
                }
                String string = context4.getString(R.string.notification_connecting, address);
                string.getClass();
                EmptyMarker2.startConnectionServiceFromState(context4, string, 12);
                // The connect itself runs on the single audio thread, behind any leave task queued
                // earlier.
                audioExecutor.execute(new ConnectTask(parsedAddress, reconnect, address, defaultChannelId, nickname, password, connectTarget));
                return;
            }
            // An unparsable address only sets the not_an_address message; phase and savedRequest
            // stay as they were.
            MutableStateFlow stateFlow = state;
            Object value;
            UiState uiState;
            Context context;
            do {
                value = stateFlow.getValue();
                uiState = (UiState) value;
                context = appContext;
                if (context == null) {
                    Objects2.throwUninitialized("app");
                    throw null;
                }
            } while (!stateFlow.compareAndSet(value,
                    UiState.copy(uiState, null, context.getString(R.string.not_an_address), null, null, 0, 0, null, null, false, false,
                    null, null, null, null, null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0,
                    false, null, 0, null, null, false, null, null, null, -3, 63)));
        }
    }

    /**
     * Sets up audio for a session: with echo cancellation the device goes into communication mode
     * with routing, then the talk detector is built, volumes are resent and the microphone starts
     * if allowed.
     */
    public final void startMicCapture() {
        MutableStateFlow stateFlow = state;
        VoiceSettings voice = ((UiState) stateFlow.getValue()).voice;
        if (voice.echoCancellation) {
            Context context = appContext;
            if (context == null) {
                Objects2.throwUninitialized("app");
                throw null;
            }
            AudioRouting routing = new AudioRouting(context);
            AudioManager audioManager = (AudioManager) routing.audioManager;
            if (!routing.active) {
                routing.active = true;
                // Mode 3 is MODE_IN_COMMUNICATION; device changes are reported on the main looper,
                // and the route is applied at once.
                audioManager.setMode(3);
                RoutingCallback deviceCallback = (RoutingCallback) routing.deviceCallback;
                Looper mainLooper = Looper.getMainLooper();
                audioManager.registerAudioDeviceCallback(deviceCallback, new Handler(mainLooper));
                routing.applyRoute();
            }
            audioRouting = routing;
        }
        boolean echoCancellation = voice.echoCancellation;
        // The detector reports who is talking through a reference to setTalking on this instance.
        BiCallbackRef talkingCallback = new BiCallbackRef(2, this, AppState.class, "setTalking", "setTalking(IZ)V", 0, (byte) 5);
        AudioInputManager audioInputManager = new AudioInputManager(echoCancellation, talkingCallback);
        // The detector's mute follows the output mute, not the input mute.
        audioInputManager.muted = ((UiState) stateFlow.getValue()).outputMuted;
        audioInputManager.gain = (float) Math.pow(10.0, voice.voiceVolumeDb / 20.0);
        talkDetector = audioInputManager;
        sendChannelUpdate();
        // Without record permission the session runs with micCapture null; init can start the
        // microphone later.
        if (hasRecordPermission()) {
            startVoice();
        }
    }

    /**
     * Starts a new session; password and defaultChannelId may be null, while the other references
     * must not be.
     */
    public final void startConnection(Context context, String address, String password, String nickname, Integer defaultChannelId, String channelName, String channelPassword,
            String serverPassword) {
        context.getClass();
        address.getClass();
        nickname.getClass();
        channelName.getClass();
        channelPassword.getClass();
        serverPassword.getClass();
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        appContext = applicationContext;
        // Ignored while a session is not idle, although appContext has already been stored.
        if (((UiState) state.getValue()).phase != ConnectionStatus.IDLE) {
            return;
        }
        // A new session starts both retry counters from zero and clears reconnecting.
        retryCount = 0;
        reconnectAttempts = 0;
        reconnecting = false;
        savedRequest = new Target(address, password, nickname, defaultChannelId, channelName, channelPassword, serverPassword);
        connectToServer(false);
    }

    // throws checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the cast is unchecked and the
        // original throwable leaves as it is; the RuntimeException return type lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
