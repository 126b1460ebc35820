// Stand-in for org.webrtc.RTCStatsCollectorCallback of the Android WebRTC library (native, not
// served here): told the statistics report that getStats collected.
package org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
