/*
 * Runs one of two background jobs, chosen by kind: measuring a text paragraph inside a nested
 * mutable snapshot, or starting a server connection. The seven object fields are shared slots
 * whose types depend on which constructor filled them, and run casts them back for each kind. The
 * connection job loads or creates an identity, resolves the address and wipes the tracked server
 * state. It may then reload and prune encrypted chat history from disk. Finally it starts
 * microphone capture and hands a ClientTask to a new ServerClient's executor before publishing
 * that client in AppState.
 */
package unnamed;

import android.content.Context;
import android.os.Trace;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConnectTask implements Runnable {
    /**
     * Set to 0 by the measurement constructor and 1 by the connect constructor; run treats every
     * value other than 0 as a connect.
     */
    public final byte kind;
    public final Object config;
    public final boolean reset;
    public final Object host;
    public final Object port;
    public final CharSequence displayName;
    public final Object token;
    public final Object credentials;

    // Background text measurement
    public ConnectTask(TextStyleSpec config, LayoutDirection host, List port, TextContent displayName, Density token, FontSource credentials, boolean reset) {
        this.kind = 0;
        this.config = config;
        this.host = host;
        this.port = port;
        this.displayName = displayName;
        this.token = token;
        this.credentials = credentials;
        this.reset = reset;
    }

    // Connecting to a server
    public ConnectTask(HostPort config, boolean reset, String host, Integer port, String displayName, String token, Target credentials) {
        this.kind = 1;
        this.config = config;
        this.reset = reset;
        this.host = host;
        this.port = port;
        this.displayName = displayName;
        this.token = token;
        this.credentials = credentials;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                TextStyleSpec config = (TextStyleSpec) this.config;
                LayoutDirection host = (LayoutDirection) this.host;
                List port = (List) this.port;
                TextContent textRaw = (TextContent) this.displayName;
                Density density = (Density) this.token;
                FontSource style = (FontSource) this.credentials;
                boolean softWrap = this.reset;
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    SnapshotFrame current = SnapshotSupport.currentSnapshot();
                    WritableFrame parent = current instanceof WritableFrame ? (WritableFrame) current : null;
                    WritableFrame snapshot;
                    // A nested writable snapshot can only be taken from a current writable
                    // snapshot, so a read-only or missing one, or a null result, ends the job with
                    // an exception.
                    if (parent == null || (snapshot = parent.takeNestedWritable(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }

                    try {
                        // enter returns the snapshot that was current, and the finally below
                        // restores it, so this thread leaves the nested snapshot even if
                        // measurement throws.
                        SnapshotFrame previous = snapshot.enter();
                        try {
                            TextStyleSpec resolvedInput = TextStyleDefaults.resolve(config, host);
                            List placeholders = port == null ? EmptyList.INSTANCE : port;
                            TextLayout paragraph = new TextLayout(textRaw, density, style, resolvedInput, placeholders, softWrap);
                            // The returned widths are not used; the calls only cause the paragraph
                            // to be measured inside the nested snapshot.
                            paragraph.getMinIntrinsicWidth();
                            paragraph.getMaxIntrinsicWidth();
                        } finally {
                            SnapshotFrame.restoreCurrent(previous);
                        }
                    } catch (Throwable t) {
                        snapshot.dispose();
                        throw t;
                    }

                    // Only a successful measurement reaches here: the snapshot's changes are
                    // applied and the result checked before the snapshot is disposed.
                    snapshot.apply().check();
                    snapshot.dispose();
                } finally {
                    Trace.endSection();
                }
                return;
            }
            default: {
                HostPort addr = (HostPort) this.config;
                boolean resetHistory = this.reset;
                String address = (String) this.host;
                Integer fileCookie = (Integer) this.port;
                String nickname = (String) this.displayName;
                String fileTx = (String) this.token;
                Target invite = (Target) this.credentials;

                IdentityKey identity;
                try {
                    if (false) {
                        throw (IdentityUnreadableException) null;
                    }
                    // The application context must have been set before connecting; otherwise
                    // throwUninitialized is called for it.
                    Context app = AppState.appContext;
                    if (app == null) {
                        EqualsUtil.throwUninitialized("app");
                        throw null;
                    }
                    identity = new IdentityStore(app).loadOrCreateIdentity();
                } catch (IdentityUnreadableException e) {
                    AppState.finishDisconnect(e.getMessage());
                    return;
                }

                ResolvedAddress resolved = AddressResolver.resolve(addr, SharedInstances.lookupDefaults, new ValueMapper((byte) 0));
                Log.i("PocketTS", "Connecting to " + resolved.host + ":" + resolved.port + " (" + resolved.how + ")");
                // Everything known about the previous server is cleared before connecting, so the
                // channel, client and group collections start empty.
                ServerStateTracker serverState = AppState.channelRegistry;
                serverState.serverName = "";
                serverState.ownClientId = 0;
                serverState.channels.clear();
                serverState.clients.clear();
                serverState.serverInfo.clear();
                serverState.channelGroups.clear();
                serverState.streamIds.clear();
                serverState.serverGroups.clear();
                // When the flag is false, the in-memory chat log is rebuilt from disk for this
                // address; when it is true, the current chat log is kept and no file is read.
                if (!resetHistory) {
                    NotificationHandler chatLog = AppState.eventProcessor;
                    chatLog.historyByTarget.clear();
                    chatLog.channelNames.clear();
                    chatLog.pendingTargets.clear();
                    // A null key means no history is loaded, no files are pruned and
                    // pendingChannelId is left as it was.
                    String key = AppUtil.normalizeHostPort(address);
                    if (key != null) {
                        ChatHistoryStore store = (ChatHistoryStore) AppState.logWriter.getValue();
                        long now = System.currentTimeMillis();
                        Map history = EmptyMap.INSTANCE;
                        // Saved histories untouched for 90 days are removed
                        long cutoff = now - 7776000000L;
                        // listFiles returns null when the directory cannot be listed, and pruning
                        // is then skipped. Otherwise expired files are collected first and deleted
                        // afterwards.
                        File[] files = store.directory.listFiles();
                        if (files != null) {
                            ArrayList expired = new ArrayList<>();
                            for (File file : files) {
                                if (file.lastModified() < cutoff) {
                                    expired.add(file);
                                }
                            }
                            int size = expired.size();
                            int index = 0;
                            while (index < size) {
                                Object item = expired.get(index);
                                index++;
                                ((File) item).delete();
                            }
                        }
                        File file = store.fileFor(key);
                        if (file.exists()) {
                            try {
                                String content = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
                                // Content must carry the enc1: prefix. Plain content is refused
                                // with a CryptoException, so it goes through the same discard path
                                // as a failed decryption.
                                if (!IntParser.startsWith(content, "enc1:", false)) {
                                    throw new CryptoException("not encrypted", null);
                                }
                                // The decryption context is built from this server's normalized
                                // key.
                                String context = "chat/" + key;
                                history = AppUtil.pruneOldMessages(now, AppUtil.parseChatHistory(RegexUtil.decrypt(StringUtils.removePrefix(content, "enc1:"), context)));
                            } catch (Exception e) {
                                Log.i("PocketTS",
                                        "This server's chat history can't be opened, starting it over: "
                                        .concat(e.getClass().getSimpleName()));
                                file.delete();
                            }
                        }
                        // Restored lines get fresh ids from nextId and are inserted ahead of any
                        // lines already buffered for that target. The buffer is then trimmed from
                        // the front to 300 lines: 250 restored plus 100 existing gives 350, and
                        // the first 50 are dropped.
                        if (!history.isEmpty()) {
                            NotificationHandler restored = AppState.eventProcessor;
                            for (Map.Entry entry : (Set<Map.Entry>) history.entrySet()) {
                                MessageTarget target = (MessageTarget) entry.getKey();
                                Iterable lines = (List) entry.getValue();
                                LinkedHashMap byTarget = restored.historyByTarget;
                                Object existing = byTarget.get(target);
                                if (existing == null) {
                                    existing = new CommandDeque();
                                    byTarget.put(target, existing);
                                }
                                CommandDeque buffer = (CommandDeque) existing;
                                ArrayList copies = new ArrayList<>(ChannelUtils.sizeOrDefault(lines));
                                for (ChatMessage line : (Iterable<ChatMessage>) lines) {
                                    long id = restored.nextId;
                                    restored.nextId = id + 1L;
                                    copies.add(new ChatMessage(id, line.time, 0, line.sender, line.uid, line.text, line.segments, line.outgoing, 0));
                                }
                                buffer.addAll(0, copies);
                                while (buffer.size() > 300) {
                                    buffer.removeFirst();
                                }
                            }
                            // The snapshot is published once, after all targets are restored; the
                            // line total is used only for the log.
                            AppState.publishSnapshot();
                            int total = 0;
                            for (List list : (Collection<List>) history.values()) {
                                total += list.size();
                            }
                            Log.i("PocketTS", "Chat history: " + total + " lines from before");
                        }
                        synchronized (AppState.lock) {
                            AppState.pendingChannelId = key;
                        }
                    }
                }

                // Microphone capture starts before the client is created, and the voice session is
                // tied to the new connection and the file cookie.
                AppState.instance.startMicCapture();
                ServerClient connection = new ServerClient(new ValueMapper((byte) 1));
                AppState.voiceSession = new ChannelRef(connection, fileCookie);
                // A null or blank nickname falls back to a fixed default name.
                String name = nickname == null || StringUtils.isBlank(nickname) ? "PocketTS user" : nickname;
                ConnectOptions options = new ConnectOptions(resolved.host, resolved.port, identity, name, fileTx, invite.channel, invite.channelPassword);
                // The connect task is queued on the client's own executor before
                // AppState.connection points at the client, so that task may start running before
                // the field is set.
                connection.executor.execute(new ClientTask(connection, options, (byte) 7));
                AppState.connection = connection;
                return;
            }
        }
    }
}
