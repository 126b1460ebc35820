package unnamed;

/** A set of strings passed as one value; StringListWrapper is its one form. */
public interface StringCollection {
}
