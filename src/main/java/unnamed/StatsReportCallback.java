/*
 * Turns a WebRTC stats report into one log line: each stat entry matching a known type and kind
 * adds a short summary, outbound video adds rates computed against the snapshot kept in the shared
 * StreamManager, and after the last entry the summaries are joined with commas behind a prefix
 * giving durationSeconds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

public final class StatsReportCallback implements RTCStatsCollectorCallback {

    public final StreamManager statsHolder;

    /**
     * Only printed in the log prefix, rounded to whole seconds.
     */
    public final double durationSeconds;

    public StatsReportCallback(StreamManager statsHolder, double durationSeconds) {
        this.statsHolder = statsHolder;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public final void onStatsDelivered(RTCStatsReport report) {
        ArrayList values = new ArrayList();

        Iterator it = report.getStatsMap().values().iterator();

        // Loops until the iterator runs out; the final branch logs once and returns, so an empty
        // report still logs the bare prefix.
        while (true) {
            if (it.hasNext()) {
                RTCStats stat = (RTCStats) it.next();
                Map members = stat.getMembers();

                if (Objects2.equal(stat.getType(), "media-source") && Objects2.equal(members.get("kind"), "audio")) {
                    Object samplesDuration = members.get("totalSamplesDuration");
                    // A missing or non-numeric totalSamplesDuration prints as -1.0; 12.34 prints
                    // as 12.3.
                    Number duration = samplesDuration instanceof Number ? (Number) samplesDuration : null;
                    values.add(String.format("sound captured %.1f s", Arrays.copyOf(new Object[]{duration != null ? duration.doubleValue() : -1.0}, 1)));
                } else if (Objects2.equal(stat.getType(), "media-source") && Objects2.equal(members.get("kind"), "video")) {
                    // Raw member values are concatenated as they are, so an absent frames entry
                    // prints as null; the video line below behaves the same.
                    values.add("camera " + members.get("frames") + " frames");
                } else if (Objects2.equal(stat.getType(), "outbound-rtp") && Objects2.equal(members.get("kind"), "audio")) {
                    values.add("sound " + members.get("packetsSent") + " packets");
                } else if (Objects2.equal(stat.getType(), "outbound-rtp") && Objects2.equal(members.get("kind"), "video")) {
                    double encodeMs;
                    double sendDelayMs;
                    String sb;

                    // The timestamp is converted from microseconds to seconds, so 5,000,000
                    // becomes 5.0.
                    Map currentStats = MapUtils.mapOf(
                            new Pair("time", stat.getTimestampUs() / 1000000.0),
                            new Pair("bytes", StreamManager.getStat("bytesSent", members)),
                            new Pair("packets", StreamManager.getStat("packetsSent", members)),
                            new Pair("delay", StreamManager.getStat("totalPacketSendDelay", members)),
                            new Pair("frames", StreamManager.getStat("framesEncoded", members)),
                            new Pair("keys", StreamManager.getStat("keyFramesEncoded", members))
                            , new Pair("encode", StreamManager.getStat("totalEncodeTime", members)));

                    Map prevStats = statsHolder.statsMap;
                    // The previous snapshot is read before the new one replaces it, so each diff
                    // spans from the last outbound video entry handled to this one.
                    statsHolder.statsMap = currentStats;

                    double seconds = StreamManager.diffStat(currentStats, prevStats, "time");
                    // Zero, negative or NaN intervals become 1 so the per-second rates below never
                    // divide by zero.
                    if (!(seconds > 0)) {
                        seconds = 1;
                    }

                    double frameCount = StreamManager.diffStat(currentStats, prevStats, "frames");
                    Object frameWidth = members.get("frameWidth");
                    Object frameHeight = members.get("frameHeight");
                    Object encoder = members.get("encoderImplementation");

                    // Over a 5 s interval, 150 new frames give 30 fps and 625,000 new bytes give
                    // 625000 * 8 / 5 / 1000 = 1000 kbit/s; targetBitrate is shown divided by 1000,
                    // and the key frame count is cast to int because %d rejects a Double.
                    String result = String.format("%.0f fps, %.0f kbit/s (aim %.0f), %d key frames, ", Arrays.copyOf(new Object[]{Double.valueOf(frameCount / seconds),
                            Double.valueOf((StreamManager.diffStat(currentStats, prevStats, "bytes") * 8.0) / seconds / 1000),
                            Double.valueOf(StreamManager.getStat("targetBitrate", members) / 1000),
                            Integer.valueOf((int) StreamManager.diffStat(currentStats, prevStats, "keys"))}, 4));

                    if (StreamManager.diffStat(currentStats, prevStats, "frames") > 0.0) {
                        // Average encode time per frame in ms: 1.5 s of encoding over 150 frames
                        // gives 10 ms, and with no new frames it is 0.
                        encodeMs = (StreamManager.diffStat(currentStats, prevStats, "encode") / StreamManager.diffStat(currentStats, prevStats, "frames")) * 1000.0;
                    } else {
                        encodeMs = 0.0;
                    }

                    if (StreamManager.diffStat(currentStats, prevStats, "packets") > 0.0) {
                        // Same per-packet average for send delay, 0 when no packets were sent in
                        // the interval.
                        sendDelayMs = (StreamManager.diffStat(currentStats, prevStats, "delay") / StreamManager.diffStat(currentStats, prevStats, "packets")) * 1000.0;
                    } else {
                        sendDelayMs = 0.0;
                    }
                    Double[] timingArgs = new Double[2];
                    timingArgs[0] = Double.valueOf(encodeMs);
                    timingArgs[1] = Double.valueOf(sendDelayMs);

                    String result2 = String.format("encoding %.0f ms a frame, waiting to be sent %.0f ms a packet, ", Arrays.copyOf(timingArgs, 2));
                    Object limitReason = members.get("qualityLimitationReason");
                    Object nackCount = members.get("nackCount");
                    Object pliCount = members.get("pliCount");

                    sb = "video " + frameWidth + "x" + frameHeight + " " + encoder + ", " + result + result2 + "limit " + limitReason + ", asked to resend " + nackCount + ", asked for a key frame " + pliCount;

                    values.add(sb);
                } else if (Objects2.equal(stat.getType(), "candidate-pair") && Objects2.equal(members.get("nominated"), Boolean.TRUE) && Objects2.equal(members.get("state"), "succeeded")) {
                    Double[] bitrateArgs = new Double[1];
                    bitrateArgs[0] = Double.valueOf(StreamManager.getStat("availableOutgoingBitrate", members) / 1000.0);
                    values.add(String.format("connection allows %.0f kbit/s", Arrays.copyOf(bitrateArgs, 1)));
                } else if (Objects2.equal(stat.getType(), "remote-inbound-rtp")) {
                    Object kind = members.get("kind");
                    Object roundTripTime = members.get("roundTripTime");
                    Object packetsLost = members.get("packetsLost");
                    values.add(kind + " round trip " + roundTripTime + " s, lost " + packetsLost);
                }
            } else {
                String joined = Lists.join(values, ", ", null, null, null, 62);
                // %.0f rounds the duration, so 30.4 gives "Share stats after 30 s: ".
                String format = String.format("Share stats after %.0f s: ", Arrays.copyOf(new Object[]{Double.valueOf(durationSeconds)}, 1));

                StreamManager.logInfo(format.concat(joined));

                return;
            }
        }
    }
}
