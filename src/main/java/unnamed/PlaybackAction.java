/*
 * Fixed set of three playback actions in declaration order.
 */
package unnamed;

public enum PlaybackAction {
   START,
   STOP,
   STOP_AND_RESET_REPLAY_CACHE;
}
