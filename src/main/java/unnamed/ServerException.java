/*
 * Carries a failure code from the account or sync service as an unchecked exception, so callers
 * need not declare it.
 */
package unnamed;

/**
 * A failed request to the account or sync service; code names the failure, such as "NETWORK" or
 * an error code the service sent, and is also the message.
 */
public final class ServerException extends RuntimeException {
    public final String code;

    public ServerException(String code) {
        super(code);
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
