/*
 * Holds constants only, and the declaration order is also their ordinal order.
 */
package unnamed;

/**
 * The application protocols an HTTP connection negotiates, by their ALPN identifiers.
 */
public enum Protocol {
    HTTP_1_0,
    HTTP_1_1,
    SPDY_3,
    HTTP_2,
    H2_PRIOR_KNOWLEDGE,
    QUIC
}
