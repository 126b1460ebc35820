package unnamed;

public interface SubmitFunction extends Invokable {
    /**
     * Takes five arguments, whose meanings are set by each implementation.
     */
    Object invoke(Object first, Object itemSlot, Object third, Object channelSlot, Object fifth);
}
