package unnamed;

/** A modifier node that may take focus: focusable says whether it can now. */
public abstract class FocusCandidate extends FocusNode implements sg0 {
    public boolean focusable = true;
}
