package unnamed;

public final class ErrorHolder {
    public final Throwable cause;

    public ErrorHolder(Throwable cause) {
        this.cause = cause;
    }
}
