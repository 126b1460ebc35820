/*
 * Base of the kinds of recorded change: a subclass fixes how many ints and objects each change
 * carries, and apply checks an OperationArgs against those counts before passing it on to the
 * subclass's execute. The applier, composer and remember tracker go along unchanged, and the two
 * counts never change after construction.
 */
package unnamed;

/**
 * One kind of recorded change to a composition, applied later in order: each instance stands
 * for a kind, and the values of one recorded change (ints and objects of the counts given here)
 * come in an OperationArgs. mask tells which of the two counts were left at their default, 0.
 */
public abstract class LayoutNode2 {
    public final int ints;
    public final int objects;

    public LayoutNode2(int ints, int objects, int mask) {
        // Bit 1 of mask zeroes the int count and bit 2 the object count; for example mask 3 with
        // ints 2 and objects 1 leaves both counts at 0.
        this.ints = (mask & 1) != 0 ? 0 : ints;
        this.objects = (mask & 2) != 0 ? 0 : objects;
    }

    /**
     * Applies one recorded change: args holds its values, applier edits the node tree, slots is
     * the composer whose groups are written, and rememberManager collects remembered values.
     */
    public abstract void execute(OperationArgs args, Applier applier, Composer slots, RememberTracker rememberManager);

    /** Checks that args holds the values this kind takes, then applies it. */
    public final void apply(OperationArgs args, Applier applier, Composer slots, RememberTracker rememberManager) {
        // A mismatch in either count throws before execute runs, so execute only ever sees args of
        // its expected shape.
        if (args.ints.length != ints || args.objects.length != objects) {
            throw new IllegalArgumentException(getClass().getSimpleName() + " takes " + ints + " ints and " + objects
                    + " objects, got " + args.ints.length + " and " + args.objects.length);
        }
        execute(args, applier, slots, rememberManager);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
