package unnamed;

public final class ValueHolder extends ComposerUtils {
    public Object value;
}
