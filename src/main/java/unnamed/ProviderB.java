package unnamed;

/**
 * One half of the converter pairs kept in AppUiUtils, chosen by kind; nothing reads those pairs
 * yet, so it holds only its kind.
 */
public final class ProviderB {
    public final byte kind;

    public ProviderB(byte kind) {
        this.kind = kind;
    }
}
