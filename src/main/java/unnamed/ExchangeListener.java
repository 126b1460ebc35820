/*
 * The base for the call side of an exchange: a subclass decides how a finished request or
 * response, and any failure that ended it, is reported.
 */
package unnamed;

import java.io.IOException;

/**
 * The call an exchange belongs to: its client, whether it was canceled, and what it does when one
 * of the exchange's messages is done.
 */
public abstract class ExchangeListener {
    /** The client the call runs on; its failed routes are kept by ConnectionStats. */
    public Object client;
    /**
     * volatile, so a cancel set on one thread is seen by the threads running the exchange.
     */
    public volatile boolean canceled;

    /**
     * Called when the request (requestDone) or the response (responseDone) of exchange is done,
     * with the failure that ended it, if any; returns the failure to report.
     */
    public abstract IOException messageDone(CallExchange exchange, boolean responseDone, boolean requestDone, IOException e);
}
