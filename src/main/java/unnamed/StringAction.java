/*
 * A semantics block that, for kind 8, sets the receiver's content description to a one-element
 * list holding text. Every other kind throws.
 */
package unnamed;

import java.util.Collections;

/**
 * Semantics blocks that set a text property, chosen by kind: 8 sets the content description to
 * text alone.
 */
public final class StringAction implements ActionCallback2 {
    public final String text;
    public final byte kind;

    public StringAction(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (kind) {
            case 8:
                ((SemanticsReceiver) receiver).set(SemanticsProperties.CONTENT_DESCRIPTION, Collections.singletonList(text));
                return Unit.INSTANCE;
            default:
                // A kind other than 8 is accepted at construction and fails only when the
                // semantics block runs.
                throw new IllegalStateException("StringAction has no kind " + kind);
        }
    }
}
