/*
 * Matches server events to one command by its token through ChannelRef.parseError. invoke returns
 * the parsed (code, message) pair for a matching event, and checkReply turns a nonzero code into a
 * thrown CodedException. fail lets any exception, checked or not, escape without a throws clause.
 */
package unnamed;

/**
 * Picks the reply to one file-transfer command out of the server's events, by its return_code
 * token. Kind 3 gives the reply's (code, message) pair for the caller to judge.
 */
public final class ResponseCallback implements ActionCallback2 {
    public final ChannelRef owner;
    public final String token;
    public final byte kind;

    public ResponseCallback(ChannelRef owner, String token, byte kind) {
        this.owner = owner;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        return ChannelRef.parseError((QueryResponse) event, this.token);
    }

    /**
     * Fails the waiting command with the server's CodedException when event is its error reply
     * with a code other than 0; tells whether event was its reply at all.
     */
    public static boolean checkReply(QueryResponse event, String token) {
        Pair reply = ChannelRef.parseError(event, token);
        if (reply == null) {
            return false;
        }
        // The pair's first element is read as a Number code and the second as the message; code 0
        // counts as success, and checkReply then returns true.
        int code = ((Number) reply.first).intValue();
        if (code != 0) {
            String message = (String) reply.second;
            // An empty message is replaced by "refused" so the exception always has text. The
            // throw keyword is there only so the expression type-checks, because fail already
            // throws.
            throw ResponseCallback.<RuntimeException>fail(new CodedException(message.length() == 0 ? "refused" : message, code));
        }
        return true;
    }

    /** Throws thrown, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T fail(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
