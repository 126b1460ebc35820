/*
 * Runs a small block chosen by kind when its value is asked for. Kind 0 reads the composition
 * local at the Panel node, stores it in result.value and returns Unit. Every other kind throws
 * IllegalStateException, so kind must match a case.
 */
package unnamed;

/**
 * Blocks run while a node's reads are observed. Kind 0: the value a Panel's place in the
 * composition provides for pinning its content, into result.
 */
public final class AttachBlock implements ValueProvider {
    public final CommandPatterns result;
    public final Object node;
    public final byte kind;

    public AttachBlock(CommandPatterns result, Object node, byte kind) {
        this.result = result;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 0:
                // The cast to Panel means node must be a Panel for kind 0, or a ClassCastException
                // is thrown before result is written.
                result.value = ModifierNodeKt.readCompositionLocal((Panel) node, CompositionLocals.DEFAULT_LOCAL);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("AttachBlock has no kind " + kind);
        }
    }
}
