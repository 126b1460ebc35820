/*
 * Edit operation that empties an editing buffer by replacing its whole text with an empty string;
 * any two instances are equal and hash alike.
 */
package unnamed;

public final class DeleteAllCommand implements EditOperation {
    @Override
    public final void applyTo(EditingBuffer m) {
        m.replace("", 0, m.buffer.length());
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        return Reflection.kotlinClass(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
