/*
 * Runnable that packs several unrelated deferred jobs into one class and chooses the job by a kind
 * byte, with the meaning of the three Object slots depending on that kind. The jobs cover starting
 * a text action mode, forwarding to EglRenderer and VideoFileRenderer helpers, loading an emoji
 * font on a supplied pool, and the StreamManager steps for joining a stream and reacting to its
 * peer connection and tracks. The largest job handles one UDP packet for a ServerClient. It
 * decrypts the packet and then dispatches on the packet type: voice data goes into per-stream
 * jitter buffers, ordered commands are reassembled, acknowledgements are sent or matched, and
 * handshake steps including a puzzle proof are answered.
 */
package unnamed;

import java.math.BigInteger;
import java.net.DatagramSocket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import org.webrtc.AudioTrack;
import org.webrtc.EglRenderer;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoTrack;

public final class ReceiveTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the branch in run; any value above 7 falls through to the VideoFileRenderer case.
     */
    public final byte kind;

    public ReceiveTask(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ScrollAnchor host = (ScrollAnchor) this.first;
                TextActionModeCallback listener = (TextActionModeCallback) this.second;
                ClosableHandle closer = (ClosableHandle) this.third;
                // The started action mode is stored on the host; when the view refuses to start
                // one, the closer is closed right away so nothing waits for a mode that never
                // began.
                host.actionMode = host.view.startActionMode(new ActionModeCallbackWrapper(listener), 1);
                if (host.actionMode == null) {
                    closer.close();
                    return;
                }
                return;
            case 1:
                EglRenderer.f((EglRenderer) this.first, (CountDownLatch) this.second, (EglRenderer.FrameListener) this.third);
                return;
            case 2:
                EglRenderer.b((EglRenderer) this.first, (CountDownLatch) this.second, (EglRenderer.RenderListener) this.third);
                return;
            case 3:
                EmojiInit emojiInit = (EmojiInit) this.first;
                ContextInfoCollector contextInfoCollector = (ContextInfoCollector) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontResult findProvider = EqualsUtil.findProvider(emojiInit.context);
                    // A missing provider is thrown inside the try on purpose so it reaches the
                    // same catch that reports failure and shuts the pool down.
                    if (findProvider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontRequestHolder fontRequestHolder = (FontRequestHolder) findProvider.holder;
                    // The executor is set under the holder's lock before load is called, so the
                    // load already sees the pool it should run on.
                    synchronized (fontRequestHolder.lock) {
                        fontRequestHolder.executor = threadPoolExecutor;
                    }
                    findProvider.holder.load(new ExecutorShutdownCallback(contextInfoCollector, threadPoolExecutor));
                    return;
                } catch (Throwable error) {
                    contextInfoCollector.onFailure(error);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 4:
                StreamManager streamManager = (StreamManager) this.first;
                ClientInfo streamRequest = (ClientInfo) this.second;
                String streamId = (String) this.third;
                // Any current stream is left before the new attempt is recorded, so only one
                // PendingShare is ever current.
                streamManager.leaveStream(true);
                int clientId = streamRequest.id;
                PendingShare pendingShare = new PendingShare();
                pendingShare.clientId = clientId;
                pendingShare.streamId = streamId;
                pendingShare.candidates = new ArrayList<>();
                pendingShare.profileLevels = EmptyMap.INSTANCE;
                // The new PendingShare becomes the current state before the signal is sent; the
                // peer-state and track jobs compare against this exact instance to drop callbacks
                // from older attempts.
                streamManager.streamState = pendingShare;
                streamManager.updateState(new DispatchLambda(streamRequest, streamManager, (byte) 14));
                String signal;
                // Without a stream id the server is first asked for stream info, tagged with a
                // fresh "info" return code; with one, a join request carrying a fresh "join" id is
                // built instead.
                if (streamId == null) {
                    Pair[] params = new Pair[2];
                    String returnCode = streamManager.newStreamId("info");
                    params[0] = new Pair("clid", Integer.valueOf(clientId));
                    params[1] = new Pair("return_code", returnCode);
                    signal = CommandCodec.encode("requeststreaminfo", params);
                } else {
                    signal = SdpUtils.buildJoinStreamRequest(clientId, streamId, streamManager.newStreamId("join"));
                }
                streamManager.sendSignal(signal);
                return;
            case 5:
                StreamManager streamManager2 = (StreamManager) this.first;
                PendingShare pendingShare2 = (PendingShare) this.second;
                PeerConnection.PeerConnectionState peerConnectionState = (PeerConnection.PeerConnectionState) this.third;
                // Identity check: events from a connection that is no longer the current share are
                // ignored.
                if (streamManager2.streamState == pendingShare2) {
                    switch (peerConnectionState) {
                        case CONNECTED:
                            streamManager2.updateState(new DispatchLambda(streamManager2, pendingShare2, (byte) 15));
                            return;
                        // On failure the state is updated first and cleanup for this share is then
                        // queued on the manager's executor instead of run inline.
                        case FAILED:
                            streamManager2.updateState(new FailedCallback(streamManager2, (byte) 7));
                            streamManager2.executor.execute(new PendingRunnable(streamManager2, pendingShare2, (byte) 1));
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 6:
                StreamManager streamManager3 = (StreamManager) this.first;
                PendingShare pendingShare3 = (PendingShare) this.second;
                MediaStreamTrack mediaStreamTrack = (MediaStreamTrack) this.third;
                if (streamManager3.streamState == pendingShare3) {
                    // Video tracks are handed to the state update; audio tracks start muted or
                    // unmuted and at the volume the watch settings already hold, so a new track
                    // matches the user's controls.
                    if (mediaStreamTrack instanceof VideoTrack) {
                        streamManager3.updateState(new ImeAction(mediaStreamTrack, pendingShare3, streamManager3, (byte) 21));
                        return;
                    } else if (mediaStreamTrack instanceof AudioTrack) {
                        AudioTrack audioTrack = (AudioTrack) mediaStreamTrack;
                        audioTrack.setEnabled(!streamManager3.state.watchMuted);
                        audioTrack.setVolume(streamManager3.state.watchVolume);
                        streamManager3.updateState(new TrackEnabledTask(mediaStreamTrack, (byte) 0));
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 7:
                ServerClient serverClient = (ServerClient) this.first;
                // Packets from a socket other than the client's current one are dropped, which
                // covers datagrams still arriving after a reconnect.
                if (serverClient.socket == ((DatagramSocket) this.second)) {
                    byte[] packet = (byte[]) this.third;
                    // Header needs 11 bytes: bytes 8–9 are a big-endian packet id, and byte 10
                    // holds the type in its low nibble and flags in its high nibble; e.g. 0x92
                    // means type 2 with flags 0x90.
                    if (packet.length >= 11) {
                        int packetId = ((packet[8] & 255) << 8) | (packet[9] & 255);
                        int packetType = packet[10] & 15;
                        int packetFlags = packet[10] & 240;
                        // Only types 0–8 have a generation slot and a handler; higher types are
                        // dropped.
                        if (packetType <= 8) {
                            // lastSendTimes is indexed by packet type here and supplies the
                            // generation used for decryption.
                            long generation = serverClient.lastSendTimes[packetType];
                            byte[] decryptPacket = serverClient.decryptPacket(packet, packetType, packetId, generation, packetFlags);
                            // The packet id may have wrapped around into the next generation
                            if (decryptPacket == null && (packetFlags & 128) == 0 && packetType != 8) {
                                generation++;
                                decryptPacket = serverClient.decryptPacket(packet, packetType, packetId, generation, packetFlags);
                                // On a failed retry the generation is restored so the ordering
                                // code below does not use a guessed value; on success the new
                                // generation is kept for this type.
                                if (decryptPacket == null) {
                                    generation = serverClient.lastSendTimes[packetType];
                                } else {
                                    serverClient.lastSendTimes[packetType] = generation;
                                }
                            }
                            if (decryptPacket == null) {
                                serverClient.logger.invoke("Dropped a packet that didn't decrypt (type " + packetType + " id " + packetId + ")");
                                return;
                            }
                            // Only a packet that decrypts refreshes the activity timestamp and
                            // marks the connection established.
                            serverClient.timestamp = ServerClient.nowMillis();
                            serverClient.established = true;
                            switch (packetType) {
                                case 0:
                                case 1:
                                    // Voice payload layout: bytes 0–1 sequence, 2–3 stream id, 4
                                    // codec, and the rest audio; shorter packets are ignored.
                                    if (decryptPacket.length >= 5) {
                                        int voiceSequence = ((decryptPacket[0] & 255) << 8) | (decryptPacket[1] & 255);
                                        int voiceStreamId = ((decryptPacket[2] & 255) << 8) | (decryptPacket[3] & 255);
                                        int codecType = decryptPacket[4] & 255;
                                        byte[] voiceData = ByteArrayUtils.copyOfRange(decryptPacket, 5, decryptPacket.length);
                                        AudioInputManager voiceInput = AppState.talkDetector;
                                        // Only codec values 4 and 5 are buffered, and nothing is
                                        // buffered when no talk detector exists.
                                        if (voiceInput != null && (codecType == 4 || codecType == 5)) {
                                            // All stream buffers are changed under the detector's
                                            // lock, which is also what notifyAll wakes readers on.
                                            synchronized (voiceInput.lock) {
                                                VoiceStream voiceStream = (VoiceStream) voiceInput.streams.get(voiceStreamId);
                                                // A codec change replaces the stream, closing the
                                                // old decoder first so it is not leaked.
                                                if (voiceStream == null || voiceStream.codecType != codecType) {
                                                    if (voiceStream != null) {
                                                        OpusDecoder opusDecoder = voiceStream.decoder;
                                                        if (opusDecoder != null) {
                                                            opusDecoder.close();
                                                        }
                                                    }
                                                    voiceStream = new VoiceStream(voiceStreamId, codecType);
                                                    voiceInput.streams.put(voiceStreamId, voiceStream);
                                                }
                                                // An empty payload marks the end of a talk spurt
                                                // rather than carrying audio.
                                                if (voiceData.length == 0) {
                                                    voiceStream.ended = true;
                                                } else {
                                                    // Audio arriving after an end that has fully drained
                                                    // resets the stream so playback starts fresh instead
                                                    // of waiting for sequences after the old one.
                                                    if (voiceStream.ended && voiceStream.packets.isEmpty() && voiceStream.leftover.length == 0) {
                                                        voiceStream.ended = false;
                                                        voiceStream.started = false;
                                                        voiceStream.playedSequence = -1L;
                                                    }
                                                    // Extend the 16-bit sequence number to the one closest to the highest seen
                                                    long maxSequence = voiceStream.maxSequence;
                                                    long sequence;
                                                    // The first packet is placed at seq + 65536, so a
                                                    // slightly earlier packet that wrapped below zero
                                                    // still maps to a positive number.
                                                    if (maxSequence < 0L) {
                                                        sequence = voiceSequence;
                                                        sequence += 65536L;
                                                    } else {
                                                        // The candidate keeps the high bits of the largest
                                                        // sequence and is moved by 65536 if that puts it
                                                        // closer. Example: max 131000 and seq 10 give 65546,
                                                        // which is below 98232, so it becomes 131082. Max
                                                        // 70000 and seq 5 give 65541, which stays as an
                                                        // older packet.
                                                        sequence = ~0xffffL & maxSequence | voiceSequence;
                                                        if (sequence >= maxSequence - 32768L) {
                                                            if (sequence > 32768L + maxSequence) {
                                                                sequence -= 65536L;
                                                            }
                                                        } else {
                                                            sequence += 65536L;
                                                        }
                                                    }
                                                    voiceStream.maxSequence = Math.max(maxSequence, sequence);
                                                    // Packets at or before the last played sequence are
                                                    // too late and are discarded.
                                                    if (sequence > voiceStream.playedSequence) {
                                                        voiceStream.packets.put(sequence, voiceData);
                                                        // The buffer keeps at most 50 packets and drops the
                                                        // lowest sequences first, so a stalled reader cannot
                                                        // grow it without limit.
                                                        while (voiceStream.packets.size() > 50) {
                                                            voiceStream.packets.pollFirstEntry();
                                                        }
                                                        voiceInput.lock.notifyAll();
                                                    }
                                                }
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                case 2:
                                case 3:
                                    // Every reliable packet is acknowledged at once with its
                                    // 2-byte id, using type 6 for type 2 and type 7 for type 3.
                                    // This happens even for duplicates outside the window, so the
                                    // sender stops resending them.
                                    serverClient.sendPacket(new byte[]{(byte) (packetId >> 8), (byte) packetId}, packetType != 2 ? 7 : 6, 0);
                                    // Full id combines generation and 16-bit id, e.g. generation 1
                                    // and id 5 give 65541.
                                    long fullId = (generation * 65536) + packetId;
                                    long[] lastRecvTimes = serverClient.lastRecvTimes;
                                    // A negative slot means nothing has been received yet, so the
                                    // first packet's id becomes the expected next id.
                                    if (lastRecvTimes[packetType] < 0) {
                                        lastRecvTimes[packetType] = fullId;
                                    }
                                    long expectedId = lastRecvTimes[packetType];
                                    // Only ids in [expected, expected + 1024) are queued; with
                                    // expected 70000, id 71100 is dropped and 69999 is an old
                                    // duplicate.
                                    if (fullId < expectedId || fullId >= 1024 + expectedId) {
                                        return;
                                    }
                                    serverClient.pendingPacketMaps[packetType].put(Long.valueOf(fullId), new Pair(decryptPacket, Integer.valueOf(packetFlags)));
                                    // Deliver queued packets in order, joining fragmented commands
                                    while (true) {
                                        // Draining stops at the first gap, so a later packet waits
                                        // in the map until the missing one arrives.
                                        Pair entry = (Pair) serverClient.pendingPacketMaps[packetType].remove(Long.valueOf(serverClient.lastRecvTimes[packetType]));
                                        if (entry == null) {
                                            return;
                                        }
                                        byte[] command = (byte[]) entry.first;
                                        int commandFlags = ((Number) entry.second).intValue();
                                        serverClient.lastRecvTimes[packetType] += 1L;
                                        ArrayList pendingCommands = serverClient.pendingCommands;
                                        // Flag 16 marks both the first and last fragment of a
                                        // split command. The first one opens a list and saves its
                                        // flags in counter, and the next flagged one closes the
                                        // list. The joined bytes are then handled with the saved
                                        // flags.
                                        if ((commandFlags & 16) != 0) {
                                            if (pendingCommands == null) {
                                                serverClient.pendingCommands = ChannelUtils.asList(new byte[][]{command});
                                                serverClient.counter = commandFlags;
                                            } else {
                                                pendingCommands.add(command);
                                                serverClient.pendingCommands = null;
                                                Iterator it = pendingCommands.iterator();
                                                int totalLength = 0;
                                                while (it.hasNext()) {
                                                    totalLength += ((byte[]) it.next()).length;
                                                }
                                                byte[] merged = new byte[totalLength];
                                                Iterator it2 = pendingCommands.iterator();
                                                int offset = 0;
                                                while (it2.hasNext()) {
                                                    byte[] part = (byte[]) it2.next();
                                                    ByteArrayUtils.copyInto(part, merged, offset, 0, 0, 12);
                                                    offset += part.length;
                                                }
                                                serverClient.handlePacket(serverClient.counter, merged);
                                            }
                                        } else if (pendingCommands != null) {
                                            // Unflagged packets between the two markers are
                                            // collected as middle fragments rather than handled
                                            // alone.
                                            pendingCommands.add(command);
                                        } else {
                                            serverClient.handlePacket(commandFlags, command);
                                        }
                                        // Handling a command can disconnect the client, and then
                                        // the rest of the queue is left unprocessed.
                                        if (serverClient.state == ConnectionState.DISCONNECTED) {
                                            return;
                                        }
                                    }
                                case 4:
                                    // Type 4 only needs an acknowledgement of type 5 carrying its
                                    // id.
                                    serverClient.sendPacket(new byte[]{(byte) (packetId >> 8), (byte) packetId}, 5, 0);
                                    return;
                                case 5:
                                default:
                                    return;
                                case 6:
                                case 7:
                                    if (decryptPacket.length >= 2) {
                                        int ackedId = ((decryptPacket[0] & 255) << 8) | (decryptPacket[1] & 255);
                                        int ackedType = packetType == 6 ? 2 : 3;
                                        // Resend entries are keyed by (type << 16) | id, e.g. a
                                        // type 6 ack for id 0x0102 removes key 0x20102 from the
                                        // type 2 packets.
                                        serverClient.pendingPackets.remove(Integer.valueOf((ackedType << 16) | ackedId));
                                        return;
                                    }
                                    return;
                                case 8:
                                    // Byte 0 is the handshake step: 1 is echoed back, 3 carries a
                                    // puzzle, 127 restarts the init, and any other value is
                                    // ignored.
                                    if (decryptPacket.length == 0) {
                                        return;
                                    }
                                    int handshakeStep = decryptPacket[0] & 255;
                                    if (handshakeStep != 1) {
                                        if (handshakeStep == 3) {
                                            // Step 3 needs 233 bytes: 64-byte x, 64-byte n, a
                                            // 4-byte level at offset 129, and 100 bytes of server
                                            // data at 133.
                                            if (decryptPacket.length < 233) {
                                                return;
                                            }
                                            byte[] puzzleX = ByteArrayUtils.copyOfRange(decryptPacket, 1, 65);
                                            byte[] puzzleN = ByteArrayUtils.copyOfRange(decryptPacket, 65, 129);
                                            int level = ByteBuffer.wrap(decryptPacket, 129, 4).getInt();
                                            byte[] serverData = ByteArrayUtils.copyOfRange(decryptPacket, 133, 233);
                                            // Solve the puzzle: x^(2^level) mod n
                                            BigInteger modulus = new BigInteger(1, puzzleN);
                                            BigInteger result = new BigInteger(1, puzzleX).mod(modulus);
                                            // Squares x modulo n level times, giving x^(2^level)
                                            // mod n; the cost grows with the level the server
                                            // chose.
                                            for (int round = 0; round < level; round++) {
                                                result = result.multiply(result).mod(modulus);
                                            }
                                            byte[] solution = result.toByteArray();
                                            // BigInteger.toByteArray can add a leading sign byte
                                            // or return fewer bytes, so the result is cut to its
                                            // last 64 bytes or left-padded with zeros to exactly
                                            // 64.
                                            if (solution.length != 64) {
                                                if (solution.length > 64) {
                                                    solution = ByteArrayUtils.copyOfRange(solution, solution.length - 64, solution.length);
                                                } else {
                                                    solution = ByteArrayUtils.concat(new byte[64 - solution.length], solution);
                                                }
                                            }
                                            // The random alpha is kept on the client for the later
                                            // steps and also sent base64-encoded in the
                                            // clientinitiv command.
                                            byte[] alpha = new byte[10];
                                            serverClient.random.nextBytes(alpha);
                                            serverClient.handshakeAlpha = alpha;
                                            String encodedAlpha = Base64.getEncoder().encodeToString(alpha);
                                            Pair alphaParam = new Pair("alpha", encodedAlpha);
                                            ConnectOptions connectOptions = serverClient.opts;
                                            // The connect options must be set before the handshake
                                            // reaches this step; otherwise an
                                            // uninitialized-property error is thrown.
                                            if (connectOptions == null) {
                                                EqualsUtil.throwUninitialized("opts");
                                                throw null;
                                            }
                                            Pair[] initParams = {alphaParam, new Pair("omega", connectOptions.config.publicKeyEncoded), new Pair("ot", Integer.valueOf(1)), new Pair("ip", "")};
                                            byte[] bytes = CommandCodec.encode("clientinitiv", initParams).getBytes(Charsets.UTF_8);
                                            // The fixed part is 4 + 1 + 64 + 64 + 4 + 100 + 64 =
                                            // 301 bytes, and the encoded command text follows it.
                                            ByteBuffer buffer = ByteBuffer.allocate(bytes.length + 301);
                                            buffer.putInt(1566914096);
                                            buffer.put((byte) 4);
                                            buffer.put(puzzleX);
                                            buffer.put(puzzleN);
                                            buffer.putInt(level);
                                            buffer.put(serverData);
                                            buffer.put(solution);
                                            buffer.put(bytes);
                                            byte[] initPacket = buffer.array();
                                            serverClient.sendHandshakeInit(initPacket);
                                            return;
                                        } else if (handshakeStep != 127) {
                                            return;
                                        } else {
                                            // Step 127 sends a freshly created init packet,
                                            // starting the handshake over.
                                            serverClient.sendHandshakeInit(serverClient.createInitPacket());
                                            return;
                                        }
                                    } else if (decryptPacket.length < 21) {
                                        return;
                                    } else {
                                        ByteBuffer reply = ByteBuffer.allocate(25);
                                        reply.putInt(1566914096);
                                        reply.put((byte) 2);
                                        reply.put(decryptPacket, 1, 20);
                                        byte[] replyPacket = reply.array();
                                        serverClient.sendHandshakeInit(replyPacket);
                                        return;
                                    }
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                // Every kind not matched above, including values above 7, lands here and forwards
                // to VideoFileRenderer with the buffer and frame.
                VideoFileRenderer.d((VideoFileRenderer) this.first, (VideoFrame.I420Buffer) this.second, (VideoFrame) this.third);
                return;
        }
    }
}
