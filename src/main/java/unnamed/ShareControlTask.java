package unnamed;

import android.view.Display;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;

/**
 * kind picks the action: 0 sets the local track, 1 pauses or resumes sharing, 2 locks or frees
 * rotation, and any other kind only posts a state update.
 */
public final class ShareControlTask implements Runnable {
	public final byte kind;
	public final StreamManager owner;
	public final boolean enabled;

	public ShareControlTask(final StreamManager owner, final boolean enabled, final byte kind) {
		this.kind = kind;
		this.owner = owner;
		this.enabled = enabled;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				final StreamManager owner = this.owner;
				final boolean enabled = this.enabled;
				final MediaStreamTrack track = owner.state.watchAudio;
				if (track != null) {
					// The track is enabled when the flag is false.
					track.setEnabled(!enabled);
				}
				owner.updateState(new ToggleEffect((byte) 2, enabled));
				return;
			}
			case 1: {
				final StreamManager owner = this.owner;
				final boolean enabled = this.enabled;
				// Without a share source, or when paused already equals the flag, nothing happens,
				// so a repeated request does nothing.
				if (owner.state.sharing != null && owner.state.sharePaused != enabled) {
					owner.updateState(new ToggleEffect((byte) 3, enabled));
					StreamManager.logInfo(enabled ? "Share paused" : "Share going on");
					final String sessionId = owner.currentKey;
					// Peers are renegotiated only when there is a session id; the state update and
					// log happen either way.
					if (sessionId != null) {
						final Collection collection = owner.peers.values();
						for (final Object o : Lists.toList((Iterable) collection)) {
							final ViewerConnection peer = (ViewerConnection) o;
							try {
								final Iterable transceivers = peer.connection.getTransceivers();
								for (final RtpTransceiver transceiver : (Iterable<RtpTransceiver>) transceivers) {
									// Direction follows owner.state.paused as read after the
									// update call, not the flag.
									transceiver.setDirection(owner.state.sharePaused ? RtpTransceiver.RtpTransceiverDirection.INACTIVE
											: RtpTransceiver.RtpTransceiverDirection.SEND_ONLY);
								}
								final PeerConnection connection = peer.connection;
								// Each peer gets a fresh offer set as its local description, and
								// the filtered local SDP is then sent as an "offer" message.
								final Object offer = StreamManager.awaitDescription("Making the offer", new OfferCreator(connection, owner, false));
								final SessionDescription description = (SessionDescription) offer;
								owner.setLocalDescription(peer.connection, description);
								owner.limitSenderBitrate(peer.connection);
								final List list = SdpUtils.STUN_SERVERS;
								final String localSdp = peer.connection.getLocalDescription().description;
								final ParsedSdp sdp = SdpUtils.limitH264ProfileLevel(SdpUtils.removeVideoOrientationExtmap(SdpUtils.filterSdpByFormats(localSdp)));
								peer.profileLevels = sdp.profileLevels;
								final int peerId = peer.viewerId;
								final String offerText = sdp.sdp;
								final String messageId = owner.newStreamId("pause");
								final Map map = Collections.singletonMap("offer", offerText);
								owner.sendSignal(SdpUtils.buildStreamSignalingRequest(sessionId, peerId, "offer", map, messageId));
							} catch (final Throwable error) {
								StreamManager.logInfo("Couldn't " + (enabled ? "pause" : "go on") + " for " + peer.viewerId + ": " + error);
							}
						}
					}
				}
				return;
			}
			case 2: {
				final StreamManager owner = this.owner;
				final boolean enabled = this.enabled;
				final DisplayRotationHelper rotation = owner.getStatsHelper();
				if (enabled) {
					final int offset = rotation.baseRotation;
					final Display display = rotation.display;
					// Display rotation is a quarter-turn count from 0 to 3, so rotation 1 with
					// offset 180 locks at (90 + 180) % 360 = 270. With no display, rotation counts
					// as 0.
					rotation.cachedOrientation = ((display != null ? display.getRotation() : 0) * 90 + offset) % 360;
				}
				rotation.cacheEnabled = enabled;
				StreamManager.logInfo("Rotate ".concat(enabled ? StringUtils.surround(owner.getStatsHelper().getOrientation(false), "locked at ", "\u00b0") : "follows the phone"));
				owner.updateState(new RotationUpdate(enabled, owner, (byte) 5));
				return;
			}
			default: {
				final StreamManager owner = this.owner;
				final boolean enabled = this.enabled;
				owner.updateState(new ToggleEffect((byte) 5, enabled));
				return;
			}
		}
	}
}
