package unnamed;

/** Which side of a selection handle points at its text position. */
public enum Anchor {
    Left,
    Middle,
    Right;
}
