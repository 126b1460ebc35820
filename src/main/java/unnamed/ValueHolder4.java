package unnamed;

public final class ValueHolder4 {
    /**
     * A mutable public field that is null until assigned.
     */
    public Launcher holder;
}
