package unnamed;

/**
 * Callback that receives one ContextInfoCollector per event.
 */
public interface Listener2 {
    public void onEvent(ContextInfoCollector event);
}
