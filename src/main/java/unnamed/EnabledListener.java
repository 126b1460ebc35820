/*
 * Single-method callback that receives a boolean enabled value.
 */
package unnamed;

public interface EnabledListener {
    void onEnabledChanged(boolean enabled);
}
